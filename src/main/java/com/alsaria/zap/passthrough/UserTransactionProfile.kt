package com.alsaria.zap.passthrough

import u5.c_2

/**
 * Defaults let a missing userId or flag deserialize as empty and false.
 */
data class UserTransactionProfile(
    @c_2("userId")
    val userId: String = "",
    @c_2("hasCardTransaction")
    val hasCardTransaction: Boolean = false,
)
