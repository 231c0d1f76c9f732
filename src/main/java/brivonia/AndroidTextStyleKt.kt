/*
 * Copies a Compose SpanStyle onto an AndroidTextPaint: font size, typeface, locale, font features,
 * geometric transform and letter spacing are written to the paint in turn. The letter spacing
 * (only when requested), background and baseline shift are then returned through extractSpanStyle
 * as a reduced style, or null when none is set. Text size and textScaleX are settled before letter
 * spacing is computed, because Sp spacing is divided by their product. applyTextMotion separately
 * sets the subpixel and linear flags and hinting from a TextMotion.
 */
package brivonia

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Applies [style] to this [AndroidTextPaint] and returns a [SpanStyle] holding the letter spacing,
 * background and baseline shift that still have to be applied separately.
 * Returns null when none of them is needed.
 *
 * [resolveTypeface] resolves the platform [Typeface] for the given font configuration;
 * it is called only when [SpanStyle.needsTypefaceResolution] is true.
 */
fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (family: FontFamily?, weight: FontWeight, style: FontStyle?, synthesis: FontSynthesis) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean,
): SpanStyle? {

    // Sp sizes replace the paint's size with an absolute pixel value, while Em sizes scale the
    // size the paint already holds, so 2.em on a 14px paint gives 28px; any other unit type leaves
    // the size untouched.
    val fontSizeType = style.fontSize.type
    if (fontSizeType == TextUnitType.Sp) {
        textSize = with(density) { style.fontSize.toPx() }
    } else if (fontSizeType == TextUnitType.Em) {
        textSize *= style.fontSize.value
    }

    // Missing weight, style and synthesis default to Normal, Normal and All, and a null family is
    // passed through as is.
    if (style.needsTypefaceResolution()) {
        val family = style.fontFamily
        val weight = style.fontWeight ?: FontWeight.Normal
        val fontStyle = style.fontStyle ?: FontStyle.Normal
        val synthesis = style.fontSynthesis ?: FontSynthesis.All
        typeface = resolveTypeface(family, weight, fontStyle, synthesis)
    }

    // Nothing is changed when the list equals the current default. Below API 24 only one locale is
    // set, so the first entry is used, or Locale.current when the list is empty.
    if (style.localeList != null && style.localeList != LocaleList.current) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleListHelper.setTextLocales(this, style.localeList)
        } else {
            val locale = if (style.localeList.isEmpty()) Locale.current else style.localeList[0]
            textLocale = locale.a()
        }
    }

    // An empty feature string is skipped, so the paint keeps its existing settings.
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }

    // Scale multiplies and skew adds onto the paint's current values, so applying a style twice
    // compounds both.
    if (style.textGeometricTransform != null && style.textGeometricTransform != TextGeometricTransform.None) {
        textScaleX *= style.textGeometricTransform.scaleX
        textSkewX += style.textGeometricTransform.skewX
    }

    f(style.g())

    e(style.f(), Size.Unspecified, style.c())

    h(style.r())

    i(style.s())

    g(style.h())

    // Sp spacing becomes an em fraction of textSize * textScaleX: 2sp at density 2 is 4px, and on
    // a 16px paint with scale 1 that gives 0.25. A zero effective size skips the division and
    // leaves the paint's spacing unchanged. Em values are copied directly.
    val letterSpacingType = style.letterSpacing.type
    if (letterSpacingType == TextUnitType.Sp && style.letterSpacing.value != 0f) {
        val letterSpacingPx = with(density) { style.letterSpacing.toPx() }
        val fontSizePx = textSize * textScaleX
        if (fontSizePx != 0f) {
            letterSpacing = letterSpacingPx / fontSizePx
        }
    } else if (letterSpacingType == TextUnitType.Em) {
        letterSpacing = style.letterSpacing.value
    }

    // The raw letterSpacing is passed on, so Sp spacing may be returned even though it was also
    // set on the paint.
    return extractSpanStyle(
        letterSpacing = style.letterSpacing,
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.background,
        baselineShift = style.baselineShift,
    )
}

/** Replaces a blur radius of zero with the smallest positive float. */
fun sanitizeBlurRadius(blurRadius: Float): Float = when (blurRadius) {
    // Negative radii are returned unchanged.
    0f -> Float.MIN_VALUE
    else -> blurRadius
}

/**
 * Builds a [SpanStyle] with only the letter spacing, background and baseline shift that are set,
 * or returns null when none of them is.
 */
private fun extractSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {
    // Only nonzero Sp spacing is kept, and only when the caller asks for it. Em spacing is never
    // returned.
    val hasLetterSpacing = requiresLetterSpacing &&
            letterSpacing.type == TextUnitType.Sp &&
            letterSpacing.value != 0f
    val hasBackground = !(background == Color.Unspecified ||
            background == Color.Transparent)
    val hasBaselineShift = baselineShift != null &&
            baselineShift != BaselineShift.None
    // Fields that are not set are reset to their unset values, so the result carries nothing else
    // from the input style.
    if (!(hasLetterSpacing || hasBackground || hasBaselineShift)) {
        return null
    }
    return SpanStyle(
        letterSpacing = if (hasLetterSpacing) letterSpacing else TextUnit.Unspecified,
        background = if (hasBackground) background else Color.Unspecified,
        baselineShift = if (hasBaselineShift) baselineShift else null
    )
}

/**
 * Font synthesis alone does not trigger typeface resolution.
 */
internal fun SpanStyle.needsTypefaceResolution(): Boolean =
    fontFamily != null || fontStyle != null || fontWeight != null

internal fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    // A null motion is treated as TextMotion.Static.
    val textMotion = textMotion ?: TextMotion.Static
    flags = if (textMotion.subpixelTextPositioning) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }
    // Linear turns on linear text with hinting off. FontHinting and None both clear the linear
    // flag and differ only in hinting. Any other value leaves the flags and hinting as they are.
    when (textMotion.linearity) {
        TextMotion.Linearity.Linear -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }

        TextMotion.Linearity.FontHinting -> {
            flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
            hinting = Paint.HINTING_ON
        }

        TextMotion.Linearity.None -> {
            flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
            hinting = Paint.HINTING_OFF
        }

        else -> flags
    }
}
