package de.dalvatix.material.color

import de.dalvatix.material.color.colorspaces.LchColor
import de.dalvatix.material.color.util.deltaE

/** A reference palette of Material Design: its 10 colors run from the lightest to the darkest. */
public class GoldenPalette(public val colors: List<LchColor>) {
    /** The smallest CIEDE2000 difference between [color] and any color of this palette. */
    public fun minDeltaE(color: LchColor): Double {
        // minOf throws NoSuchElementException on a palette with no colors, so it needs at least
        // one.
        return colors.minOf { it.deltaE(color) }
    }
}
