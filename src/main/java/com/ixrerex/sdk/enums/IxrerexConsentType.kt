/*
 * Two consent types; fromString maps text to one, defaulting to ACTIVE.
 */
package com.ixrerex.sdk.enums

import java.util.Locale

enum class IxrerexConsentType {

    ACTIVE,
    PASSIVE;

    companion object {
        fun fromString(string: String): IxrerexConsentType {
            // Upper-casing with Locale.ENGLISH keeps matching independent of device locale, so
            // "passive" gives PASSIVE and "other" gives ACTIVE.
            return values().firstOrNull { it.name == string.uppercase(Locale.ENGLISH) } ?: ACTIVE
        }
    }
}
