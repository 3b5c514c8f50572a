package de.dalvatix.material.color.util

import de.dalvatix.material.color.colorspaces.LabColor
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Converts Cartesian Lab to polar LCh, the inverse of toLabColor: chroma = sqrt(a² + b²) and hue =
 * atan2(b, a) in degrees, wrapped into 0 until 360. Lightness and alpha are copied unchanged.
 */
public fun LabColor.toLchColor(): LchColor {
    // Adding 360 before the remainder maps atan2's −180 to 180 onto 0 until 360, so −90 becomes
    // 270.
    return LchColor(lightness, sqrt(a * a + b * b), (atan2(b, a).toDegrees() + 360) % 360, alpha)
}
