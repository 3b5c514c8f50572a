package de.dalvatix.material.color.colorspaces

/**
 * A color in CIE LCh, the polar form of Lab: lightness as in Lab, chroma as the distance from the
 * grey axis and hue as an angle in degrees. Alpha is 1.0, fully opaque, when none is given.
 */
public data class LchColor(
    public val lightness: Double,
    public val chroma: Double,
    public val hue: Double,
    public val alpha: Double = 1.0,
)
