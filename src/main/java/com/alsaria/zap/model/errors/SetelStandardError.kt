package com.alsaria.zap.model.errors

import u5.c_2

/**
 * Every field is an optional string, so a missing key leaves its field null rather than failing
 * the parse.
 */
data class SetelStandardError(
    @c_2("statusCode") val statusCode: String? = null,
    @c_2("message") val message: String? = null,
    @c_2("errorCode") val errorCode: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("code") val code: String? = null,
    @c_2("error") val error: String? = null,
) : BackendTypedError
