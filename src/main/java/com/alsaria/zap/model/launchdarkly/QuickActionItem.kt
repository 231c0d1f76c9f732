package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import u5.c_2

data class QuickActionItem(
    @c_2(value = "title")
    val title: MultilingualText? = null,

    @c_2(value = "image")
    val image: String? = null,

    @c_2(value = "eventName")
    val eventName: String? = null,

    @c_2(value = "mainAction")
    val mainAction: QuickActionModel? = null,

    @c_2(value = "subAction")
    val subAction: QuickActionModel? = null,
) : Serializable {
    /**
     * Needs a main action and a title; subAction, image and eventName are optional.
     */
    fun isEnabled(): Boolean = mainAction != null && title != null
}
