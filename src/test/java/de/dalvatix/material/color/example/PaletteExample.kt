package de.dalvatix.material.color.example

import de.dalvatix.material.color.colorspaces.LchColor
import de.dalvatix.material.color.util.createPalette

/** Prints the 10-tone palette of the color given as lightness, chroma and hue, one tone a line. */
public fun main(args: Array<String>) {
    require(args.size == 3) { "usage: lightness chroma hue" }
    val (lightness, chroma, hue) = args.map { it.toDouble() }
    LchColor(lightness = lightness, chroma = chroma, hue = hue).createPalette().forEach {
        println("%.3f %.3f %.3f".format(it.lightness, it.chroma, it.hue))
    }
}
