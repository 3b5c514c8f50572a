/*
 * Checks the goldenPalettes data and the LCh helpers used with it: conversion to Lab,
 * component-wise subtraction and the three adjusters. The tests pin down where values are clamped,
 * wrapped or carried over.
 */
package de.dalvatix.material.color.util

import de.dalvatix.material.color.colorspaces.LabColor
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.test.Test
import kotlin.test.assertEquals

class LchColorTest {
    @Test
    fun goldenPalettesHoldNineteenPalettesOfTenColorsInLch() {
        assertEquals(19, goldenPalettes.size)
        // Each of the 19 palettes must hold exactly 10 tones, the count that createCustomPalette's
        // tolerance lists index.
        assertEquals(List(19) { 10 }, goldenPalettes.map { it.colors.size })
        val first = goldenPalettes[0].colors[0]
        assertEquals(94.67497, first.lightness, 1e-5)
        assertEquals(7.33530, first.chroma, 1e-5)
        assertEquals(7.84123, first.hue, 1e-5)
    }

    @Test
    fun toLabColorReadsHueAsDegreesAndInvertsToLchColor() {
        val left = LchColor(lightness = 60.0, chroma = 20.0, hue = 180.0, alpha = 0.5).toLabColor()
        assertEquals(-20.0, left.a)
        // Hue 180 gives an a of exactly -20 but a b only near zero, from rounding in the sine,
        // hence the tiny tolerance.
        assertEquals(2.4e-15, left.b, 1e-16)
        // Zeroing a and b leaves the rest to compare, so lightness and alpha must pass through
        // unchanged.
        assertEquals(LabColor(lightness = 60.0, a = 0.0, b = 0.0, alpha = 0.5), left.copy(a = 0.0, b = 0.0))
        val grey = LchColor(60.0, 0.0, 123.0).toLabColor()
        assertEquals(0.0, grey.a, 0.0)
        assertEquals(0.0, grey.b, 0.0)

        // A negative chroma is not clamped. It lands on the same Lab point as the positive chroma
        // with the hue turned by 180.
        val flipped = LchColor(60.0, -5.0, 0.0).toLabColor()
        val turned = LchColor(60.0, 5.0, 180.0).toLabColor()
        assertEquals(flipped.a, turned.a, 1e-12)
        assertEquals(flipped.b, turned.b, 1e-12)

        val lab = LabColor(lightness = 94.67497003305085, a = 7.266715066863771, b = 1.000743882272359)
        val back = goldenPalettes[0].colors[0].toLabColor()
        assertEquals(lab.a, back.a, 1e-12)
        assertEquals(lab.b, back.b, 1e-12)
        // Lightness is compared with no tolerance at all.
        assertEquals(lab.lightness, back.lightness)
    }

    @Test
    fun minusSubtractsEachComponentWithoutWrappingAndDropsAlpha() {
        // Hue 10 minus 350 stays -340 rather than wrapping. The result takes the default alpha 1.0
        // even though both inputs have 0.5.
        val difference = LchColor(50.0, 30.0, 10.0, alpha = 0.5) - LchColor(40.0, 35.0, 350.0, alpha = 0.5)
        assertEquals(LchColor(lightness = 10.0, chroma = -5.0, hue = -340.0, alpha = 1.0), difference)
    }

    @Test
    fun adjustersClampAndWrapNothingAndKeepTheOtherComponents() {
        val color = LchColor(lightness = 50.0, chroma = 30.0, hue = 350.0, alpha = 0.5)
        // Hue 380, lightness 110 and chroma -10 all stand, since no adjuster wraps or clamps, and
        // alpha 0.5 is kept.
        assertEquals(LchColor(50.0, 30.0, 380.0, 0.5), color.adjustHue { it + 30 })
        assertEquals(LchColor(110.0, 30.0, 350.0, 0.5), color.adjustLightness { it + 60 })
        assertEquals(LchColor(50.0, -10.0, 350.0, 0.5), color.adjustChroma { it - 40 })
    }
}
