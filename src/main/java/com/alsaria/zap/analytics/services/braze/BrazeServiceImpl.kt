/*
 * Wraps the Braze SDK as a singleton user gateway. It configures the SDK lazily and forwards
 * profile, attribute, event and push-token calls to it. Card updates arrive through a subscriber
 * installed by openContentCards. Each update replaces a locally held card list, then sorts and
 * splits it by the cardCategory extra into state flows for inbox, onboarding, banners, floating
 * button, promotions and pay banner. Card actions run against that list under a mutex and then
 * request a network refresh, whose result comes back through the same subscriber.
 */
package com.alsaria.zap.analytics.services.braze

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.IValueCallback
import com.braze.models.cards.Card
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.BrazeDeeplinkHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.dashboard.promotion.toPromotion
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.inbox.toInboxMessage
import com.alsaria.zap.model.experience.NextBestActionContent
import com.alsaria.zap.model.experience.toNextBestActionContent
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerType
import com.alsaria.zap.model.launchdarkly.toAdvertisingBannerContent
import com.alsaria.zap.pay.PayBannerContent
import com.alsaria.zap.pay.fromCard
import app.dispatch.DispatcherProvider
import app.dashboard.home.FloatingActionButtonContent
import app.dashboard.home.toFloatingButtonContentFromCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import org.json.JSONObject
import org.norvevik.g.utils.GlobalEnvSetting
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrazeServiceImpl @Inject constructor(
    private val application: Application,
    private val dispatchersProvider: DispatcherProvider,
) : BrazeUserGateway {

    /**
     * Kept so clearContentCards can unsubscribe the exact listener that openContentCards
     * registered.
     */
    private var contentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    /**
     * Parent job shared by every scope built from the scope getter, so all deep-link emissions
     * hang under one job.
     */
    private val job = Job()

    /**
     * Stays null until getCards seeds it from the Braze cache or setCards fills it; afterwards the
     * same list object is cleared and refilled in place.
     */
    private var cards: MutableList<Card>? = null

    /**
     * The first access of braze from any method runs createBraze, so SDK setup happens on demand
     * rather than at injection.
     */
    private val braze by lazy { createBraze() }
    /**
     * Null when Braze has no current user, in which case the profile and attribute setters below
     * do nothing.
     */
    private val brazeUser: BrazeUser?
        get() = braze.currentUser

    private val inboxMessagesState = MutableStateFlow<List<InboxMessage>>(emptyList())
    private val inboxMessages: StateFlow<List<InboxMessage>> = inboxMessagesState.asStateFlow()

    private val nextBestActionsState = MutableStateFlow<List<NextBestActionContent>>(emptyList())
    private val nextBestActions: StateFlow<List<NextBestActionContent>> = nextBestActionsState.asStateFlow()

    private val homeBannersState = MutableStateFlow<List<AdvertisingBannerContent>>(emptyList())
    private val homeBanners: StateFlow<List<AdvertisingBannerContent>> = homeBannersState.asStateFlow()

    private val homeFabState = MutableStateFlow<FloatingActionButtonContent?>(null)
    private val homeFab: StateFlow<FloatingActionButtonContent?> = homeFabState.asStateFlow()

    private val fuelInProgressBannersState = MutableStateFlow<List<AdvertisingBannerContent>>(emptyList())
    private val fuelInProgressBanners: StateFlow<List<AdvertisingBannerContent>> = fuelInProgressBannersState.asStateFlow()

    private val fuelCompletedBannersState = MutableStateFlow<List<AdvertisingBannerContent>>(emptyList())
    private val fuelCompletedBanners: StateFlow<List<AdvertisingBannerContent>> = fuelCompletedBannersState.asStateFlow()

    private val promotionsState = MutableStateFlow<List<ItemPromotion.Promotion>>(emptyList())
    private val promotions: StateFlow<List<ItemPromotion.Promotion>> = promotionsState.asStateFlow()

    private val payBannerState = MutableStateFlow<PayBannerContent?>(null)
    private val payBanner: StateFlow<PayBannerContent?> = payBannerState.asStateFlow()

    private val deeplinkEvents = MutableSharedFlow<String>()
    private val deeplinks: SharedFlow<String> = deeplinkEvents.asSharedFlow()

    private val mutex = Mutex()

    /**
     * True only while a refresh started with isFromUser true is pending; onContentCardsUpdated
     * resets it to false.
     */
    private val refreshingState = MutableStateFlow(false)
    private val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    /**
     * Each access builds a new scope on Dispatchers.Default, but all of them share the same job.
     */
    private val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Default + job)

    companion object {
        // Evaluated on every access, choosing the key by whether the app runs on the HMS
        // environment.
        private val apiKey: String
            get() = if (GlobalEnvSetting.isHms()) {
                "YOUR_BRAZE_HMS_API_KEY"
            } else {
                "YOUR_BRAZE_API_KEY"
            }
    }

    /**
     * Starts the push-token fetch, enables the SDK, installs the deep-link handler, and applies
     * the API key and push options before returning the instance.
     */
    private fun createBraze(): Braze {
        Braze.configure(application, null)
        // Huawei builds fetch the HCM token on an IO coroutine because that call blocks; Google
        // builds get the FCM token through a task listener.
        if (GlobalEnvSetting.isHms()) {
            //Huawei
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val appId = ""
                    val token = HmsInstanceId.getInstance(application.applicationContext).getToken(appId, "HCM")
                    registerPushToken(token)
                } catch (e: Exception) {
                    // A failed token fetch is only logged, so the device simply has no push token
                    // registered.
                    Logger.w("Exception while registering FCM token with Braze. $e")
                }
            }
        } else {
            //Google
            FirebaseMessaging.getInstance().token.addOnCompleteListener { onFcmTokenTask(it) }
        }

        Braze.enableSdk(application)
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(BrazeDeeplinkHandler())
        val configuration = BrazeConfig.Builder()
            .setHandlePushDeepLinksAutomatically(true)
            .setPushHtmlRenderingEnabled(true)
            .setApiKey(apiKey)
            .build()

        Braze.configure(application, configuration)

        Braze.setEndpointProvider(BrazeEndpointProvider("https://sdk.iad-03.braze.com"))

        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(true, true)
        )
        return Braze.getInstance(application)
    }

    /**
     * An unsuccessful task is logged and skipped; only a successful result is handed to
     * registerPushToken.
     */
    private fun onFcmTokenTask(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.w("Exception while registering FCM token with Braze." + task.exception)
            return
        }
        // Get new FCM registration token
        val token = task.result
        registerPushToken(token)
    }

    /**
     * Blocks the caller until the block has run on the main dispatcher while holding the mutex, so
     * card actions run one at a time against the same snapshot.
     */
    private fun runWithCards(
        block: suspend (cards: List<Card>) -> Unit,
    ) = runBlocking(dispatchersProvider.mainDispatcher) {
        mutex.withLock { block(getCards()) }
    }

    /**
     * On first use seeds the list from Braze's cached cards with nulls dropped; a null cache gives
     * an empty list. A copy is returned, so callers never touch the held list.
     */
    private fun getCards(): List<Card> = runBlocking(dispatchersProvider.mainDispatcher) {
        if (cards == null) {
            cards = (braze.getCachedContentCards()?.filterNotNull()?.toMutableList() ?: mutableListOf())
        }
        cards!!.toList()
    }

    /**
     * Replaces the held list's contents under the mutex, dropping null cards, and creates the list
     * first if nothing has seeded it yet.
     */
    private fun setCards(cards: List<Card>) = runBlocking(dispatchersProvider.mainDispatcher) {
        mutex.withLock {
            if (this@BrazeServiceImpl.cards == null) {
                this@BrazeServiceImpl.cards = mutableListOf()
            }

            val c = this@BrazeServiceImpl.cards!!

            c.clear()
            c.addAll(cards.filterNotNull())
        }
    }

    /**
     * Runs for every ContentCardsUpdatedEvent once openContentCards has subscribed. It stores the
     * new cards, sorts them once with ContentCardComparator, and derives every flow from that
     * sorted list.
     */
    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        refreshingState.value = false

        setCards(event.allCards)

        val cards = getCards()
        val messages = cards.sortedWith(ContentCardComparator())

        // Cards whose cardCategory extra is missing or blank become inbox messages; cards for
        // which toInboxMessage yields null are dropped.
        inboxMessagesState.value = messages
            .filter {
                val category = it.extras["cardCategory"]
                category.isNullOrBlank()
            }
            .mapNotNull { it.toInboxMessage() }

        nextBestActionsState.value = messages
            .filter { it.extras["cardCategory"] == "onboarding" }
            .map { it.toNextBestActionContent() }

        homeBannersState.value = messages
            .filter { it.extras["cardCategory"] == "home_ad_banner" }
            .map { it.toAdvertisingBannerContent(AdvertisingBannerType.HOME) }
            .sortedWith(HomeBannerComparator())

        // Only the first fab card after HomeFabComparator sorting is published; with no home_fab
        // card the flow becomes null.
        homeFabState.value = messages
            .filter { it.extras["cardCategory"] == "home_fab" }
            .map { it.toFloatingButtonContentFromCard() }
            .sortedWith(HomeFabComparator())
            .firstOrNull()

        // The same fuel_ad_banner cards feed both fuel lists, mapped once as in-progress and once
        // as completed banners, each with its own ordering.
        fuelInProgressBannersState.value = messages
            .filter { it.extras["cardCategory"] == "fuel_ad_banner" }
            .map { it.toAdvertisingBannerContent(AdvertisingBannerType.FUEL_IN_PROGRESS) }
            .sortedWith(FuelInProgressComparator())

        fuelCompletedBannersState.value = messages
            .filter { it.extras["cardCategory"] == "fuel_ad_banner" }
            .map { it.toAdvertisingBannerContent(AdvertisingBannerType.FUEL_COMPLETED) }
            .sortedWith(FuelCompletedComparator())

        promotionsState.value = messages
            .filter { it.extras["cardCategory"] == "home_promotions" }
            .map { it.toPromotion() }
            .sortedWith(PromotionComparator())

        // As with the fab, with no pay_banner card the pay banner flow becomes null.
        payBannerState.value = messages
            .filter { it.extras["cardCategory"] == "pay_banner" }
            .map { it.fromCard() }
            .sortedWith(PayBannerComparator())
            .firstOrNull()
    }

    override fun changeUser(userId: String) {
        braze.changeUser(userId = userId)
    }

    override fun getDeviceIdAsync(completionCallback: IValueCallback<String>) {
        braze.getDeviceIdAsync(completionCallback)
    }

    /**
     * Name and email may be null and are passed through unchanged; nothing is set when there is no
     * current user.
     */
    override fun setUserProfile(name: String?, email: String?, phone: String) {
        brazeUser?.let {
            it.setFirstName(name)
            it.setEmail(email)
            it.setPhoneNumber(phone)
        }
    }

    override fun registerPushToken(token: String) {
        braze.registeredPushToken = token
    }

    /**
     * A null properties object uses the name-only overload; otherwise the JSON is wrapped in
     * BrazeProperties.
     */
    override fun logCustomEvent(eventName: String, properties: JSONObject?) {
        if (properties == null) {
            braze.logCustomEvent(eventName)
        } else {
            braze.logCustomEvent(eventName, BrazeProperties(properties))
        }
    }

    /**
     * Marks every not-yet-viewed card as viewed before asking for a network refresh, all under the
     * card mutex.
     */
    override fun requestContentCardsRefresh() {
        runWithCards {
            it.filter { card -> !card.viewed }.forEach {
                it.viewed = true
            }

            refreshContentCards(fromCache = false)
        }
    }

    /**
     * Only String, Int, Boolean, Float, Double, Long and EventValue are accepted, with EventValue
     * stored as its toString text. Any other type throws IllegalStateException from error.
     */
    override fun setCustomAttribute(eventName: String, value: Any) {
        brazeUser?.apply {
            when (value) {
                is String -> setCustomUserAttribute(eventName, value)
                is Int -> setCustomUserAttribute(eventName, value)
                is Boolean -> setCustomUserAttribute(eventName, value)
                is Float -> setCustomUserAttribute(eventName, value)
                is Double -> setCustomUserAttribute(eventName, value)
                is Long -> setCustomUserAttribute(eventName, value)
                is EventValue -> setCustomUserAttribute(eventName, value.toString())
                else -> error("Not supported value type: $value")
            }
        }
    }

    override fun observeInitialized(): StateFlow<Boolean> = refreshing

    override fun observeInboxMessages(): StateFlow<List<InboxMessage>> = inboxMessages

    override fun observeNextBestActions(): StateFlow<List<NextBestActionContent>> = nextBestActions

    override fun observeCardState(): StateFlow<FloatingActionButtonContent?> = homeFab

    override fun observeOfferBanners(): StateFlow<List<AdvertisingBannerContent>> = fuelInProgressBanners

    override fun observeHomeBanners(): StateFlow<List<AdvertisingBannerContent>> = fuelCompletedBanners

    override fun observePromotions(): StateFlow<List<ItemPromotion.Promotion>> = promotions

    override fun observeAdBanners(): StateFlow<List<AdvertisingBannerContent>> = homeBanners

    override fun observeWalletState(): StateFlow<PayBannerContent?> = payBanner

    /**
     * An unknown cardId is ignored, but the refresh is still requested.
     */
    override fun logCardClick(cardId: String) {
        runWithCards { cards ->
            cards.find { it.id == cardId }?.let {
                it.logClick()
            }

            refreshContentCards(false)
        }
    }

    override fun logCardImpression(cardId: String) {
        runWithCards { cards ->
            cards.find { it.id == cardId }?.let {
                it.logImpression()
            }

            refreshContentCards(false)
        }
    }

    /**
     * Marks the matching card dismissed; the refreshed card list then arrives through
     * onContentCardsUpdated.
     */
    override fun removeContentCard(cardId: String) {
        runWithCards { cards ->
            cards.find { it.id == cardId }?.let {
                it.isDismissed = true
            }

            refreshContentCards(false)
        }
    }

    override fun dismissContentCard(cardId: String) {
        runWithCards { cards ->
            cards.find { it.id == cardId }?.let {
                it.viewed = true
            }

            refreshContentCards(false)
        }
    }

    /**
     * Marks every held card dismissed, then requests a network refresh.
     */
    override fun flushEvents() {
        runWithCards { cards ->
            cards.forEach {
                it.isDismissed = true
            }

            refreshContentCards(false)
        }
    }

    override fun observeDeepLinks(): SharedFlow<String> = deeplinks

    /**
     * Emits on a background coroutine. The shared flow has no replay, so a URI emitted while
     * nothing collects observeDeepLinks is lost.
     */
    override fun openUri(uri: String) {
        scope.launch {
            deeplinkEvents.emit(uri)
        }
    }

    /**
     * Removes any earlier subscriber first so a repeated call does not deliver each update twice.
     */
    override fun openContentCards() {
        clearContentCards()

        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            onContentCardsUpdated(event)
        }

        contentCardsUpdatedSubscriber = subscriber
        braze.subscribeToContentCardsUpdates(subscriber)
    }

    override fun clearContentCards() {
        contentCardsUpdatedSubscriber?.let {
            braze.removeSingleSubscription(
                it,
                ContentCardsUpdatedEvent::class.java
            )
        }
    }

    /**
     * Sets the refreshing flag from isFromUser before the request, so a user-started refresh shows
     * as pending until the update event clears it.
     */
    override fun refreshContentCards(fromCache: Boolean, isFromUser: Boolean) {
        refreshingState.value = isFromUser
        braze.requestContentCardsRefresh(fromCache)
    }

    override fun setGoogleAdvertisingId(adsId: String, isLimitAdTrackingEnabled: Boolean) {
        braze.setGoogleAdvertisingId(adsId, isLimitAdTrackingEnabled)
    }
}
