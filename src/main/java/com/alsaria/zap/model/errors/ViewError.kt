/*
 * An error to display, given as a string resource id or as literal text.
 */
package com.alsaria.zap.model.errors

sealed class ViewError {
    data class ResourceError(
        val resId: Int,
        val domainError: DomainError? = null,
    ) : ViewError()

    data class StringError(
        val error: String,
    ) : ViewError()
}
