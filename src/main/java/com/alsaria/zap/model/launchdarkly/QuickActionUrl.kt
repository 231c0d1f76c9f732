package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import u5.c_2

data class QuickActionUrl(
    @c_2(value = "nonLogin")
    val nonLogin: String? = null,

    @c_2(value = "login")
    val login: String? = null,
) : Serializable {
    /**
     * Both login and nonLogin URLs must be set; either one alone is not enough.
     */
    fun isEnabled(): Boolean = login != null && nonLogin != null
}
