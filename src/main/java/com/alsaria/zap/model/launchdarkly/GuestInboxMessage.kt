package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * isRead is marked transient so it is not taken from serialized data and defaults to false; the
 * text maps start empty when absent.
 */
@Parcelize
data class GuestInboxMessage(
    @field:c_2("imageUrl")
    val imageUrl: String? = null,
    @field:c_2("title")
    val title: HashMap<String, String> = hashMapOf(),
    @field:c_2("description")
    val description: HashMap<String, String> = hashMapOf(),
    @field:c_2("ctaText")
    val ctaText: HashMap<String, String> = hashMapOf(),
    @field:c_2("link")
    val link: String? = null,
    @Transient
    val isRead: Boolean = false
) : Parcelable
