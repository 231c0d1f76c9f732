/*
 * Normalizes a number with Android's PhoneNumberUtils, removing separators, then strips any
 * leading plus sign.
 */
package com.alsaria.zap.manager

import android.telephony.PhoneNumberUtils

class PhoneNumberNormalizerImpl : PhoneNumberNormalizer {
    override fun normalizePhoneNumber(phoneNumber: String) =
        PhoneNumberUtils
            .normalizeNumber(phoneNumber)
            .replace("^\\+".toRegex(), "")
}
