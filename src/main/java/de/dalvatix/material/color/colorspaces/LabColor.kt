package de.dalvatix.material.color.colorspaces

/**
 * A color in CIE Lab: lightness from 0 (black) to 100 (white), a from green (negative) to red
 * (positive) and b from blue (negative) to yellow (positive). Alpha is 1.0, fully opaque, when
 * none is given.
 */
public data class LabColor(
    public val lightness: Double,
    public val a: Double,
    public val b: Double,
    public val alpha: Double = 1.0,
)
