package com.alsaria.zap.deals.main

import android.app.Application
import app.remote.api.RewardsApi
import com.braze.Braze
import com.braze.events.FeatureFlagsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.FeatureFlag
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The rewards tab's badge groups and its content cards. Each card is a Braze feature flag: its id
 * is the card's value ("rewards_widget_payment", "promo_details", "mesra_tab_zap_only"), and its
 * "content" string property holds the cards as JSON.
 */
class RewardsRepository @Inject constructor(
    private val application: Application,
    private val rewardsApi: RewardsApi,
) {
    private val gson = Gson()

    /** Emits every flag of each feature-flag update, starting with the ones Braze holds. */
    val multiContentCards: Flow<MultiContentCard> = callbackFlow {
        val braze = Braze.getInstance(application)
        val subscriber = IEventSubscriber<FeatureFlagsUpdatedEvent> { event ->
            event.featureFlags.forEach { trySend(it.toContentCard()) }
        }
        braze.subscribeToFeatureFlagsUpdates(subscriber)
        braze.refreshFeatureFlags()
        awaitClose { braze.removeSingleSubscription(subscriber, FeatureFlagsUpdatedEvent::class.java) }
    }

    suspend fun getBadgeGroups() = rewardsApi.getBadgeGroups()

    private fun FeatureFlag.toContentCard() = MultiContentCard(
        value = id,
        enabled = enabled,
        content = getStringProperty("content")?.let { gson.fromJson(it, Content::class.java) } ?: Content(),
    )

    data class MultiContentCard(val value: String, val enabled: Boolean?, val content: Content)

    data class Content(@SerializedName("cards") val cards: List<Card> = emptyList())

    data class Card(@SerializedName("payload") val payload: Payload? = null)

    data class Payload(
        @SerializedName("campaignIds") val campaignIds: List<String>? = null,
        @SerializedName("windowEnd") val windowEnd: String? = null,
        @SerializedName("displayContent") val displayContent: List<DisplayContent>? = null,
    )

    data class DisplayContent(
        @SerializedName("type") val type: String? = null,
        @SerializedName("description") val description: String? = null,
    )
}
