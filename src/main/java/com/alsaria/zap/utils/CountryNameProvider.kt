package com.alsaria.zap.utils

/**
 * Returns an empty string for unknown codes instead of null.
 */
object CountryNameProvider {
    /**
     * Get country name using predefined country names
     *
     * @param iso2CountryCode a valid alpha-2 country code
     * @return full name of the country represented by the ISO2 code
     */
    fun getCountryName(iso2CountryCode: String) = CountryDialCodes.getDialCodes()[iso2CountryCode].orEmpty()
}
