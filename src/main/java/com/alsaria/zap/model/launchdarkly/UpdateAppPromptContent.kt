/*
 * Describes an update-app prompt: an enabled flag plus optional title, description and button
 * texts, parsed by Gson and made Parcelable.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAppPromptContent(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("actionButton")
    val actionButton: MultilingualText? = null,
    @SerializedName("cancelButton")
    val cancelButton: MultilingualText? = null
) : Parcelable
