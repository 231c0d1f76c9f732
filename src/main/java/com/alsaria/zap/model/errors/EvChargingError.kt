package com.alsaria.zap.model.errors

import u5.c_2

/**
 * All fields default to null, so a body carrying only some of these keys still builds.
 */
data class EvChargingError(
    @c_2("errorCode")
    val errorCode: String? = null,

    @c_2("code")
    val code: String? = null,

    @c_2("message")
    val message: String? = null,

    @c_2("description")
    val description: String? = null,
) : BackendTypedError
