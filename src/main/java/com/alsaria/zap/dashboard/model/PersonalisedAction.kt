/*
 * Holds one personalised content card's campaign, experience, category and variant names, its
 * dismiss tag, and an optional badge, dismiss message and card type.
 */
package com.alsaria.zap.dashboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import my.setel.client.model.experience.ContentCardType

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class PersonalisedAction(
    val campaignName: String,
    val experienceName: String,
    val cardCategory: String,
    val variantName: String,
    val dismissTag: ContentCardTag,
    val badgeId: String?,
    val dismissMessage: String?,
    val contentCardType: ContentCardType?,
) : Parcelable
