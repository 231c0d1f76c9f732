package com.ixrerex.sdk.util

import java.util.Locale
import java.util.MissingResourceException

/**
 * Converts the three-letter ISO 3166 country codes that documents carry to two-letter ones.
 */
object IsoCountryConverter {

    private val alpha3ToAlpha2: Map<String, String> by lazy {
        Locale.getISOCountries().mapNotNull { alpha2 ->
            try {
                Locale("", alpha2).isO3Country.takeIf { it.isNotEmpty() }?.let { it to alpha2 }
            } catch (e: MissingResourceException) {
                null
            }
        }.toMap()
    }

    /**
     * The two-letter code of [iso3Code] (in any case), or null for a code that names no country.
     */
    fun convertToAlpha2(iso3Code: String): String? = alpha3ToAlpha2[iso3Code.uppercase(Locale.ROOT)]
}
