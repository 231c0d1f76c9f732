/*
 * Carries a response code and message; requireBody throws when body is null.
 */
package com.alsaria.zap.model

data class ApiResponse(val code: Int, val message: String, val name: String? = null, val body: String? = null) {
    fun requireBody(): String = body!!
}
