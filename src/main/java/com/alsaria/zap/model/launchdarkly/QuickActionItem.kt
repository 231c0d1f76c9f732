/*
 * Describes one quick action as read by Gson: a title, image, event name, and a main and sub
 * action, all nullable and Serializable.
 */
package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class QuickActionItem(
    @SerializedName(value = "title")
    val title: MultilingualText? = null,

    @SerializedName(value = "image")
    val image: String? = null,

    @SerializedName(value = "eventName")
    val eventName: String? = null,

    @SerializedName(value = "mainAction")
    val mainAction: QuickActionModel? = null,

    @SerializedName(value = "subAction")
    val subAction: QuickActionModel? = null,
) : Serializable {
    /**
     * Needs both a title and a mainAction, but does not call mainAction.isEnabled(), so a
     * mainAction with no target still counts.
     */
    fun isEnabled(): Boolean = mainAction != null && title != null
}
