/*
 * Contract for turning a phone number string into a normalized form.
 */
package com.alsaria.zap.manager

interface PhoneNumberNormalizer {
    fun normalizePhoneNumber(phoneNumber: String): String
}
