/*
 * Result of the registration form check: either Valid, or Invalid with one flag each for the full
 * name and the email.
 */
package com.alsaria.zap.auth.register

sealed class RegisterValidation {
    data object Valid : RegisterValidation()

    data class Invalid(
        val isFullNameValid: Boolean,
        val isEmailValid: Boolean,
    ) : RegisterValidation()
}
