/*
 * Stateless string checks for sign-up and login fields, plus normalisation of a phone number to a
 * digit string that starts with 60. Each function depends only on its argument and, for login
 * phones, on the pattern in Constants.
 */
package com.alsaria.zap.utils

import com.alsaria.zap.Constants
import java.util.regex.Pattern

object InputValidator {

    // Normalises a phone number so that it starts with the "60" country code
    fun formatPhone(phone: String): String {
        var value: String = phone.replace("[^0-9]".toRegex(), "")
        if (value.startsWith("60")) {
            return value
        }
        if (value.startsWith("0")) {
            value = value.substring(1)
        }
        value = "60" + value
        return value
    }

    fun isValidFullName(fullName: String): Boolean {
        // Non-whitespace characters are counted apart from spaces, so "a b" fails even though it
        // passes the length and letter checks.
        val (credentials, whitespace) =
            fullName.fold(StringBuilder() to StringBuilder()) { builders, char ->
                if (char.isWhitespace()) {
                    builders.second.append(char)
                } else {
                    builders.first.append(char)
                }
                builders
            }

        return credentials.toString().length >= 3 &&
            fullName.length in 3..64 &&
            fullName.matches("[a-zA-Z ]+".toRegex())
    }

    fun isValidNameLength(fullName: String): Boolean =
        fullName.length in 3..64

    /**
     * Also true for an empty string, because the pattern needs at least one character.
     */
    fun isNotAlphabetic(fullName: String): Boolean = !fullName.matches("[a-zA-Z ]+".toRegex())

    fun isValidLoginPhone(login: String): Boolean {
        val phone = login.replace("[-() +]".toRegex(), "")
        return Constants.LOGIN_PHONE_PATTERN.matcher(phone).matches()
    }

    fun isValidEmail(email: String): Boolean {
        val ePattern =
            (
                "[a-zA-Z0-9\\+\\.\\%\\-\\_]{1,256}" +
                    "\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
                )
        val p = Pattern.compile(ePattern)
        val m = p.matcher(email)
        return m.matches()
    }
}
