/*
 * Builds a country's display label, joining locale and native names when they differ.
 */
package com.ixsafen.android.sdk.capture.utils

val CountryCode.displayName: String
    get() = if (localeName != nativeName && !nativeName.isNullOrEmpty()) {
        "$localeName | $nativeName"
    } else {
        localeName ?: name
    }
