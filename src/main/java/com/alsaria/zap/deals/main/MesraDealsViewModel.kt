/*
 * Drives the rewards and deals tab by turning the account, stored settings, repository calls and
 * feature flags into paged deal lists, banner choices, header cards and badge data for the screen
 * to observe. Almost every exposed flow derives from accountFlow, which is one eagerly started
 * copy of the repository's account stream, and from flags read through featureManager. fetchBadges
 * launches the voucher, tier, points and badge loads. Those loads write private MutableStateFlows,
 * and their loading flags keep the header cards on placeholders until they clear. Properties
 * initialize top to bottom, so a flow passed into combine must be declared above the property that
 * uses it, and the init block must stay below the fields it writes.
 */
package com.alsaria.zap.deals.main

import app.model.Account
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.map
import com.alsaria.zap.model.LoyaltyPoints
import com.alsaria.zap.model.toLoyaltyPoints
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.utils.Quintuple
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.StatusEnum
import android.os.Parcelable
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.RewardMultiContentCardEvent
import com.alsaria.zap.deals.main.model.RewardsFeatureCards
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.model.launchdarkly.ShortcutBanner
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.BuildConfig
import java.util.Date
import logging.Logger
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.TiersRepository
import app.remote.api.DealsRepository
import app.remote.api.RewardsApi
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import my.setel.client.model.rewards.BadgeGroupDto
import my.setel.client.model.rewards.UserBadgeDto
import app.remote.fetch.PubsubEntityCache
import app.remote.fetch.ApiRequest
import app.remote.fetch.isEventSupported
import rewards2.MembershipTier
import rewards2.RewardsCard
import rewards2.RewardsHeader
import rewards2.RewardsMultiContentCards
import rewards2.toMembershipTier
import app.subscription.SseSubscriber
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class MesraDealsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    internal val dealsRepo: DealsRepository,
    maintenanceRepo: MaintenanceRepository,
    internal val featureManager: FeatureManager,
    private val tiersRepo: TiersRepository,
    private val rewardsRepo: RewardsApi,
    private val loyaltyRepo: LoyaltyRepository,
    private val vouchersRepository: VouchersRepository,
    private val preferenceManager: PreferenceManager,
    private val analyticManager: AnalyticManager,
    private val dispatchersProvider: DispatcherProvider,
    private val pubsubClient: PubsubEntityCache,
    internal val rewardsRepository: RewardsRepository,
    private val storageService: StorageService,
    private val dealsTracker: DealsTracker,
) : BaseViewModel() {
    /**
     * Built lazily on the first observePagedDeals call, after construction, because it reads
     * dealsFlow, which is declared below and would still be unset in a plain initializer. Each
     * PagingData is mapped to domain deals, and each deal's resource id is its position in
     * promoIdList, so an id not in the list gets -1 from indexOf. cachedIn keeps the mapped pages
     * in viewModelScope, so a new observer reuses them instead of reloading.
     */
    private val dealsLiveData: LiveData<PagingData<MesraDealDomain>> by lazy {
        dealsFlow.mapLatest { list ->
            list.map { it.toDeal(extractResourceId = { id -> promoIdList.indexOf(id) }) }
        }
        .cachedIn(viewModelScope)
        .asLiveData()
    }

    /**
     * Eagerly started with null so currentAccountId can read .value at once. Null means no account
     * has arrived yet, and each derived flow maps it to its empty or hidden case.
     */
    private val accountFlow = accountRepo.badgeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val currentAccountId: String?
        get() = accountFlow.value?.accountId

    /**
     * Starts as an empty list and changes only when refreshActiveBadgeGroups stores a result.
     * While it is empty, dealsFlow treats the tab as not dynamic. Replacing the list re-runs
     * dealsFlow and rebuilds its pager.
     */
    private val badgePagedFlow = MutableStateFlow<MutableList<BadgeGroupBadges>>(mutableStateListOf())

    /**
     * Reads the two point thresholds from storageService once, when the ViewModel is built, and
     * replays that single value to every collector. Later changes in storage are not seen by this
     * instance.
     */
    private val linkingBannerSettingsFlow = flow {
        emit(
            MesraLinkingBannerSettings(
                maxPointsToShowLinkPhysical = storageService.maxPointsToShowLinkPhysical,
                maxPointsToShowActivateScanNPay = storageService.maxPointsToShowActivateScanNPay,
            ),
        )
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Also read once and replayed. The dismissal written by trackBannerDismissed updates storage
     * but not this flow, so mesraLinkingBannerFlow keeps its current value until a new instance
     * reads the flag again.
     */
    private val linkingBannerDismissedFlow = flow {
        emit(storageService.isMesraLinkingBannerDismissed)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Rebuilds the promo pager whenever any of five inputs emits: the account, the stored promo
     * flag, the badge list, the badge section and badge switch flags, or the two outage flags.
     * combine emits only after each input has emitted once; accountFlow starts with null, so it
     * never holds this back. flatMapLatest cancels the previous pager's flow, so each rebuild
     * pages again from the first page.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dealsFlow = combine(
        flow = accountFlow,
        flow2 = flow { emit(storageService.isPromoActiveStatus) },
        flow3 = badgePagedFlow,
        flow4 = combine(
            flow = featureManager.observeValue(FeatureFlag.RewardBadgeSection),
            flow2 = featureManager.observeBoolean(FeatureFlag.APP_REWARD_BADGES),
            transform = { section, isBadgePaging -> section to isBadgePaging },
        ),
        flow5 = combine(
            flow = featureManager.observeValue(FeatureFlag.RedeemPointsOutage),
            flow2 = featureManager.observeValue(FeatureFlag.DealsOutage),
            transform = { payment, mesra -> payment to mesra },
        ),
        transform = { account: Account?, isActive: Boolean, badgePaging: MutableList<BadgeGroupBadges>, settings: Pair<RewardBadgeSection?, Boolean>, featureOutageSettings: Pair<FeatureOutageSetting?, FeatureOutageSetting?> ->
            Quintuple(account, badgePaging, isActive, settings, featureOutageSettings)
        }
    ).flatMapLatest { quintuple ->
        val badgeGroups = quintuple.second
        // The quintuple holds the account, badge list, promo flag, badge settings and outage pair,
        // in that order. The account is not read here, yet each new account still triggers a
        // rebuild.
        val isActive = quintuple.third
        val rewardBadgeData = quintuple.fourth
        val featureOutageSettings = quintuple.fifth

        val rewardBadgeSection = rewardBadgeData.first
        val isBadgeSettingActive = rewardBadgeData.second

        // first is the RedeemPointsOutage flag and second is the DealsOutage flag, as paired in
        // flow5 above.
        val paymentOutage = featureOutageSettings.first
        val mesraOutage = featureOutageSettings.second

        // True only when the section flag is enabled and the badge switch is on; if either is off,
        // this is false.
        val isBadgeActive = rewardBadgeSection?.isEnabled == true && isBadgeSettingActive
        val isDynamicMesra = !badgeGroups.isNullOrEmpty()
        val isMesraOutage = mesraOutage?.enable == true

        // With the deals outage on, the list gets one empty page and no PromoPagedSource is
        // created, so no deal request is made.
        val flow = if (isMesraOutage) {
            flowOf(PagingData.empty<MesraDealResData>())
        } else {
            // pagingSourceFactory builds a new PromoPagedSource on every refresh or invalidation,
            // and each one asks dealsRepo for a fresh underlying source.
            val pager = Pager(
                config = PagingConfig(pageSize = MAX_ITEM, initialLoadSize = MAX_ITEM),
                pagingSourceFactory = ::PromoPagedSource
            )

            // promoIdList is read as each page is mapped. A deal becomes ForYouMesraDeal only if
            // its sid was already among the campaign ids when its page loaded; ids that arrive
            // later do not rewrap pages already mapped.
            pager.flow.map { pagingData ->
                pagingData.map { mesraDeal ->
                    when(mesraDeal.sid) {
                        in promoIdList -> ForYouMesraDeal(mesraDeal)
                        else -> mesraDeal
                    }
                }
            }
        }

        // cachedIn on this inner flow lets downstream collectors re-collect without reloading. The
        // cache belongs to the current pager and is dropped when the next quintuple replaces it.
        flow.map { pagingData ->
            decorateBadgeDeals(
                pagingData = pagingData,
                isDynamicMesra = isDynamicMesra,
                isBadgeActive = isBadgeActive,
                isPromoActive = isActive,
                paymentOutage = paymentOutage,
                mesraOutage = mesraOutage,
            )
        }
            .cachedIn(viewModelScope)
    }

    /**
     * Holds the campaign ids of the payment widget card. emptyStateTransitionFlow writes it and
     * promoIdList reads it. Its value is null until the first write.
     */
    private val promoIdLiveData = MutableLiveData<List<String>>()

    /**
     * Emits per account. With no account it emits a single false. Otherwise it keeps only
     * multi-content cards whose value is rewards_widget_payment, stores the campaign ids of the
     * entry's first card (null when there is none), and emits true for each such entry. An
     * upstream error emits false and ends the flow. Upstream work runs on the IO dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val emptyStateTransitionFlow = accountFlow.flatMapLatest { account ->
        rewardsRepository.multiContentCards
            .takeIf { account != null }
            ?.filter { it.value == "rewards_widget_payment" }
            ?.map { it.content.cards.firstOrNull()?.payload?.campaignIds }
            ?.onEach { ids -> promoIdLiveData.value = ids }
            ?.map { true }
            ?.catch { emit(false) }
            ?.flowOn(dispatchersProvider.ioDispatcher)
            ?: flowOf(false)
    }

    /**
     * A snapshot of promoIdLiveData with null read as an empty list, so lookups against it never
     * see null.
     */
    private val promoIdList: List<String> get() = promoIdLiveData.value.orEmpty()

    /**
     * Reports whether the promo_details card is enabled, and only an explicit true counts. With no
     * account, or after an upstream error, it emits true.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val emptyStateTransitionPromoDetailsFlow = accountFlow.flatMapLatest { account ->
        rewardsRepository.multiContentCards
            .takeIf { account != null }
            ?.filter { it.value == "promo_details" }
            ?.map { it.enabled == true }
            ?.catch { emit(true) }
            ?.flowOn(dispatchersProvider.ioDispatcher)
            ?: flowOf(true)
    }

    /**
     * Every multi-content card emission replaces the announcements. A card whose value is
     * mesra_tab_zap_only yields its announcements. Any other card yields null and so an empty
     * list. With no account the flow emits one empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val mainMesraAnnouncementFlow = accountFlow.flatMapLatest { account ->
        rewardsRepository.multiContentCards
            .takeIf { account != null }
            ?.map { it.takeIf { it.value == "mesra_tab_zap_only" } }
            ?: flowOf(null)
    }.map { cards ->
        cards?.content?.cards?.let {
            // windowEnd is the first card's end time, parsed with FORMAT_yyyy_MM_dd_HH_mm_ss into
            // epoch milliseconds. If the value is missing or the parse gives null, windowEnd stays
            // null and every announcement carries a null end.
            val windowEnd = it.firstOrNull()?.payload?.windowEnd?.let { DateUtils2.parseDate(it, FORMAT_yyyy_MM_dd_HH_mm_ss)?.time }
            // The parsed end time is logged in debug builds only.
            if (BuildConfig.DEBUG) {
                val dateTime = windowEnd?.let { DateUtils2.formatDateTime(Date(it)) }
                Logger.d("windowEnd: $dateTime")
            }
            // Only the first card's displayContent is used. An announcement without a description
            // is dropped. A type that MesraTabAnnouncementType.from rejects by throwing falls back
            // to GENERAL_INFORMATION instead of failing the flow.
            it.firstOrNull()?.payload?.displayContent?.mapNotNull { announcement ->
                val announcementType = runCatching {
                    MesraTabAnnouncementType.from(announcement.type)
                }.getOrDefault(MesraTabAnnouncementType.GENERAL_INFORMATION)
                announcement.description?.let { description ->
                    MesraAnnouncementData(description, windowEnd, announcementType)
                }
            }

        }.orEmpty()
    }

    // The banner only shows for an issued card with a known balance that was not dismissed
    val mesraLinkingBannerFlow: Flow<MesraLinkingBannerType?> = combine(
        flow = accountFlow,
        flow2 = linkingBannerSettingsFlow,
        flow3 = featureManager.observeBoolean(FeatureFlag.MesraLinkingEnabled),
        flow4 = linkingBannerDismissedFlow,
        transform = { account: Account?, settings: MesraLinkingBannerSettings?, canLink: Boolean, dismissed: Boolean ->
            val isIssued = account?.loyaltyCardStatus == StatusEnum.ISSUED
            val maxPoints = settings?.maxPointsToShowLinkPhysical ?: 0
            val balance = account?.loyaltyTotalBalance
            if (isIssued && balance != null && !dismissed) {
                // Example: an issued card with a balance of 50, a threshold of 100 and linking
                // enabled gives LINK_CARD. A balance of 150, or linking disabled, gives
                // ACTIVATE_CARD. With no stored settings the threshold is 0, so any positive
                // balance gives ACTIVATE_CARD.
                if (balance.toInt() <= maxPoints && canLink) {
                    MesraLinkingBannerType.LINK_CARD
                } else {
                    MesraLinkingBannerType.ACTIVATE_CARD
                }
            } else {
                null
            }
        },
    )

    /**
     * Takes the first announcement as an end time and description pair, with both null when there
     * is no announcement. It completes after the first emission, so later card changes do not
     * reach collectors.
     */
    val mesraAnnouncementFlow = mainMesraAnnouncementFlow
        .mapLatest { it }
        .map { it.firstOrNull() }
        .map { it?.windowEnd to it?.description }
        .take(1)

    /**
     * Stores the dismissal and then sends the tracking event in the same coroutine, so the event
     * follows the write. The end timestamp is formatted for the event, and a null timestamp is
     * sent as null.
     */
    fun trackBannerDismissed(
        bannerText: String?,
        bannerEndTimestamp: Long?,
    ) {
        viewModelScope.launch {
            storageService.setIsMesraLinkingBannerDismissed(true)
            dealsTracker.trackMesraLinkingBannerDismissed(
                bannerText = bannerText,
                bannerEnd = bannerEndTimestamp?.let { DateUtils2.formatDateTime(Date(it)) },
            )
        }
    }

    /**
     * Forwards the raw timestamp in milliseconds, unlike trackBannerDismissed, which formats it.
     * This method writes nothing to storage.
     */
    fun trackMesraAnnouncementDismissed(
        bannerText: String?,
        bannerEnd: Long?,
    ) {
        dealsTracker.trackMesraAnnouncementClosed(bannerText, bannerEnd)
    }

    /**
     * The first call builds dealsLiveData, which starts dealsFlow and its pager. Per LiveData
     * rules, the observer gets updates only while the owner is at least started.
     */
    fun observePagedDeals(owner: LifecycleOwner, observer: Observer<PagingData<MesraDealDomain>>) =
        dealsLiveData.observe(owner, observer)

    private fun decorateBadgeDeals(
        pagingData: PagingData<MesraDealResData>,
        isDynamicMesra: Boolean,
        isBadgeActive: Boolean,
        isPromoActive: Boolean,
        paymentOutage: FeatureOutageSetting?,
        mesraOutage: FeatureOutageSetting?,
    ): PagingData<MesraDealResData> = when {
        mesraOutage?.enable == true || paymentOutage?.enable == true || isPromoActive -> {
            pagingData
        }

        else -> pagingData
    }

    /**
     * Collects one result from mapBadgeGroupIds and stores it in badgePagedFlow only when
     * hasEarnedBadgesState is true. With the default false the result is dropped and dealsFlow is
     * not rebuilt.
     */
    fun refreshActiveBadgeGroups(hasEarnedBadgesState: Boolean = false) {
        viewModelScope.launch {
            flowOf(EmptyPagingInfo::class)
                .take(1)
                .mapBadgeGroupIds(accountRepo)
                .collect { pagingData ->
                    if (hasEarnedBadgesState) {
                        badgePagedFlow.update { pagingData.toMutableStateList() }
                    }
                }
        }
    }

    /**
     * Sets the stored promo flag. dealsFlow reads this flag only when it is first collected, so
     * the running pager keeps the old value.
     */
    fun setPromoActiveStatus() {
        viewModelScope.launch {
            storageService.setIsPromoActiveStatus = true
        }
    }

    /**
     * Both dashboard methods pass a string value straight to or from storageService.
     */
    fun isMyPointDashboardShown(): String {
        return storageService.isMyPointDashboardShown
    }

    fun myPointDashboardShown(isShow: String) {
        storageService.myPointDashboardShown(isShow)
    }

    /** Pages the promo deals: every deal of each catalogue page, with the catalogue page keys. */
    private inner class PromoPagedSource : PagingSource<String, MesraDealResData>() {
        /**
         * Each PromoPagedSource has one underlying source. The factory makes a new
         * PromoPagedSource each time, so each refresh also gets a new underlying source.
         */
        private val source = dealsRepo.getPagedDealItems()

        /**
         * Returning null makes every refresh reload from the first page instead of from near the
         * last viewed item.
         */
        override fun getRefreshKey(state: PagingState<String, MesraDealResData>): String? = null

        /**
         * Page keys pass through unchanged, so only the underlying source decides the paging. Each
         * loaded page of catalogues is flattened into its deals, each wrapped with its id; for
         * example, a page of two catalogues holding 3 and 4 deals gives 7 items. Errors and
         * invalid results are passed on as new results of this source's type.
         */
        override suspend fun load(params: LoadParams<String>): LoadResult<String, MesraDealResData> =
            when (val result = source.load(params)) {
                is LoadResult.Page -> LoadResult.Page(
                    data = result.data.flatMap { it.deals }.map { MesraDealResData(it.id, it) },
                    prevKey = result.prevKey,
                    nextKey = result.nextKey,
                )
                is LoadResult.Error -> LoadResult.Error(result.throwable)
                is LoadResult.Invalid -> LoadResult.Invalid()
            }
    }

    companion object {
        /**
         * Page size and initial load size for all three pagers in this class. The initial size is
         * set equal to the page size, so the first load fetches one page of 10 instead of the
         * library's default of three pages.
         */
        private const val MAX_ITEM = 10
        private const val FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
        /**
         * Preference key that showBarcodeTooltip reads and saveBarcodeTooltipShown writes. It
         * reads as false until a value is saved.
         */
        private const val KEY_SHOW_REWARD_BANNER_MESRA_BARCODE_TOOLTIP =
            "KEY_SHOW_REWARD_BANNER_MESRA_BARCODE_TOOLTIP"
    }

    /**
     * Set as a side effect by notificationBannerRewards and banners whenever they choose a reward
     * info banner with a description. Those flows never reset it to null, so it keeps the last
     * such banner after that banner stops being chosen.
     */
    internal var shortcutBanner: ShortcutBanner? = null
    /**
     * bannerJob collects voucherFeatureEnabled for startBannerObserver, and bannerController is
     * the current deposit subscription. stopBanner clears both.
     */
    private var bannerJob: Job? = null
    private var bannerController: SseSubscriber<*>? = null

    /**
     * Null until processBadgeGroups builds the selected group cards. rewardCardsState skips the
     * null, so it emits nothing before then.
     */
    private val _cardsState = MutableStateFlow<List<RewardsCard>?>(null)

    // Recently unlocked badges that the user has not viewed yet
    private val _userBadges = MutableStateFlow<List<UserBadgeDto>>(emptyList())

    /**
     * Id of the group that holds the newest unviewed, recently unlocked badge. It keeps its last
     * value when no such badge exists.
     */
    private val _selectedGroupId = MutableStateFlow("")

    private val _uniqueBadges = MutableStateFlow<List<UserBadgeDto>>(emptyList())

    // True when at least one recently unlocked badge has not been viewed
    private val _noBadges = MutableStateFlow(false)

    /**
     * fetchBadges sets this to true when badges will not be fetched and to false when they will.
     * pagedRewards passes its negation on.
     */
    private val _badgesLoading = MutableStateFlow(false)

    /**
     * Starts true, so cardsFlow and rewardsLoading show loading before any fetch. It is cleared at
     * the end of processBadgeGroups, after a failed badge load, or by fetchBadges when badges are
     * skipped.
     */
    private val _isLoadingBadgeGroups = MutableStateFlow(true)

    /**
     * Saved scroll states by list position, written by saveScrollState. As a ViewModel field, it
     * outlives configuration changes of the screen.
     */
    val scrollStates: MutableMap<Int, Parcelable?> = mutableMapOf()

    /**
     * With no account a default LoyaltyPoints is emitted, so collectors always get a value.
     */
    val loyaltyPoints: Flow<LoyaltyPoints> = accountFlow.map { it?.toLoyaltyPoints() ?: LoyaltyPoints() }

    private val maintenanceFlow: Flow<Boolean> = maintenanceRepo.observeState().map { it.isRewards }

    /**
     * Chooses one notification banner whenever the account, a flag or the maintenance state
     * changes, and pairs that banner with the account. distinctUntilChanged drops repeats of an
     * equal pair.
     */
    private val notificationBannerRewards: Flow<Pair<Account?, NotificationBannerType?>> = combine(
        accountFlow,
        featureManager.observeValue(FeatureFlag.APP_REWARD_INFO_BANNER, null, ShortcutBanner::class.java),
        featureManager.observeBoolean(FeatureFlag.LoyaltyPointsExpiry),
        maintenanceFlow,
    ) { account, rewardInfoBanner, isExpiryBannerEnabled, maintenanceOn ->
        val status = account?.loyaltyCardStatus
        val hasDescription = rewardInfoBanner?.description != null
        val expiringPoints = account?.loyaltyExpiringPoints ?: 0L
        // Points count as expiring when they lapse within the next 30 days
        val isPointsExpiringSoon = expiringPoints > 0L &&
            account?.loyaltyExpiringDate?.before(DateUtils2.daysAgo(-30)) == true
        // Checks run in priority order: maintenance, frozen card, temporarily frozen card,
        // expiring points, then the info banner. For example, a frozen account with expiring
        // points and an info banner gets MESRA_FROZEN, and the shortcut banner is not updated
        // because its branch is never reached.
        account to when {
            maintenanceOn -> NotificationBannerType.MAINTENANCE
            status == StatusEnum.FROZEN -> NotificationBannerType.MESRA_FROZEN
            status == StatusEnum.TEMPORARILYFROZEN -> NotificationBannerType.MESRA_TEMPORARILY_FROZEN
            isExpiryBannerEnabled && isPointsExpiringSoon -> NotificationBannerType.LOYALTY_EXPIRY_POINTS

            hasDescription -> {
                setShortcutBanner(rewardInfoBanner)
                NotificationBannerType.REWARD_INFO_BANNER
            }

            else -> null
        }
    }.distinctUntilChanged()

    /**
     * Emits only LINK_CARD or null. LINK_CARD needs an account, a settings value from the flag,
     * linking enabled and no rewards maintenance. Unlike mesraLinkingBannerFlow, it ignores card
     * status and balance.
     */
    val linkingBanner: Flow<MesraLinkingBannerType?> = combine(
        accountFlow,
        featureManager.observeValue(FeatureFlag.MesraLinkingBanner, null, MesraLinkingBannerSettings::class.java),
        featureManager.observeBoolean(FeatureFlag.MesraLinkingEnabled),
        maintenanceFlow,
    ) { account, settings, isLinkingEnabled, maintenanceOn ->
        if (account != null && settings != null && isLinkingEnabled && !maintenanceOn) {
            MesraLinkingBannerType.LINK_CARD
        } else {
            null
        }
    }.distinctUntilChanged()

    /**
     * Also writes _isRewardsMaintenance each time it runs, so isRewardsMaintenance updates only
     * while something collects this flow. cardsFlow collects it eagerly.
     */
    val linkingStatus: Flow<LinkingState> = combine(
        accountFlow.map { it?.loyaltyCardStatus },
        linkingBanner,
        maintenanceRepo.observeState(),
    ) { status, linkingBannerType, maintenance ->
        _isRewardsMaintenance.value = maintenance.isRewards
        // Linking is reported unavailable during isLoyalty or isCardTrend maintenance; rewards
        // maintenance alone does not set it.
        val isLinkingUnavailable = maintenance.isLoyalty || maintenance.isCardTrend
        LinkingState(isLinkingUnavailable, linkingBannerType, status)
    }.distinctUntilChanged()

    /**
     * Re-emits whenever any of the three parts changes, and skips a triple equal to the last one.
     */
    val banner: Flow<Triple<MesraLinkingBannerType?, Pair<Account?, NotificationBannerType?>, LinkingState>> = combine(
        linkingBanner,
        notificationBannerRewards,
        linkingStatus,
        ::Triple,
    ).distinctUntilChanged()

    /**
     * Pages deal bundles from dealsRepo and maps each one to its deal group. cachedIn shares the
     * loaded pages across collectors in viewModelScope.
     */
    internal val cachedPagingFlow: Flow<PagingData<CataloguePresentationModel>> = Pager(
        config = PagingConfig(pageSize = MAX_ITEM, initialLoadSize = MAX_ITEM),
        pagingSourceFactory = { dealsRepo.getPagedDealBundles() },
    ).flow
        .map { pagingData -> pagingData.map { it.toDealGroup() } }
        .cachedIn(viewModelScope)

    /** The deal catalogues of the tab, paged through PagingSourceFactory and mapped to their rows. */
    internal val pagedDeals: Flow<PagingData<CatalogueDealsPresentationModel>> = MappingPagingFlow(
        Pager(
            config = PagingConfig(pageSize = MAX_ITEM, initialLoadSize = MAX_ITEM),
            pagingSourceFactory = PagingSourceFactory(this),
        ).flow,
    ).cachedIn(viewModelScope)

    /**
     * Written only inside linkingStatus.
     */
    private val _isRewardsMaintenance = MutableStateFlow(false)
    val isRewardsMaintenance: StateFlow<Boolean> = _isRewardsMaintenance.asStateFlow()

    /**
     * Null until loadNewVouchersVisited finishes. After that it is true only when the current
     * account id is in the stored visited list.
     */
    private val _newVouchersVisited = MutableStateFlow<Boolean?>(null)
    val newVouchersVisited: StateFlow<Boolean?> = _newVouchersVisited.asStateFlow()

    /**
     * Pairs the DealsOutage flag with the badges outage flag. Unlike dealsFlow's pair, this one
     * leaves out the redeem points outage.
     */
    private val outageSettings: Flow<Pair<FeatureOutageSetting?, FeatureOutageSetting?>> = combine(
        featureManager.observeValue(
            featureFlag = FeatureFlag.DealsOutage,
            fallback = null,
            javaClazz = FeatureOutageSetting::class.java,
        ),
        featureManager.observeValue(
            featureFlag = FeatureFlag.APP_BADGES_OUTAGE,
            fallback = null,
            javaClazz = FeatureOutageSetting::class.java,
        ),
        ::Pair,
    ).distinctUntilChanged()

    /**
     * True when either outage is enabled. WhileSubscribed(5000) keeps the upstream running for 5
     * seconds after the last collector leaves, so a quick resubscription, such as after a
     * rotation, does not restart it.
     */
    val outageState: StateFlow<Boolean> = outageSettings.map { (dealsOutage, badgesOutage) ->
        dealsOutage?.enable == true || badgesOutage?.enable == true
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false,
    )

    /**
     * Waits for the first non-null card list. The user badges and the selected group id are not
     * read, but a change in either one re-emits the same cards with the current section title.
     */
    val rewardCardsState: StateFlow<Pair<List<RewardsCard>, MultilingualText?>> = combine(
        _cardsState.filterNotNull(),
        _userBadges,
        _selectedGroupId,
        featureManager.observeValue(FeatureFlag.RewardBadgeSection, null, RewardBadgeSection::class.java),
    ) { badgeGroups, _, _, badgeSection ->
        badgeGroups to badgeSection?.titleText
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Pair(emptyList(), null),
    )

    /**
     * The section flag and the badge switch as a pair. These are the same two values that
     * isRewardsFeatureOn reads synchronously.
     */
    private val rewardBadgesFlow: Flow<Pair<RewardBadgeSection?, Boolean>> = combine(
        featureManager.observeValue(FeatureFlag.RewardBadgeSection, null, RewardBadgeSection::class.java),
        featureManager.observeBoolean(FeatureFlag.APP_REWARD_BADGES),
        ::Pair,
    ).distinctUntilChanged()

    /**
     * After equal tuples are dropped, any change among the five inputs cancels the previous list
     * and builds a new one through getRewardListItems. The first value is an empty page.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedRewards: StateFlow<PagingData<RewardListItem>> = combine(
        _badgesLoading.map { !it },
        _cardsState,
        featureManager.observeBoolean(FeatureFlag.RewardsList),
        rewardBadgesFlow,
        outageSettings,
        ::Quintuple,
    ).distinctUntilChanged()
        .flatMapLatest { state -> getRewardListItems(state) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = PagingData.empty(),
        )

    /**
     * True until the first fetchBadges call, which clears it before launching any load. After
     * that, badges load only when fetchBadges is asked to load them.
     */
    private var isFirstFetch = true

    /**
     * Starts the visited-vouchers check at construction. This block must stay below
     * _newVouchersVisited, which it writes.
     */
    init {
        loadNewVouchersVisited()
    }

    /**
     * _isTierLoading starts true, so userTiers reports loading until loadTierProgress first
     * completes.
     */
    private val _userTiers = MutableStateFlow<MembershipTier?>(null)
    private val _isTierLoading = MutableStateFlow(true)

    /**
     * The tier, the loading flag and the tier card flag as one triple. The initial value reports
     * loading, with the card disabled.
     */
    val userTiers: StateFlow<Triple<MembershipTier?, Boolean, Boolean>> = combine(
        _userTiers,
        _isTierLoading,
        featureManager.observeBoolean(FeatureFlag.MembershipTierCard),
    ) { tier, isLoading, isEnabled ->
        Triple(tier, isLoading, isEnabled)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = Triple(null, true, false),
    )

    /**
     * Has no replay or buffer, so an emit with no collector is dropped and a refresh sent while
     * the screen is not collecting is lost.
     */
    private val _refreshEvents = MutableSharedFlow<Unit>()
    val refreshEvents: SharedFlow<Unit> = _refreshEvents.asSharedFlow()

    /**
     * Gates both the barcode rule and the deposit subscription that startBannerObserver starts.
     */
    private val voucherFeatureEnabled: Flow<Boolean> = featureManager.observeBoolean(FeatureFlag.APP_REWARD_MESRA_BARCODE)

    /**
     * With no account, the card number and status are null. The flag decides isMesraBarcodeEnabled
     * either way.
     */
    internal val mesraBarcodeState: StateFlow<MesraBarcodeRule> = combine(
        accountFlow,
        voucherFeatureEnabled,
    ) { account, isEnabled ->
        MesraBarcodeRule(cardNumber = account?.mesraId, cardStatus = account?.loyaltyCardStatus, isMesraBarcodeEnabled = isEnabled)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MesraBarcodeRule(),
    )

    /**
     * Carries URLs from openRewardUrl. Like _refreshEvents it has no replay, so a URL emitted with
     * no collector is lost.
     */
    private val _messageEvents = MutableSharedFlow<String>()
    val messageEvents: SharedFlow<String> = _messageEvents.asSharedFlow()

    /**
     * A null flag value is skipped, so the last card list stays. A value with null cards gives an
     * empty list.
     */
    val multiContentCards: StateFlow<List<RewardsMultiContentCards.RewardCard>> = featureManager.observeValue(
        FeatureFlag.APP_REWARDS_MULTI_CONTENT_CARDS,
        null,
        RewardsMultiContentCards::class.java,
    ).filterNotNull()
        .map { it.cards.orEmpty() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * The unlocked and total badge counts as strings, set by processBadgeGroups and null until
     * then.
     */
    private val _selectedBadgeCounts = MutableStateFlow<Pair<String, String>?>(null)

    /**
     * Null until a voucher fetch first succeeds. A failed fetch keeps the last count.
     */
    private val _voucherCount = MutableStateFlow<Int?>(null)

    private val _voucherLoading = MutableStateFlow(true)

    /**
     * True while vouchers or badge groups are still loading. It starts true because both flags
     * start true.
     */
    private val rewardsLoading: StateFlow<Boolean> = combine(
        _voucherLoading,
        _isLoadingBadgeGroups,
    ) { isVoucherLoading, isBadgesLoading ->
        isVoucherLoading || isBadgesLoading
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true,
    )

    /**
     * The flag holds plain maps; FeatureCardsFlow turns each into RewardsFeatureCards and drops
     * those that do not convert.
     */
    @Suppress("UNCHECKED_CAST")
    private val rewardFeatureCards: Flow<List<RewardsFeatureCards>> = FeatureCardsFlow(
        featureManager.observeValue(FeatureFlag.APP_REWARDS_FEATURE_CARDS)
            .filterNotNull()
            .map { it as List<Map<String, Any?>> },
        this,
    ).filterNotNull()

    /**
     * combine waits for a first feature-card list, so until then the initial value, with loading
     * false, stays.
     */
    val rewardsState: StateFlow<Quadruple<List<RewardsFeatureCards>, Pair<String, String>?, Int?, Boolean>> = combine(
        rewardFeatureCards,
        _selectedBadgeCounts,
        _voucherCount,
        rewardsLoading,
        ::Quadruple,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Quadruple(ArrayList(), null, null, false),
    )

    /**
     * The second value is true only when the account has expiring points and the expiry flag is
     * on. A missing account counts as zero expiring points.
     */
    val loyaltyPointsFlow: StateFlow<Pair<LoyaltyPoints?, Boolean>> = combine(
        loyaltyPoints,
        accountFlow.map { (it?.loyaltyExpiringPoints ?: 0L) > 0L },
        featureManager.observeBoolean(FeatureFlag.LoyaltyPointsExpiry),
    ) { points, hasExpiringPoints, isExpiryEnabled ->
        points to (hasExpiringPoints && isExpiryEnabled)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null to false,
    )

    /**
     * Four placeholders, one for each of the four loaded header cards.
     */
    private val defaultCards: List<RewardsHeader> = List(4) { RewardsHeader.Placeholder }

    /**
     * Shows the placeholders until both loads have ended. combine also waits for a first non-null
     * voucher count, so if no voucher fetch has succeeded yet, the placeholders stay even after
     * loading ends. The loaded list always holds, in order, badges, vouchers, an empty slot and
     * the redemption card.
     */
    val cardsFlow: StateFlow<List<RewardsHeader>> = combine(
        linkingStatus,
        _isLoadingBadgeGroups,
        _voucherLoading,
        _voucherCount.filterNotNull(),
        _noBadges,
    ) { linkingState, isBadgesLoading, isVoucherLoading, voucherCount, hasUnviewedBadges ->
        if (!isBadgesLoading && !isVoucherLoading) {
            listOf(
                RewardsHeader.Badges(hasUnviewedBadges),
                RewardsHeader.Vouchers(voucherCount),
                RewardsHeader.Empty,
                RewardsHeader.MesraRedemption(
                    RedeemButtonState(linkingState.isLinkingUnavailable, linkingState.linkingBannerType, linkingState.status),
                ),
            )
        } else {
            defaultCards
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = defaultCards,
    )

    /** The redeem button of the toolbar, from the same linking state as the redemption card. */
    val rewardCardsFlow: Flow<RedeemButtonState> = linkingStatus.map { linkingState ->
        RedeemButtonState(linkingState.isLinkingUnavailable, linkingState.linkingBannerType, linkingState.status)
    }

    /** Whether the Mesra card is a linked physical card, and whether it is active. */
    val mesraCardStateFlow: Flow<Pair<Boolean, Boolean>> = accountFlow.map { account ->
        (account?.isPhysicalCard == true) to (account?.loyaltyCardStatus == StatusEnum.ACTIVE)
    }

    /**
     * The card status paired with the account status flag. The status is null when there is no
     * account.
     */
    val statusFlow: StateFlow<Pair<StatusEnum?, Boolean>> = combine(
        accountFlow.map { it?.loyaltyCardStatus },
        featureManager.observeBoolean(FeatureFlag.MesraAccountStatus),
        ::Pair,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null to false,
    )

    /**
     * A reduced form of notificationBannerRewards that picks only maintenance or the info banner,
     * with the same setShortcutBanner side effect.
     */
    val banners: StateFlow<NotificationBannerType?> = combine(
        featureManager.observeValue(FeatureFlag.APP_REWARD_INFO_BANNER, null, ShortcutBanner::class.java),
        maintenanceFlow,
    ) { rewardInfoBanner, maintenanceOn ->
        when {
            maintenanceOn -> NotificationBannerType.MAINTENANCE

            rewardInfoBanner?.description != null -> {
                setShortcutBanner(rewardInfoBanner)
                NotificationBannerType.REWARD_INFO_BANNER
            }

            else -> null
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null,
    )

    /**
     * Each read calls observePointEarnings again.
     */
    val pointEarnings: SharedFlow<MesraPointEarning>
        get() = loyaltyRepo.observePointEarnings()

    /**
     * Reads accountRepo.badgeState directly rather than accountFlow.
     */
    val userId: String?
        get() = accountRepo.badgeState.value?.accountId

    fun getShortcutBanner(): ShortcutBanner? = shortcutBanner

    /**
     * Runs on the background dispatcher. The loading flag is set first and cleared after the call
     * either way, and a failure sets the tier to null instead of keeping the previous one.
     */
    internal fun loadTierProgress() {
        viewModelScope.launch(dispatchersProvider.backgroundDispatcher) {
            _isTierLoading.value = true
            when (val result = tiersRepo.getCurrentProgress()) {
                is Either.Value -> _userTiers.value = result.value.toMembershipTier()
                is Either.Failure -> _userTiers.value = null
            }
            _isTierLoading.value = false
        }
    }

    /**
     * Starts the card balance fetch and does not read its result here. This method returns before
     * the fetch completes.
     */
    internal fun refreshLoyaltyPoints() {
        viewModelScope.launch {
            loyaltyRepo.fetchCardBalance()
        }
    }

    /**
     * Stores whether the barcode tooltip was shown, under the same key that showBarcodeTooltip
     * reads.
     */
    private fun saveBarcodeTooltipShown(newValue: Boolean) {
        preferenceManager.putBoolean(KEY_SHOW_REWARD_BANNER_MESRA_BARCODE_TOOLTIP, newValue)
    }

    /**
     * Runs on the background dispatcher and fills several states from one badge group list: the
     * selected group cards, the recently unlocked badges with their group, the badge counts and
     * the unviewed flag. Groups are ranked by priority(viewedGroupIds), and toSortedMap visits the
     * lowest priority first.
     */
    private fun processBadgeGroups(badgeGroups: List<BadgeGroupDto>) {
        viewModelScope.launch(dispatchersProvider.backgroundDispatcher) {
            val viewedGroupIds = accountRepo.getViewedRewardBadgeGroup().badgeGroupIds

            // Up to two groups of priority 0 or 1, then fill with priority 2..3 groups up to six in total
            val selectedGroups = ArrayList<BadgeGroupDto>()
            // Example: three priority-0 groups give the first two by name, and priority 1 is then
            // skipped because two are already chosen. Five priority-2 groups then add four more,
            // making six, and priority 3 takes 0. The list stays at six or fewer, so take never
            // gets a negative count.
            for ((priority, groups) in badgeGroups.groupBy { it.priority(viewedGroupIds) }.toSortedMap()) {
                val sortedGroups = groups.sortedBy { it.name }
                when {
                    priority == 0 -> selectedGroups.addAll(sortedGroups.take(2))
                    priority == 1 && selectedGroups.size < 2 ->
                        selectedGroups.addAll(sortedGroups.take(2 - selectedGroups.size))

                    priority in 2..3 -> selectedGroups.addAll(sortedGroups.take(6 - selectedGroups.size))
                }
            }

            // Recently unlocked badges from all groups, not only the selected ones, minus those
            // already viewed, newest first. The first of these picks _selectedGroupId.
            val viewedBadgeIds = accountRepo.getViewedRewardBadges().badgeIds
            val recentlyUnlocked = badgeGroups.mapNotNull { it.badges }
                .flatten()
                .filter { it.isUnlockedRecently() && it.id !in viewedBadgeIds }
                .sortedByDescending { it.unlockedAt }
            recentlyUnlocked.firstOrNull()?.let { badge ->
                _selectedGroupId.value = badgeGroups.firstOrNull { it.badges?.contains(badge) == true }?.id ?: ""
            }
            _userBadges.value = recentlyUnlocked

            // Counts come from the selected groups only. For example, two selected groups with 5
            // badges (2 unlocked) and 3 badges (1 unlocked) give "3" to "8".
            var unlockedCount = 0
            var totalCount = 0
            _cardsState.value = selectedGroups.map { group ->
                var badgeItems: List<RewardListItem> = ArrayList()
                val badges = group.badges
                if (badges != null) {
                    val total = badges.size
                    val unlocked = badges.filter { it.status == UserBadgeDto.StatusEnum.UNLOCKED }.size
                    // Example: a group of 7 badges shows the 3 chosen by selectDisplayedBadges
                    // plus an extra item of 4. A group of 4 shows all 4 and no extra item.
                    badgeItems = selectDisplayedBadges(badges)
                    val remaining = total - badgeItems.size
                    if (remaining > 0) {
                        badgeItems = badgeItems + RewardListItem.RewardExtraBadgeItem(remaining)
                    }
                    unlockedCount += unlocked
                    totalCount += total
                }
                group.toBadgeGroup(group.isNew(viewedGroupIds), badgeItems)
            }

            _cardsState.value
                ?.filter { it is RewardsCard.RewardBadgeGroupCard }
                ?.forEach {
                    val card = it as RewardsCard.RewardBadgeGroupCard
                    if (!card.isNew) {
                        card.id
                    }
                }

            // The counts and the unviewed flag are set before _isLoadingBadgeGroups turns false,
            // so when cardsFlow leaves the placeholders, it already sees the final badge state.
            _selectedBadgeCounts.value = unlockedCount.toString() to totalCount.toString()
            updateNoBadgesFlag()
            _isLoadingBadgeGroups.value = false
        }
    }

    /**
     * True when any stored recently unlocked badge is missing from the viewed ids. It reads
     * _userBadges as it is now, so a call made before processBadgeGroups has run sees the previous
     * list.
     */
    private fun updateNoBadgesFlag() {
        val viewedBadgeIds = accountRepo.getViewedRewardBadges().badgeIds
        _noBadges.value = _userBadges.value.any { it.id !in viewedBadgeIds }
    }

    /**
     * The stored value is a comma-separated list of visited account ids. A failed account fetch
     * gives a null id, which the list does not contain, so the result is false.
     */
    private fun loadNewVouchersVisited(): Job {
        return viewModelScope.launch {
            val visitedUserIds = preferenceManager.getString("KEY_USER_LIST_VISITED_NEW_VOUCHERS").split(",")
            _newVouchersVisited.value = visitedUserIds.contains(accountRepo.fetchAccount().fold({ it.id }, { null }))
        }
    }

    /**
     * Reads the same two flags as rewardBadgesFlow, but synchronously. Badges are on only when the
     * section is enabled and the badge switch is on.
     */
    private fun isRewardsFeatureOn(): Boolean {
        val badgeSection = featureManager.getValue(
            featureFlag = FeatureFlag.RewardBadgeSection,
            clazz = RewardBadgeSection::class.java,
        )?.isEnabled == true

        val featureRewards = featureManager.getBoolean(FeatureFlag.APP_REWARD_BADGES)
        return badgeSection && featureRewards
    }

    /**
     * False until onBarcodeTooltipShown saves true.
     */
    private fun showBarcodeTooltip(): Boolean =
        preferenceManager.getBoolean(KEY_SHOW_REWARD_BANNER_MESRA_BARCODE_TOOLTIP, false)

    /**
     * When called from fetchBadges, isFirstFetch is already false, so the loading flag is not
     * raised again. The flag starts true anyway, so the first load still shows loading. A failure
     * leaves the count unchanged but still ends loading.
     */
    internal fun loadVoucherCount() {
        viewModelScope.launch {
            if (isFirstFetch) {
                _voucherLoading.value = true
            }
            val result = vouchersRepository.fetchUserVouchers()
            if (result is Either.Value) {
                _voucherCount.value = result.value.data.size
            }
            _voucherLoading.value = false
        }
    }

    /**
     * On success it hands the list to processBadgeGroups, which launches its own coroutine, so
     * this returns before the groups are processed.
     */
    private fun loadBadgeGroups() {
        viewModelScope.launch {
            val result = rewardsRepo.getBadgeGroups()
            if (result is Either.Value) {
                processBadgeGroups(result.value)
            } else {
                // A failed load leaves no groups to wait for
                _isLoadingBadgeGroups.value = false
            }
        }
    }

    /**
     * Tracks the click only when a campaign key is given, then sends the URL through
     * messageEvents.
     */
    fun openRewardUrl(url: String, campaignKey: String?) {
        campaignKey?.let { key ->
            analyticManager.trackEventModel(RewardMultiContentCardEvent.OnCardClick(key))
        }
        viewModelScope.launch {
            _messageEvents.emit(url)
        }
    }

    fun onBarcodeTooltipShown() {
        saveBarcodeTooltipShown(true)
    }

    fun setBannerController(controller: SseSubscriber<*>?) {
        bannerController = controller
    }

    fun setShortcutBanner(banner: ShortcutBanner?) {
        shortcutBanner = banner
    }

    /**
     * Does nothing once the barcode tooltip has been shown. Otherwise it waits one second and
     * emits a refresh event.
     */
    fun launchOutageCheck() {
        if (showBarcodeTooltip()) {
            return
        }
        viewModelScope.launch {
            delay(1.seconds)
            _refreshEvents.emit(Unit)
        }
    }

    /**
     * Picks the badges shown for one group. Badges are grouped by priority and visited lowest
     * first, and each group is sorted by its rule: newest unlock, highest progress, or title. More
     * than four badges cap the pick at three, while four or fewer may fill up to four.
     */
    fun selectDisplayedBadges(badges: List<UserBadgeDto>): List<RewardListItem.RewardBadgeItem> {
        val size = badges.size
        val selectedBadges = ArrayList<UserBadgeDto>()
        for ((priority, group) in badges.groupBy { it.priority }.toSortedMap()) {
            val sortedGroup = when (priority) {
                0, 3 -> group.sortedByDescending { it.unlockedAt }
                1, 2 -> group.sortedByDescending { it.content.campaignProgressPercent }
                5 -> group.sortedBy { it.content.title }
                else -> group
            }
            // More than four badges leaves room for a "more" item, so only three are shown
            if (size > 4 && selectedBadges.size < 3) {
                // Example: six badges with two of priority 0, three of priority 1 and one of
                // priority 5 give both priority-0 badges, then the highest-progress priority-1
                // badge. The loop then stops at the priority-5 group with three chosen.
                selectedBadges.addAll(sortedGroup.take(3 - selectedBadges.size))
                continue
            }
            if (size > 4 || selectedBadges.size >= 4) {
                break
            }
            // With four or fewer badges, every priority group is added in order, so all badges are
            // shown; for example, three badges give three items.
            selectedBadges.addAll(sortedGroup.take(4 - selectedBadges.size))
        }
        return selectedBadges.map { it.toBadgeItem() }
    }

    /**
     * Reads the channel switch once, synchronously, so a later flag change takes effect only on
     * the next call.
     */
    fun startBannerObserver() {
        val channel = featureManager.getValue(
            featureFlag = FeatureFlag.PubsubUserSpecificChannelSwitch,
            fallback = null,
            clazz = PubSubChannelSwitcher::class.java,
        )
        // With the flag absent, a default switcher decides. If the user-specific channel already
        // carries point-earning events, no separate subscription is made.
        if ((channel ?: PubSubChannelSwitcher()).isEventSupported(ApiRequest.MesraPointEarningRequest)) {
            return
        }

        // Ends any earlier job and subscription before the new collection starts, so repeated
        // calls do not stack collectors.
        stopBanner()
        // Each true value subscribes to deposit events for the current account, and a value is
        // skipped while no account id is known. A false value calls stopBanner, which also cancels
        // this job, so observation ends until startBannerObserver is called again.
        bannerJob = voucherFeatureEnabled.onEach { isEnabled ->
            if (isEnabled) {
                val id = accountRepo.badgeState.value?.accountId ?: return@onEach
                setBannerController(pubsubClient.getEntity(SseSubscriber.SubscriptionEvent.Deposit(id)))
            } else {
                stopBanner()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Can be called repeatedly: the job is cancelled only if it is still active, and a null
     * controller skips the unsubscribe.
     */
    fun stopBanner() {
        if (bannerJob?.isActive == true) bannerJob?.cancel()
        bannerController?.unsubscribe()
        bannerController = null
    }

    fun saveScrollState(position: Int, scrollState: Parcelable?) {
        scrollStates[position] = scrollState
    }

    /**
     * Saves the group id only when it is not stored yet, so the stored list gains no duplicate of
     * it.
     */
    fun addVisitedBadge(badgeGroupId: String) {
        viewModelScope.launch {
            val viewedGroups = accountRepo.getViewedRewardBadgeGroup()
            if (badgeGroupId !in viewedGroups.badgeGroupIds) {
                accountRepo.saveViewedRewardBadgeGroup(viewedGroups.copy(badgeGroupIds = viewedGroups.badgeGroupIds + badgeGroupId))
            }
        }
    }

    /**
     * Saves only when at least one id is new, appending the given ids to the stored ones.
     * _noBadges is not recomputed here; it changes on the next updateNoBadgesFlag call.
     */
    fun markBadgesSeen(badgeIds: List<String>) {
        viewModelScope.launch {
            val existing = accountRepo.getViewedRewardBadges()
            if (!existing.badgeIds.containsAll(badgeIds)) {
                accountRepo.saveViewedUnlockedBadge(existing.copy(badgeIds = existing.badgeIds + badgeIds))
            }
        }
    }

    /**
     * Badges are fetched on the first call, or whenever fetchBadges is true, and even then only if
     * isRewardsFeatureOn. For example, a first call with both flags on fetches badges, and a later
     * call with the default false skips them.
     */
    fun fetchBadges(fetchBadges: Boolean = false) {
        val shouldFetchBadges = if (!fetchBadges && !isFirstFetch) false else isRewardsFeatureOn()

        isFirstFetch = false

        viewModelScope.launch {
            // Each async only calls a method that launches its own coroutine and returns, so these
            // jobs, and awaitAll below, finish without waiting for the network calls.
            val jobs = listOf(
                async { loadVoucherCount() },
                async { loadTierProgress() },
                async { refreshLoyaltyPoints() },
            )
            if (shouldFetchBadges) {
                // The combined list is discarded, so this job is not awaited below
                jobs + async { loadBadgeGroups() }
            } else {
                // No badge groups load, so none are awaited by the header cards
                _isLoadingBadgeGroups.value = false
            }
            _badgesLoading.value = !shouldFetchBadges
            jobs.awaitAll()
        }

        // Runs on the calling thread without waiting for the badge load launched above, so it
        // reflects the badges from an earlier processBadgeGroups.
        updateNoBadgesFlag()
    }

}
