/*
 * Checks palette fitting and the color difference it rests on, using the goldenPalettes data. Most
 * cases compare the result of createPalette with expected lightness, chroma and hue through
 * assertTones. One case drives createCustomPalette with chosen golden palettes to reach the hue
 * wrap, the chroma ratio cap, the chroma floor and the darkening step. The last case checks
 * minDeltaE against known CIEDE2000 pairs.
 */
package de.dalvatix.material.color.util

import de.dalvatix.material.color.GoldenPalette
import de.dalvatix.material.color.colorspaces.LabColor
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.test.Test
import kotlin.test.assertEquals

class CustomPaletteTest {
    /**
     * The counts are checked first, so a missing or extra tone fails before any single value is
     * compared.
     */
    private fun assertTones(expected: List<Triple<Double, Double, Double>>, actual: List<LchColor>, tolerance: Double) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (want, tone) ->
            assertEquals(want.first, tone.lightness, tolerance, "lightness of $tone")
            assertEquals(want.second, tone.chroma, tolerance, "chroma of $tone")
            assertEquals(want.third, tone.hue, tolerance, "hue of $tone")
        }
    }

    @Test
    fun goldenColorGivesItsOwnPaletteBack() {
        val golden = LabColor(lightness = 55.603951071861374, a = 66.01287384845483, b = 47.67169313982772)
        // The expected tones are exactly those of the first golden palette, within 1e-9.
        val expected = goldenPalettes[0].colors.map { Triple(it.lightness, it.chroma, it.hue) }
        assertTones(expected, golden.toLchColor().createPalette(), 1e-9)
    }

    @Test
    fun createPaletteFitsTheNearestGoldenPaletteToTheColor() {
        val expected = listOf(
            Triple(95.726, 11.073, 199.401), Triple(89.612, 26.259, 198.764), Triple(83.462, 41.802, 199.732),
            Triple(77.549, 55.122, 201.401), Triple(73.679, 62.703, 202.863), Triple(70.235, 67.271, 206.411),
            Triple(64.696, 64.593, 205.362), Triple(57.243, 61.744, 202.528), Triple(50.0, 60.0, 200.0),
            Triple(36.772, 58.944, 191.852),
        )
        // The input color itself is the ninth expected tone, because the nearest tone is replaced
        // by the color. The other values are rounded to three places, hence 1e-3.
        assertTones(expected, LchColor(50.0, 60.0, 200.0).createPalette(), 1e-3)
    }

    @Test
    fun greyishPaletteMovesChromaByTheFullDifference() {
        val palette = LchColor(40.0, 5.0, 300.0).createPalette()
        palette.forEach {
            assertEquals(5.0, it.chroma, 1e-3)
            assertEquals(300.0, it.hue, 1e-3)
        }
        // A tolerance of 5e-4 is half a unit in the third decimal of the expected lightness.
        assertEquals(98.117, palette.first().lightness, 5e-4)
        assertEquals(11.597, palette.last().lightness, 5e-4)
    }

    @Test
    fun fittedTonesWrapHueCapChromaRatioFloorChromaAndKeepDarkening() {
        val vivid = goldenPalettes[1].colors
        // Tone 3 raised by chroma 2 and hue 5 gives a difference of (0, -2, -5), so the test takes
        // tone 3 as nearest and divides by its tolerances.
        val fitted = createCustomPalette(goldenPalettes[1], vivid[3].adjustChroma { it + 2 }.adjustHue { it + 5 })
        // Hue becomes (h + 5 + 360) % 360. Expecting h + 5 - 360 means vivid[2].hue plus 5 reaches
        // 360 and wraps.
        assertEquals(vivid[2].hue + 5 - 360, fitted[2].hue, 1e-9)
        // The ratio 4.213532634 / 11.07174158 is about 0.38, below the 1.25 cap, so chroma rises
        // by about 0.76.
        assertEquals(vivid[1].chroma + 2 * 4.213532634 / 11.07174158, fitted[1].chroma, 1e-9)
        // Here the ratio 13.89634504 / 11.07174158 is about 1.255, so the cap applies and chroma
        // rises by exactly 2.5.
        assertEquals(vivid[4].chroma + 2 * 1.25, fitted[4].chroma, 1e-9)

        // The 5th and 6th colors of the first golden palette are less than 1.7 apart in lightness.
        val close = goldenPalettes[0].colors
        val darkened = createCustomPalette(goldenPalettes[0], close[0])
        // The difference is zero, so tone 5 would keep its lightness, but the cap 1.7 below tone 4
        // pulls it down.
        assertEquals(close[4].lightness - 1.7, darkened[5].lightness, 1e-9)
        // Tone 6 already lies below the new cap, so it stays as it is.
        assertEquals(close[6].lightness, darkened[6].lightness, 1e-9)

        val grey = goldenPalettes[18].colors
        // The exact 0.0, with no tolerance, relies on the chroma floor max(it, 0.0).
        assertEquals(0.0, createCustomPalette(goldenPalettes[18], grey[9].adjustChroma { 0.0 })[0].chroma)
    }

    @Test
    fun minDeltaEMatchesTheCiede2000TestPairs() {
        fun deltaE(first: Triple<Double, Double, Double>, second: Triple<Double, Double, Double>): Double {
            // With a one-color palette, minDeltaE is just the difference of the pair.
            val palette = GoldenPalette(listOf(LabColor(first.first, first.second, first.third).toLchColor()))
            return palette.minDeltaE(LabColor(second.first, second.second, second.third).toLchColor())
        }
        assertEquals(2.0425, deltaE(Triple(50.0, 2.6772, -79.7751), Triple(50.0, 0.0, -82.7485)), 5e-5)
        assertEquals(27.1492, deltaE(Triple(50.0, 2.5, 0.0), Triple(73.0, 25.0, -18.0)), 5e-5)
        assertEquals(2.3669, deltaE(Triple(50.0, -1.0, 2.0), Triple(50.0, 0.0, 0.0)), 5e-5)
        // Hues almost opposite: the mean hue is taken on either side of 360.
        assertEquals(7.1792, deltaE(Triple(50.0, 2.49, -0.001), Triple(50.0, -2.49, 0.0009)), 5e-5)
        // Only the second b changes, from 0.0009 to 0.0011. This moves the hue gap past 180
        // degrees and changes the result from 7.1792 to 7.2195.
        assertEquals(7.2195, deltaE(Triple(50.0, 2.49, -0.001), Triple(50.0, -2.49, 0.0011)), 5e-5)
        // The near-opposite hues here lie near 90 and 270 degrees rather than near 0 and 180.
        assertEquals(4.8045, deltaE(Triple(50.0, -0.001, 2.49), Triple(50.0, 0.0009, -2.49)), 5e-5)
    }
}
