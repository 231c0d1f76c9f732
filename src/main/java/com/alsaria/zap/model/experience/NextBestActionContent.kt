/*
 * Parcelable holder for one next-best-action card; only cardId is required, and rewardsLabel and
 * isHighlight default to an empty string and false rather than null.
 */
package com.alsaria.zap.model.experience

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextBestActionContent(
    val cardId: String,
    val isViewed: Boolean = false,
    val description: MultilingualText? = null,
    val imageUrl: String? = null,
    val actionUrl: String? = null,
    val ctaText: String? = null,
    val cardCategory: String? = null,
    val backgroundColorHex: String? = null,
    val rewardsLabel: String? = "",
    val isHighlight: Boolean? = false,
) : Parcelable
