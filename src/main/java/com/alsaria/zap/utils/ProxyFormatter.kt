/*
 * Turns raw proxy identifiers into display strings and builds contact avatars. formatProxyValue
 * picks one regex or slicing formatter by ProxyType, else returns the value unchanged;
 * maskFullName yields initials and loadContactPhoto decodes a contact photo, or null.
 */
package com.alsaria.zap.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract

import my.setel.client.model.payments.ProxyType

fun String.formatDigitLetterCode(): String {
    // Only digits ending in one letter get a dash, e.g. "123456a" becomes "123456-A"; anything
    // else is just uppercased.
    val pattern = "^\\d+[a-zA-Z]$".toRegex()
    val value = this.uppercase()
    return if (pattern.containsMatchIn(value)) {
        value.dropLast(1) + "-" + value.takeLast(1)
    } else {
        value
    }
}

fun String.formatNricNumber(): String {
    // Unanchored, so a digit run anywhere is grouped 6-2-rest, e.g. "900101141234" becomes
    // "900101-14-1234"; too few digits leave it unchanged.
    val pattern = "(\\d{6})(\\d{2})(\\d+)".toRegex()
    return pattern.replace(this, "$1-$2-$3")
}

fun String.formatPhoneNumber(): String {
    val pattern1 = "(\\d{4})(\\d{3})(\\d+)".toRegex()
    val pattern2 = "(\\d{2})(\\d{4})(\\d+)".toRegex()
    val result =
        when {
            "^(\\+?60|01)\\d+".toRegex().containsMatchIn(this) -> {
                pattern1.replace(removePrefix("+"), "+$1-$2 $3")
            }
            else -> {
                pattern2.replace(removePrefix("+"), "+$1 $2 $3")
            }
        }
    return result
}

// Drops the trailing three characters of the value and appends the country name when known
fun String.formatPassportNumber(passportCountryName: String?): String {
    // Throws when the value is shorter than three characters, since take gets a negative count.
    return "${
        this.take(this.length - 3).uppercase()
    }${passportCountryName?.let { countryName ->
        " ($countryName)"
    } ?: ""}"
}

fun String.formatProxyValue(
    proxyType: ProxyType,
    passportCountryName: String? = null,
    institutionName: String? = null,
): String {
    val formattedString =
        when {
            proxyType == ProxyType.MOBILE_NUMBER -> this.formatPhoneNumber()

            proxyType in listOf(ProxyType.NRIC_NUMBER, ProxyType.ARMY_NUMBER) -> this.formatNricNumber()

            proxyType == ProxyType.PASSPORT_NUMBER -> this.formatPassportNumber(passportCountryName)

            proxyType == ProxyType.BUSINESS_REGISTRATION_NUMBER -> this.formatDigitLetterCode()

            // Without an institution name, a bank or e-wallet value falls through unchanged.
            proxyType == ProxyType.BANK_OR_EWALLET && institutionName != null -> {
                "$institutionName · $this"
            }

            else -> this
        }
    return formattedString
}

fun String.maskFullName(): String {
    val name = this
    // Parts after the second space-separated one are ignored.
    val nameParts = name.split(' ')

    return when (nameParts.size) {
        1 -> "${nameParts[0].firstLetter()}"
        0 -> ""
        else -> "${nameParts[0].firstLetter()}${nameParts[1].firstLetter()}"
    }
}

fun loadContactPhoto(
    contactId: Long?,
    contentResolver: ContentResolver,
): Bitmap? {
    contactId ?: return null
    // A missing photo or any exception yields null.
    return try {
        val photoUri = ContactsContract.Contacts.CONTENT_URI.let { uri -> ContentUris.withAppendedId(uri, contactId) }
        ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, photoUri)?.let { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        null
    }
}
