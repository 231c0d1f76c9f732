/*
 * Declares the app's interface to Braze. Flows expose deep links, inbox messages, readiness,
 * promotions, wallet and card content, next best actions and three banner lists. Commands identify
 * and profile the user, log events and card interactions, register a push token, and refresh or
 * clear content cards. Consumers collect the flows and invoke the commands.
 */
package com.alsaria.zap.analytics.services.braze

import com.braze.events.IValueCallback
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.model.experience.NextBestActionContent
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.pay.PayBannerContent
import app.dashboard.home.FloatingActionButtonContent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface BrazeUserGateway {
    /**
     * A SharedFlow, unlike the StateFlows below, needs no current value, which fits one-off
     * deep-link events.
     */
    fun observeDeepLinks(): SharedFlow<String>

    fun observeInboxMessages(): StateFlow<List<InboxMessage>>

    /**
     * A StateFlow, so a new collector immediately gets the latest readiness value before any later
     * change.
     */
    fun observeInitialized(): StateFlow<Boolean>

    fun observePromotions(): StateFlow<List<ItemPromotion.Promotion>>

    /**
     * Nullable, so collectors must handle the case where no wallet content is present.
     */
    fun observeWalletState(): StateFlow<PayBannerContent?>

    fun observeCardState(): StateFlow<FloatingActionButtonContent?>

    fun observeNextBestActions(): StateFlow<List<NextBestActionContent>>

    fun observeOfferBanners(): StateFlow<List<AdvertisingBannerSettings.AdvertisingBannerContent>>

    fun observeAdBanners(): StateFlow<List<AdvertisingBannerSettings.AdvertisingBannerContent>>

    fun observeHomeBanners(): StateFlow<List<AdvertisingBannerSettings.AdvertisingBannerContent>>

    fun requestContentCardsRefresh()

    /**
     * The device id is delivered through the callback instead of being returned, so callers cannot
     * read it synchronously.
     */
    fun getDeviceIdAsync(
        completionCallback: IValueCallback<String>,
    )

    fun changeUser(userId: String)

    fun setUserProfile(
        name: String?,
        email: String?,
        phone: String
    )

    fun setGoogleAdvertisingId(adsId: String, isLimitAdTrackingEnabled: Boolean)

    fun openContentCards()

    fun flushEvents()

    fun setCustomAttribute(eventName: String, value: Any)

    fun logCustomEvent(
        eventName: String,
        properties: JSONObject?
    )

    fun logCardClick(cardId: String)

    fun logCardImpression(cardId: String)

    fun dismissContentCard(cardId: String)

    fun removeContentCard(cardId: String)

    fun registerPushToken(token: String)

    fun openUri(uri: String)

    fun clearContentCards()

    /**
     * Callers that omit isFromUser pass false.
     */
    fun refreshContentCards(fromCache: Boolean, isFromUser: Boolean = false)
}
