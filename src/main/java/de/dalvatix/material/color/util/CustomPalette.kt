package de.dalvatix.material.color.util

import de.dalvatix.material.color.GoldenPalette
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.math.max
import kotlin.math.min

// How far lightness and chroma may move at each of the 10 tones, relative to one another.
private val lightnessTolerance = listOf(
    2.048875457, 5.124792061, 8.751659557, 12.07628774, 13.91449542,
    15.92738893, 15.46585818, 15.09779227, 15.13738673, 15.09818372,
)
private val chromaTolerance = listOf(
    1.762442714, 4.213532634, 7.395827458, 11.07174158, 13.89634504,
    16.37591477, 16.27071136, 16.54160806, 17.35916727, 19.88410864,
)

/**
 * Fits the 10 tones of [goldenPalette] to [color]. The tone nearest to the color by CIEDE2000 is
 * replaced by the color itself, and every other tone is moved by the difference between the two:
 * lightness in proportion to the lightness tolerance of its tone, chroma in proportion to the chroma
 * tolerance but at most 1.25 times the difference (or by the full difference when the palette is
 * greyish, its middle tone below chroma 30), and hue by the full difference, wrapped into 0 until
 * 360. Chroma is floored at 0. Lightness stays within 0 and 100 and at least 1.7 below the tone
 * before, so the palette runs from light to dark; the color's own tone is kept as it is.
 */
public fun createCustomPalette(goldenPalette: GoldenPalette, color: LchColor): List<LchColor> {
    val template = goldenPalette.colors
    // The `!!` throws on an empty palette, and more than 10 colors would run past the tolerance
    // lists.
    val nearest = template.indices.minByOrNull { template[it].deltaE(color) }!!
    val difference = template[nearest] - color
    // At least 6 tones are needed, and greyness is judged by the middle tone alone.
    val isGreyish = template[5].chroma < 30
    var maxLightness = 100.0
    return template.mapIndexed { index, templateColor ->
        val tone = if (index == nearest) {
            color
        } else {
            templateColor
                .adjustLightness {
                    // With the nearest at tone 3 and this at tone 1, lightness moves by 5.1248 /
                    // 12.0763 ≈ 0.42 of the difference.
                    it - difference.lightness * lightnessTolerance[index] / lightnessTolerance[nearest]
                }
                .adjustChroma {
                    if (isGreyish) {
                        it - difference.chroma
                    } else {
                        it - difference.chroma * min(chromaTolerance[index] / chromaTolerance[nearest], 1.25)
                    }
                }
                .adjustHue { (it - difference.hue + 360) % 360 }
                .adjustChroma { max(it, 0.0) }
                .adjustLightness { min(it, maxLightness).coerceIn(0.0, 100.0) }
        }
        // This is set after every tone, the color's own included, so a tone at lightness 50 caps
        // the next at 48.3.
        maxLightness = max(tone.lightness - 1.7, 0.0)
        tone
    }
}
