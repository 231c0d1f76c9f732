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
import androidx.paging.cachedIn
import androidx.paging.map
import com.alsaria.zap.model.LoyaltyPoints
import com.alsaria.zap.model.toLoyaltyPoints
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.utils.Quintuple
import dagger.Lazy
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

@HiltViewModel
internal class MesraDealsViewModel @Inject constructor(
    sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository,
    private val rewardsRepository: RewardsRepository,
    private val rewardsUserSettingRepository: RewardsUserSettingRepository,
    private val billRepository: BillRepository,
    private val storageService: StorageService,
    private val dealsTracker: DealsTracker,
    private val featureFlags: Lazy<FeatureFlags>,
) : ViewModel() {

    /**
     * Built lazily so dealsFlow and promoIdList exist before first use, since they are declared
     * after this property.
     */
    private val dealsLiveData: LiveData<PagingData<MesraDealDomain>> by lazy {
        // The resource id is the deal's position in promoIdList, or -1 when the id is not there,
        // for example when the campaign ids have not loaded yet.
        dealsFlow.mapLatest { list ->
            list.map { it.toDeal(extractResourceId = { id -> promoIdList.indexOf(id) }) }
        }
        .cachedIn(viewModelScope)
        .asLiveData()
    }

    /**
     * Starts eagerly with null so combine-based flows can emit before the account arrives; null
     * means signed out.
     */
    private val accountFlow = sessionRepository.account
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val badgePagedFlow = MutableStateFlow<MutableList<BadgeGroupBadges>>(mutableStateListOf())

    /**
     * Shared eagerly with replay 1 so the stored limits are read once and every late collector
     * gets the same value.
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
     * Read once at creation; dismissing later does not re-emit here, so the banner hides again
     * only after the view model is recreated.
     */
    private val linkingBannerDismissedFlow = flow {
        emit(storageService.isMesraLinkingBannerDismissed)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val dealsFlow = combine(
        flow = accountFlow,
        flow2 = featureFlags.get().isPromoActiveStatus,
        flow3 = badgePagedFlow,
        flow4 = combine(
            flow = rewardsUserSettingRepository.getRewardsBadgeSection(),
            flow2 = sessionRepository.badgePaging.mapLatest { it == CommonFlowVariant.VARIANT_B },
            transform = { section, isBadgePaging -> section to isBadgePaging },
        ),
        flow5 = combine(
            flow = featureFlags.get().paymentOutage,
            flow2 = featureFlags.get().mesraAppOutage,
            transform = { payment, mesra -> payment to mesra },
        ),
        transform = { account: Account?, isActive: Boolean, badgePaging: MutableList<BadgeGroupBadges>, settings: Pair<RewardBadgeSection?, Boolean>, featureOutageSettings: Pair<FeatureOutageSetting?, FeatureOutageSetting?> ->
            Quintuple(account, badgePaging, isActive, settings, featureOutageSettings)
        }
    ).flatMapLatest { quintuple ->
        val badgeGroups = quintuple.second
        val isActive = quintuple.third
        val rewardBadgeData = quintuple.fourth
        val featureOutageSettings = quintuple.fifth

        val rewardBadgeSection = rewardBadgeData.first
        val isBadgeSettingActive = rewardBadgeData.second

        val paymentOutage = featureOutageSettings.first
        val mesraOutage = featureOutageSettings.second

        val isBadgeActive = rewardBadgeSection?.isEnabled == true && isBadgeSettingActive
        val isDynamicMesra = !badgeGroups.isNullOrEmpty()
        val isMesraOutage = mesraOutage?.enable == true

        // When the Mesra outage flag is on, no pager is built and the list is emptied, so no page
        // requests are made during the outage.
        val flow = if (isMesraOutage) {
            flowOf(PagingData.empty<MesraDealResData>())
        } else {
            val pager = Pager(
                config = PagingConfig(pageSize = MAX_ITEM, initialLoadSize = MAX_ITEM),
                pagingSourceFactory = ::PromoPagedSource
            )

            // Deals whose sid is in promoIdList are wrapped as ForYouMesraDeal; the list is read
            // per item, so ids arriving later only affect items mapped after they arrive.
            pager.flow.map { pagingData ->
                pagingData.map { mesraDeal ->
                    when(mesraDeal.sid) {
                        in promoIdList -> ForYouMesraDeal(mesraDeal)
                        else -> mesraDeal
                    }
                }
            }
        }

        // cachedIn keeps loaded pages across collectors; flatMapLatest drops the previous pager
        // whenever any combined input changes, so a new emission restarts paging from the first
        // page.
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
     * User points value of the current account
     */
    val loyaltyPointsFlow: Flow<LoyaltyPoints?> = accountFlow.map { it?.toLoyaltyPoints() }

    /**
     * Loyalty card status of the current account
     */
    val statusFlow: Flow<StatusEnum?> = accountFlow.map { it?.loyaltyCardStatus }

    private val promoIdLiveData = MutableLiveData<List<String>>()

    /**
     * Emits true once campaign ids from the "rewards_widget_payment" card are stored, false when
     * signed out or when loading fails.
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
            ?.flowOn(ApplicationDispatcher.IO)
            ?: flowOf(false)
    }

    /**
     * Reads the last campaign ids set by emptyStateTransitionFlow; before that, or when the
     * payload has none, it is an empty list.
     */
    private val promoIdList: List<String> get() = promoIdLiveData.value.orEmpty()

    /**
     * Defaults to true when signed out or on error, so the promo details state stays shown unless
     * the card explicitly disables it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val emptyStateTransitionPromoDetailsFlow = accountFlow.flatMapLatest { account ->
        rewardsRepository.multiContentCards
            .takeIf { account != null }
            ?.filter { it.value == "promo_details" }
            ?.map { it.enabled == true }
            ?.catch { emit(true) }
            ?.flowOn(ApplicationDispatcher.IO)
            ?: flowOf(true)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val mainMesraAnnouncementFlow = accountFlow.flatMapLatest { account ->
        rewardsRepository.multiContentCards
            .takeIf { account != null }
            ?.map { it.takeIf { it.value == "mesra_tab_zap_only" } }
            ?: flowOf(null)
    }.map { cards ->
        cards?.content?.cards?.let {
            // windowEnd is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; a missing or unparseable
            // value gives null instead of failing.
            val windowEnd = it.firstOrNull()?.payload?.windowEnd?.let { it.toDate(FORMAT_yyyy_MM_dd_HH_mm_ss)?.toMillis() }
            if (BuildConfig.DEBUG) {
                val dateTime = windowEnd?.toDate()?.toDateTimeString()
                logt { "windowEnd: $dateTime" }
            }
            it.firstOrNull()?.payload?.displayContent?.mapNotNull { announcement ->
                val announcementType = runCatching {
                    // An unknown announcement type falls back to GENERAL_INFORMATION instead of
                    // dropping the announcement.
                    MesraTabAnnouncementType.from(announcement.type)
                }.getOrDefault(MesraTabAnnouncementType.GENERAL_INFORMATION)
                // Announcements without a description are skipped by mapNotNull.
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
        flow3 = featureFlags.get().isCardLinkingActive,
        flow4 = linkingBannerDismissedFlow,
        transform = { account: Account?, settings: MesraLinkingBannerSettings?, canLink: Boolean, dismissed: Boolean ->
            val isIssued = account?.loyaltyCardStatus == StatusEnum.ISSUED
            val maxPoints = settings?.maxPointsToShowLinkPhysical ?: 0
            val balance = account?.loyaltyTotalBalance
            if (isIssued && balance != null && !dismissed) {
                // With maxPoints 500, a balance of 300 offers linking if linking is enabled; a
                // balance of 800, or linking turned off, offers activation. Missing settings make
                // maxPoints 0, so only a zero or negative balance can offer linking.
                if (balance.toInt() <= maxPoints && canLink) {
                    MesraLinkingBannerType.LINK_CARD
                } else {
                    MesraLinkingBannerType.ACTIVATE_CARD
                }
            } else {
                // No banner when the card is not issued, the balance is unknown or the banner was
                // dismissed.
                null
            }
        },
    )

    /**
     * Only the first announcement's end time and text are used, and take(1) stops after the first
     * value, so later card updates are ignored.
     */
    val mesraAnnouncementFlow = mainMesraAnnouncementFlow
        .mapLatest { it }
        .map { it.firstOrNull() }
        .map { it?.windowEnd to it?.description }
        .take(1)

    fun trackBannerDismissed(
        bannerText: String?,
        bannerEndTimestamp: Long?,
    ) {
        viewModelScope.launch {
            // The dismissed flag is stored before the tracking event is sent, inside one coroutine
            // so the two keep that order.
            storageService.setIsMesraLinkingBannerDismissed(true)
            dealsTracker.trackMesraLinkingBannerDismissed(
                bannerText = bannerText,
                bannerEnd = bannerEndTimestamp?.toDate()?.toDateTimeString(),
            )
        }
    }

    fun trackMesraAnnouncementDismissed(
        bannerText: String?,
        bannerEnd: Long?,
    ) {
        dealsTracker.trackMesraAnnouncementClosed(bannerText, bannerEnd)
    }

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
        // Every branch returns pagingData unchanged, so the outage and badge flags have no effect
        // on the list for now.
        mesraOutage?.enable == true || paymentOutage?.enable == true || isPromoActive -> {
            pagingData
        }

        else -> pagingData
    }

    fun refreshActiveBadgeGroups(hasEarnedBadgesState: Boolean = false) {
        viewModelScope.launch {
            // Only replaces the badge groups when hasEarnedBadgesState is true; otherwise the
            // loaded result is discarded.
            flowOf(EmptyPagingInfo::class)
                .take(1)
                .mapBadgeGroupIds(accountRepository)
                .collect { pagingData ->
                    if (hasEarnedBadgesState) {
                        // A non-empty badge list counts as dynamic Mesra in dealsFlow, and the
                        // update rebuilds the pager.
                        badgePagedFlow.update { pagingData.toMutableStateList() }
                    }
                }
        }
    }

    fun setPromoActiveStatus() {
        viewModelScope.launch {
            storageService.setIsPromoActiveStatus = true
        }
    }

    fun isMyPointDashboardShown(): String {
        return storageService.isMyPointDashboardShown
    }

    fun myPointDashboardShown(isShow: String) {
        storageService.myPointDashboardShown(isShow)
    }

    companion object {
        private const val MAX_ITEM = 10
        private const val FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
    }
}
