/*
 * String helpers for URLs, initials, deterministic colours, whitespace normalisation, empty
 * placeholders and capitalisation.
 */
package com.alsaria.zap.utils

import android.net.Uri
import androidx.core.graphics.ColorUtils
import com.alsaria.zap.utils.locale.AppLanguage
import java.security.MessageDigest
import java.util.Locale

/**
 * A null URL gives an empty string. Otherwise a language query parameter with the app language's
 * API tag is added to the existing query.
 */
internal fun String?.appendLanguageParam(appLanguage: AppLanguage): String {
    if (this == null) return ""

    val builder = Uri.parse(this).buildUpon()
    builder.appendQueryParameter("language", appLanguage.apiTag)
    return builder.build().toString()
}

internal fun String.firstLetter(): String {
    if (this.isEmpty()) return ""
    // Only a leading letter counts, e.g. "9abc" gives "".
    return this.first().takeIf { it.isLetter() }?.toString() ?: ""
}

internal fun String.colorFromHash(): Int {
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(this.toByteArray()).toHexString().substring(0, 8)
    // The first 8 hex digits of the SHA-256 digest are read as a number, and its remainder by 360
    // becomes the hue. For example, 0000016d (365) gives hue 5, so the same string always maps to
    // the same saturated, mid-lightness colour.
    val hue = (hash.toLong(16) % 360).toFloat()
    return ColorUtils.HSLToColor(floatArrayOf(hue, 0.85f, 0.5f))
}

internal fun String.matches(regex: Regex): Boolean = regex.matches(this)

/**
 * Each run of whitespace becomes one space, and leading and trailing whitespace are dropped. For
 * example, "  a \t b  " becomes "a b".
 */
internal fun String.collapseWhitespace(): String {
    if (this.isEmpty()) return this

    val sb = CharArray(this.length)
    var sbLen = 0
    var isPrevWhitespace = false
    var isEmpty = true
    var whitespaceCount = 0

    for (char in this) {
        if (Character.isWhitespace(char)) {
            // Whitespace seen before the first non-space character is skipped, and only the first
            // whitespace of a run writes a space.
            if (!isPrevWhitespace && !isEmpty) {
                sb[sbLen++] = ' '
            }
            isPrevWhitespace = true
            whitespaceCount++
        } else {
            // A non-breaking space is not Java whitespace, so it is not collapsed; it is only
            // turned into a plain space.
            val newChar = if (char == Char(0x00A0)) ' ' else char
            sb[sbLen++] = newChar
            isPrevWhitespace = false
            isEmpty = false
            whitespaceCount = 0
        }
    }

    if (isEmpty) {
        return ""
    }

    // Trailing whitespace has written exactly one space, which is removed here.
    val newLen = if (whitespaceCount > 0) {
        sbLen - 1
    } else {
        sbLen
    }

    // The trim removes spaces that came from leading or trailing non-breaking spaces.
    return String(sb, 0, newLen).trim { it <= ' ' }
}

fun String?.dashIfEmpty(): String {
    // Null, blank and the literal "0" all display as "-".
    return if (this.isNullOrBlank() || this == "0") {
        "-"
    } else {
        this
    }
}

/**
 * Upper-cases the first character only; callers lower-case the rest first where they need to.
 */
internal fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/**
 * Each space-separated word lower-cased with its first letter upper-cased, e.g. a council name
 * "MAJLIS BANDARAYA SHAH ALAM" becomes "Majlis Bandaraya Shah Alam".
 */
internal fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.lowercase(Locale.getDefault()).capitalizeFirst() }
