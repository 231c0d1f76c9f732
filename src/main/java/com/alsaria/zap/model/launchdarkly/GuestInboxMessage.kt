/*
 * Gson-mapped guest inbox message with per-key text maps for title, description and CTA. It is
 * Parcelable so it can be passed between Android components.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Gson skips isRead because it is transient, so every parsed message starts with isRead false.
 */
@Parcelize
data class GuestInboxMessage(
    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,
    @field:SerializedName("title")
    val title: HashMap<String, String> = hashMapOf(),
    @field:SerializedName("description")
    val description: HashMap<String, String> = hashMapOf(),
    @field:SerializedName("ctaText")
    val ctaText: HashMap<String, String> = hashMapOf(),
    @field:SerializedName("link")
    val link: String? = null,
    @Transient
    val isRead: Boolean = false
) : Parcelable
