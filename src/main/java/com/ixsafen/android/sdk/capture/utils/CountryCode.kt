package com.ixsafen.android.sdk.capture.utils

import java.util.Locale

/**
 * ISO 3166-1 alpha-2 country of a document; the constant's name is the code.
 */
enum class CountryCode {
    DE,
    FR,
    IT,
    ZA;

    /** The country's name in the device language, or null when the platform has none. */
    val localeName: String?
        get() = Locale("", name).displayCountry.takeIf { it.isNotEmpty() && it != name }

    /** The country's name in the language of the first locale that the platform has for it. */
    val nativeName: String?
        get() = Locale.getAvailableLocales()
            .firstOrNull { it.country == name && it.language.isNotEmpty() }
            ?.let { Locale("", name).getDisplayCountry(it) }
}
