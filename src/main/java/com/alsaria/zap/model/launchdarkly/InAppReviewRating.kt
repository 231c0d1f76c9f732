/*
 * Describes an in-app review prompt: a submitted-rating number plus localized title, description
 * and button texts, all optional and parcelable.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppReviewRating(
    @SerializedName("ratingSubmitted")
    val ratingSubmitted: Int? = null,
    @SerializedName("titleText")
    val titleText: MultilingualText? = null,
    @SerializedName("descriptionText")
    val descriptionText: MultilingualText? = null,
    @SerializedName("actionButtonText")
    val actionButtonText: MultilingualText? = null,
    @SerializedName("cancelButtonText")
    val cancelButtonText: MultilingualText? = null,
) : Parcelable {
    /**
     * The prompt counts as enabled whenever ratingSubmitted is present, even when its value is
     * zero.
     */
    fun isEnabled() = ratingSubmitted != null
}
