package com.alsaria.zap.model.errors

import u5.c_2

/**
 * Message defaults to an empty string, not null, when the key is absent.
 */
data class SearchLoyaltyCardError(
    @c_2("message")
    val message: String? = "",
    @c_2("customData")
    val customData: LoyaltyCustomErrors? = null,
) : BackendTypedError
