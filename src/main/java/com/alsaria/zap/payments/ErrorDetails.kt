package com.alsaria.zap.payments

import u5.c_2

/**
 * The action is read from the JSON key "CTA", not "errorAction"; missing keys stay null.
 */
data class ErrorDetails(
    @c_2("errorType")
    val errorType: String? = null,
    @c_2("errorTitle")
    val errorTitle: String? = null,
    @c_2("errorMessage")
    val errorMessage: String? = null,
    @c_2("CTA")
    val errorAction: ErrorAction? = null,
)
