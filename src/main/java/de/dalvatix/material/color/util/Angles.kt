package de.dalvatix.material.color.util

/** Reads this value as degrees and returns it in radians. */
public fun Double.toRadians(): Double = Math.toRadians(this)

/** Reads this value as radians and returns it in degrees. */
public fun Double.toDegrees(): Double = Math.toDegrees(this)
