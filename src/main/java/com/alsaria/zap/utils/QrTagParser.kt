package com.alsaria.zap.utils

/**
 * Reads the top-level tags of an EMV-style payment QR: each entry is a two-digit tag, a two-digit
 * length and that many characters of value. Its one caller is NewPurchaseViewModel.
 */
object QrTagParser {

    /** Tag to value; throws on a code whose lengths run past its end (callers catch it). */
    fun parse(qr: String): Map<String, String> {
        val tags = LinkedHashMap<String, String>()
        var i = 0
        while (i + 4 <= qr.length) {
            val tag = qr.substring(i, i + 2)
            val length = qr.substring(i + 2, i + 4).toInt()
            tags[tag] = qr.substring(i + 4, i + 4 + length)
            i += 4 + length
        }
        return tags
    }

    /** The analytics name of tag "01": "11" is a static DuitNow code, "12" a dynamic one. */
    fun qrCategoryName(category: String): String = when (category) {
        "11" -> "Duitnow Static"
        "12" -> "Duitnow Dynamic"
        else -> category
    }
}
