package com.alsaria.zap.ev.session.select

/**
 * Represents the result of a validation operation.
 * This sealed class provides a type-safe way to handle valid and invalid states.
 */
sealed class ValidationResult {
    /**
     * Represents a successful validation.
     */
    data object Valid : ValidationResult()

    /**
     * Represents a failed validation with an error message.
     * @property errorMessage The error message to display, if any.
     */
    data class Invalid(val errorMessage: TextResource?) : ValidationResult()
}
