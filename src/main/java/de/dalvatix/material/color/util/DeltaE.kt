package de.dalvatix.material.color.util

import de.dalvatix.material.color.colorspaces.LabColor
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The CIEDE2000 color difference between this color and [other], computed on their Lab values,
 * with the weights kL = kC = kH = 1. Alpha plays no part.
 */
internal fun LchColor.deltaE(other: LchColor): Double {
    val lab1 = toLabColor()
    val lab2 = other.toLabColor()
    // a is stretched for low chroma colors, then chroma and hue are taken again from the new a.
    val meanChroma = (lab1.toLchColor().chroma + lab2.toLchColor().chroma) / 2
    // At a mean chroma of 25, g is 0.5 × (1 − √0.5) ≈ 0.146, and it tends to 0 far above 25.
    val g = 0.5 * (1 - sqrt(meanChroma.pow(7) / (meanChroma.pow(7) + 25.0.pow(7))))
    val prime1 = LabColor(lab1.lightness, (1 + g) * lab1.a, lab1.b).toLchColor()
    val prime2 = LabColor(lab2.lightness, (1 + g) * lab2.a, lab2.b).toLchColor()
    val chromaProduct = prime1.chroma * prime2.chroma

    // The hue difference goes the short way around the circle; it is 0 when either color is grey.
    val hueDistance = prime2.hue - prime1.hue
    val deltaHue = when {
        chromaProduct == 0.0 -> 0.0
        hueDistance > 180 -> hueDistance - 360
        hueDistance < -180 -> hueDistance + 360
        else -> hueDistance
    }
    val deltaLightness = prime2.lightness - prime1.lightness
    val deltaChroma = prime2.chroma - prime1.chroma
    val deltaHueTerm = 2 * sqrt(chromaProduct) * sin((deltaHue / 2).toRadians())

    // The mean hue is taken the short way around too; with a grey color it is the plain sum.
    val hueSum = prime1.hue + prime2.hue
    val meanHue = when {
        chromaProduct == 0.0 -> hueSum
        abs(prime1.hue - prime2.hue) <= 180 -> hueSum / 2
        // Hues 10 and 200 sum to 210 and give (210 + 360) / 2 = 285, while 350 and 20 give (370 −
        // 360) / 2 = 5.
        hueSum < 360 -> (hueSum + 360) / 2
        else -> (hueSum - 360) / 2
    }
    val meanLightness = (prime1.lightness + prime2.lightness) / 2
    val meanChromaPrime = (prime1.chroma + prime2.chroma) / 2

    val t = 1 - 0.17 * cos((meanHue - 30).toRadians()) + 0.24 * cos((2 * meanHue).toRadians()) +
        0.32 * cos((3 * meanHue + 6).toRadians()) - 0.20 * cos((4 * meanHue - 63).toRadians())
    val deltaTheta = 30 * exp(-((meanHue - 275) / 25).pow(2))
    val rotationChroma = 2 * sqrt(meanChromaPrime.pow(7) / (meanChromaPrime.pow(7) + 25.0.pow(7)))
    // The lightness weight is exactly 1 at mean lightness 50 and grows away from it on both sides.
    val weightLightness = 1 + 0.015 * (meanLightness - 50).pow(2) / sqrt(20 + (meanLightness - 50).pow(2))
    val weightChroma = 1 + 0.045 * meanChromaPrime
    val weightHue = 1 + 0.015 * meanChromaPrime * t
    // deltaTheta peaks at 30 for mean hue 275 and fades within a few tens of degrees, so rotation
    // acts only near it.
    val rotation = -sin((2 * deltaTheta).toRadians()) * rotationChroma

    val lightnessTerm = deltaLightness / weightLightness
    val chromaTerm = deltaChroma / weightChroma
    val hueTerm = deltaHueTerm / weightHue
    return sqrt(lightnessTerm.pow(2) + chromaTerm.pow(2) + hueTerm.pow(2) + rotation * chromaTerm * hueTerm)
}
