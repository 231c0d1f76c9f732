package com.alsaria.zap.payments

import u5.c_2

/**
 * Both fields are optional; an absent key stays null.
 */
data class ErrorAction(
    @c_2("primary")
    val primary: String? = null,
    @c_2("secondary")
    val secondary: String? = null,
)
