/*
 * Builds the rewards and deals screen: Mesra points balance, membership tier, card status, the
 * Mesra barcode, linking banners and a paged list of deal catalogues with nested badge, icon and
 * reward-card rows. onViewCreated subscribes to the view model's flows, each tied to the view
 * lifecycle, and each emission is routed to a bind or update method that writes the views. A
 * MotionLayout header collapses and expands as the catalogue list reaches its ends, and
 * pull-to-refresh works only while the header is expanded. The card flags isCardLinked and
 * isCardActivated come from a collector started in bindLoyaltyPoints and later decide which banner
 * or snackbar is shown. Taps go to analytics and the home navigation listener.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.navigateIfReachable
import theme.resolveColor
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.navigation.NavigationView
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.BadgeEvent
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.analytics.events.MesraActivationEvent
import com.alsaria.zap.analytics.events.MesraBarcodeEvent
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.barcodefullscreen.MesraBarcodeFullScreenBottomSheetDialogFragment
import com.alsaria.zap.databinding.FragmentMesraDealsV3Binding
import com.alsaria.zap.deals.main.adapter.BadgeGroupsAdapter
import com.alsaria.zap.deals.main.adapter.CataloguesAdapter
import com.alsaria.zap.deals.main.adapter.DealCataloguesAdapter
import com.alsaria.zap.deals.main.adapter.RewardMultiContentCardsAdapter
import com.alsaria.zap.deals.main.adapter.RewardsActionButtonAdapter
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.model.LoyaltyPoints
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.ShortcutBanner
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchWhenResumed
import ui.loadImage
import extensions.loadQrBitmap
import app.ui.showSnackbarOnView
import ui.startPulseAnimation
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.membership.MesraPointEarningStatus
import my.setel.tooltip.Tooltip
import rewards2.MembershipTier
import rewards2.RewardsHeader
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

/**
 * Every view update runs on the main thread from collectors launched in
 * viewLifecycleOwner.lifecycleScope, so they stop when the view is destroyed while the adapters
 * and flags below stay with the fragment instance.
 */
class MesraDealsFragment : BaseScreenFragment(R.layout.fragment_mesra_deals_v3) {

    /**
     * Held so that a barcode tooltip already on screen can be dismissed before a new one is
     * created, and when a point-earning result arrives.
     */
    private var tooltip: Tooltip? = null

    internal val binding: FragmentMesraDealsV3Binding by viewBinding(FragmentMesraDealsV3Binding::bind)

    /**
     * Supplies every flow collected in onViewCreated and receives the refresh, badge, banner and
     * scroll-state calls made from this fragment.
     */
    public override val viewModel: MesraDealsViewModel by viewModels()

    /**
     * Reads homeNavigationListener on every access rather than keeping a reference.
     */
    internal val navigator: NavigationView
        get() = navigationListener.homeNavigationListener

    /**
     * Built when the fragment is constructed, before any view exists, and handed to
     * dealCataloguesAdapter, which shows these badge rows inside the catalogue list; its list is
     * filled from rewardCardsState.
     */
    private val badgeGroupsAdapter: BadgeGroupsAdapter = BadgeGroupsAdapter(
        onBadgeClick = ::handleBadgeGroupClicked,
        onHighlightBadgeClick = ::handleBadgesSelected,
    )

    /**
     * Catalogue icon row, fed by cachedPagingFlow; a tap opens that catalogue, tagged with the
     * deals main page as its source.
     */
    private val cataloguesAdapter: CataloguesAdapter = CataloguesAdapter { model ->
        navigationListener.homeNavigationListener.showCatalog(
            source = SourceEnum.DEALS_MAIN_PAGE,
            catalogId = model.id,
            catalogName = model.title,
        )
    }

    /**
     * Card taps pass the URL and screen name straight to the view model; the cards come from
     * multiContentCards through DealCardsFlow.
     */
    private val rewardMultiContentCardsAdapter: RewardMultiContentCardsAdapter =
        RewardMultiContentCardsAdapter { url, screenName ->
            viewModel.openRewardUrl(url, screenName)
        }

    /**
     * Outer adapter of the catalogue RecyclerView. It takes the three adapters above, so it must
     * stay declared after them, because property initializers run in declaration order. Deal taps
     * are tagged with the catalogue page as source, while "view more" uses the deals main page.
     * Its loadStateFlow drives the refresh spinner, and its scroll callback goes to
     * saveScrollState.
     */
    internal val dealCataloguesAdapter: DealCataloguesAdapter = DealCataloguesAdapter(
        onViewMoreClick = { model ->
            navigationListener.homeNavigationListener.showCatalog(
                source = SourceEnum.DEALS_MAIN_PAGE,
                catalogId = model.id,
                catalogName = model.title,
            )
        },
        catalogueIconsAdapter = cataloguesAdapter,
        badgeGroupAdapter = badgeGroupsAdapter,
        rewardCardsAdapter = rewardMultiContentCardsAdapter,
        onDealClick = { model ->
            navigationListener.homeNavigationListener.showDealDetails(SourceEnum.CATALOGUE_PAGE, model.id)
        },
        onBadgesViewMoreClick = {
            navigationListener.homeNavigationListener.showBadgeGallery()
        },
        onScrollStateChanged = ::saveScrollState,
    )

    /**
     * Maps each header button variant to an action; any variant not listed here does nothing when
     * tapped.
     */
    private val rewardsActionButtonAdapter: RewardsActionButtonAdapter = RewardsActionButtonAdapter { button ->
        when (button) {
            is RewardsHeader.Badges -> navigationListener.homeNavigationListener.showBadgeGallery()
            is RewardsHeader.Empty -> {
                navigationListener.homeNavigationListener.showMesraPointsHistory()
                // The points-history tap is logged with the current account id after navigation
                // has been requested.
                analyticManager.trackEventModel(LoyaltyEvent.MesraPointsHistoryClicked(viewModel.currentAccountId))
            }

            is RewardsHeader.MesraRedemption -> onRedeemButtonClicked(button.redeemButton, "button")
            is RewardsHeader.Vouchers -> navigationListener.homeNavigationListener.showVouchers(EventValue.SOURCE_DEALS_HOME)
            else -> Unit
        }
    }

    /**
     * True while the MotionLayout rests on R.id.start. It is a fragment field, so it outlives the
     * view, and onViewCreated uses it to put a new view back into the collapsed state.
     */
    private var isMotionExpanded = true

    /**
     * Both card flags start false and are written only by the mesraCardStateFlow collector in
     * bindLoyaltyPoints. Until its first emission, redeem and banner decisions treat the card as
     * not linked and not activated.
     */
    internal var isCardLinked = false
    internal var isCardActivated = false

    /**
     * Set by the outageState collector. While true, the new-vouchers collector leaves
     * textMaintenance alone, so the outage message is not replaced.
     */
    private var isDealsOutage = false

    /**
     * The running card-state collector, kept so bindLoyaltyPoints can cancel it before starting
     * another.
     */
    private var cardStateJob: Job? = null

    /**
     * Setup order matters: saved scroll states reach the adapter, the transition listener is
     * installed before the collapsed state is restored, the list and refresh controls are wired,
     * and then every flow is collected. flowWithLifecycle runs each collector only while the view
     * lifecycle is at least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds top padding equal to the status and navigation bar insets so the header does not
        // sit under the system bars.
        binding.layoutMotion.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        // Passes the view model's saved per-row scroll positions to the adapter. saveScrollState
        // writes them back whenever a nested list stops scrolling, so they survive view
        // recreation.
        dealCataloguesAdapter.restoreSavedStates(viewModel.scrollStates)

        binding.layoutMotion.setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

                // The header counts as expanded only when the transition lands on R.id.start.
                // Swipe-to-refresh is turned off in any other resting state.
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    isMotionExpanded = currentId == R.id.start
                    binding.refreshLayout.isEnabled = isMotionExpanded
                    updateMotionButtonState()
                }

                // Drops the overlay to elevation 0 as soon as any transition begins and recomputes
                // whether "more deals" can be tapped.
                override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                    binding.overlayLayout.translationZ = 0f
                    updateMotionButtonState()
                }

                override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
                    // no-op
                }
            },
        )

        // Recreates a collapsed header: progress 1 jumps straight to the end state, and the menu
        // transition is then disabled until the scroll listener enables it again at a list edge.
        if (!isMotionExpanded) {
            binding.layoutMotion.setProgress(1f)
            binding.layoutMotion.enableTransition(R.id.board_motion_menu, false)
        }

        binding.recyclerViewCatalog.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dealCataloguesAdapter

            // The header transition is enabled only when the list cannot scroll any further in the
            // current direction. For example, with dy = 12 and rows still below, it stays
            // disabled, and once the bottom is reached canScrollVertically(1) is false and it is
            // enabled. dy of 0 counts as upward, so the top edge is what matters then.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val scrollingDown = dy > 0
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    val canScrollDown = recyclerView.canScrollVertically(1)

                    if (scrollingDown) {
                        binding.layoutMotion.enableTransition(R.id.board_motion_menu, !canScrollDown)
                    } else {
                        binding.layoutMotion.enableTransition(R.id.board_motion_menu, !canScrollUp)
                    }
                }
            })
        }

        binding.refreshLayout.run {
            // A swipe refreshes both paging adapters and refetches badges through refreshDeals.
            setOnRefreshListener(::refreshDeals)
            setColorSchemeResources(R.color.orange)
        }

        // toolbar button
        binding.buttonToolbarHistory.setOnClickListener(LoyaltyClickListener(800L, this))

        // Installs the click listener, then sets the initial clickability from the current item
        // count and motion progress.
        binding.textMoreDealsForYou.run {
            setOnClickListener(RefreshClickListener(800L, this@MesraDealsFragment))
            updateMotionButtonState()
        }

        binding.firstList.apply {
            adapter = rewardsActionButtonAdapter
        }

        // Each emission is a pair of the points (null while loading) and whether the
        // expiring-points line may be shown.
        viewModel.loyaltyPointsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (loyaltyPoints, showExpiringPoint) ->
                bindLoyaltyPoints(loyaltyPoints, showExpiringPoint)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Destructured as tier, loading flag and whether membership should be shown; see
        // bindMembershipTier for how the three combine.
        viewModel.userTiers
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (membership, isLoading, showMembership) ->
                bindMembershipTier(membership, isLoading, showMembership)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.cachedPagingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingData ->
                cataloguesAdapter.submitData(pagingData)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // One collector is created per view, and every page the view model emits goes through it
        // instead of being submitted to the adapter here.
        val dealsCollector = PagingDataCollector(this)
        viewModel.pagedDeals
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingData ->
                dealsCollector.collect(pagingData)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Recomputes the spinner, error handling, button clickability and section visibility on
        // every load-state change of the catalogue list.
        dealCataloguesAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loadStates ->
                handleLoadStates(loadStates)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // textMaintenance is shared by the outage notice and the new-vouchers notice. An outage
        // shows the notice in primary colour and hides the whole catalogue list, and clearing the
        // outage hides the notice and shows the list again.
        viewModel.outageState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showDealsOutage ->
                isDealsOutage = showDealsOutage
                binding.textMaintenance.run {
                    isVisible = showDealsOutage
                    text = getString(R.string.sg_rewards_label_deal_maintenance)
                    setTextColor(this.resolveColor(R.attr.colorPrimary))
                    setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.noti_hori_inf, 0, 0)
                }
                binding.recyclerViewCatalog.isVisible = !showDealsOutage
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Null values are skipped. While an outage is active this collector leaves the views
        // alone. Otherwise it toggles the notice with the new-vouchers text and always shows the
        // list.
        viewModel.newVouchersVisited.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasNewVisitedVouchersFlow ->
                if (isDealsOutage) return@onEach
                binding.textMaintenance.run {
                    isVisible = hasNewVisitedVouchersFlow
                    text = getString(R.string.sg_rewards_label_new_visited)
                    setTextColor(this.resolveColor(R.attr.colorPrimaryEx))
                    setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.verification, 0, 0)
                }
                binding.recyclerViewCatalog.isVisible = true
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.linkingBanner
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { linkingBannerType ->
                handleLinkingBanner(linkingBannerType)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.rewardCardsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { redeemButton ->
                updateRedeemButton(redeemButton)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.banners
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { notificationBannerType ->
                updateNotificationBanner(notificationBannerType)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.mesraBarcodeState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                updateBarcode(uiState)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Every refresh event shows the barcode tooltip again, replacing any one already showing.
        viewModel.refreshEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { _ ->
                showBarcodeTooltip()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each scan result closes the full-screen barcode and tooltip before navigating; see
        // handlePointEarning.
        viewModel.pointEarnings
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { earning ->
                handlePointEarning(earning)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // refreshDeals runs only when the internet-outage view was visible before this emission
        // and the new state is WifiState.Available. The visibility updates that follow read
        // connectivityManager.isConnected() rather than the emitted state.
        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { wifiState ->
                if (binding.viewInternetOutage.isVisible && wifiState is WifiState.Available) {
                    refreshDeals()
                }
                binding.viewInternetOutage.setStatus(wifiState)
                binding.viewInternetOutage.isVisible = connectivityManager.isConnected()
                binding.layoutDealsContent.isVisible = connectivityManager.isConnected().not()
                binding.layoutMembershipInfo.isVisible = connectivityManager.isConnected().not()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // DealCardsFlow wraps the view model's multi-content cards, and every list it emits
        // replaces the reward cards adapter's contents.
        DealCardsFlow(viewModel.multiContentCards)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { redeemCards ->
                rewardMultiContentCardsAdapter.submitList(redeemCards)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each emitted URL is opened either as an in-app deeplink page or in a web view, as the
        // navigation listener decides.
        viewModel.messageEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { url ->
                navigationListener.showDeeplinkPageOrWebView(url)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The badges title is updated before the badge list is submitted, so each emission applies
        // both together.
        viewModel.rewardCardsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (redeemBadges, viewAll) ->
                dealCataloguesAdapter.setBadgesTitle(viewAll)
                badgeGroupsAdapter.submitList(redeemBadges)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.cardsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { membershipCardButton ->
                rewardsActionButtonAdapter.submitList(membershipCardButton)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Emits the card status plus whether unfreezing is offered; both go to updateCardStatus.
        viewModel.statusFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (cardStatus, isUnfreeze) ->
                updateCardStatus(cardStatus, isUnfreeze)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Calls the lifecycle callbacks directly. Becoming visible replays onResume only if the
     * fragment is already resumed, while becoming hidden always runs onPause and so stops the
     * banner observer.
     */
    fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onResume()
            }
        } else {
            onPause()
        }
    }

    /**
     * Each resume refetches badges and restarts the banner observer; onPause stops it again, so
     * the two must stay paired.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchBadges()
        viewModel.startBannerObserver()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopBanner()
    }

    /**
     * Both paging adapters are refreshed before onRefreshRequested, which may stop the spinner
     * right away during maintenance.
     */
    private fun refreshDeals() {
        dealCataloguesAdapter.refresh()
        cataloguesAdapter.refresh()
        onRefreshRequested()
    }

    private suspend fun handleLoadStates(loadStates: CombinedLoadStates) {
        // The spinner shows while either the refresh or the append load is in progress. An error
        // that is not a PagingException, or one without a domainError, is not passed on. Example:
        // refresh NotLoading with append Error(PagingException) sends the append error's
        // domainError to handleError.
        val isLoading =
            loadStates.refresh is LoadState.Loading ||
                loadStates.append is LoadState.Loading
        binding.refreshLayout.isRefreshing = isLoading

        // The refresh error is unwrapped into a domain error, falling back to the append error
        // when the refresh succeeded.
        if (loadStates.refresh is LoadState.Error || loadStates.append is LoadState.Error) {
            val domainError = (
                ((loadStates.refresh as? LoadState.Error) ?: (loadStates.append as? LoadState.Error))
                    ?.error as? PagingException
                )?.domainError
            if (domainError != null) {
                viewModel.handleError(domainError)
            }
        }
        // Runs after every load-state change so the "more deals" button and the second section
        // follow the adapter's item count; the section's alpha is 0 while the list is empty.
        updateMotionButtonState()
        setMotionSectionVisible(dealCataloguesAdapter.itemCount > 0)
    }

    /**
     * A missing flag value counts as no maintenance. During maintenance the spinner is cleared
     * right after the badge fetch is requested; otherwise handleLoadStates clears it when loading
     * ends.
     */
    private fun onRefreshRequested() {
        val isMaintenance =
            featureManager.getValue(
                featureFlag = FeatureFlag.DealsOutage,
                clazz = FeatureOutageSetting::class.java,
            )?.enable ?: false

        viewModel.fetchBadges(fetchBadges = true).also {
            if (isMaintenance) binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Shows or hides the catalogue section by changing its alpha in the start constraint set.
     */
    private fun setMotionSectionVisible(isShow: Boolean) {
        // Cloning the current start set keeps every other constraint, so only second_section's
        // alpha changes. Alpha 0 hides the section but it still takes up layout space.
        val contentMotionSceneId = R.id.start

        val constraintSet =
            ConstraintSet().apply {
                clone(binding.layoutMotion.getConstraintSet(contentMotionSceneId))
                val alpha = if (isShow) 1.0f else 0.0f
                val menuId = R.id.second_section
                setAlpha(menuId, alpha)
            }
        binding.layoutMotion.updateState(contentMotionSceneId, constraintSet)
    }

    /**
     * Clickable only while the header progress is below 1 and the list has items. Example:
     * progress 0 with 5 items is clickable, and progress 1 or an empty list is not.
     */
    private fun updateMotionButtonState() = with(binding) {
        val hasItems = dealCataloguesAdapter.itemCount > 0
        val isAnimating = layoutMotion.progress < 1f
        textMoreDealsForYou.isClickable = isAnimating && hasItems
    }

    /**
     * Null points show the loading text in the header, while the balance lines fall back to "0"
     * points and a zero RM amount. The expiring line shows only when the caller allows it and
     * points expire within three months. Locale.US grouping formats 12500 as "12,500", and a
     * missing expiry date becomes an empty string.
     */
    private fun bindLoyaltyPoints(loyaltyPoints: LoyaltyPoints?, showExpiringPoint: Boolean) {
        // if loyaltyBalance is null, we show as a loading
        binding.firstText.text = loyaltyPoints?.balanceText() ?: getString(R.string.state_loading)

        val balanceTxt = getString(
            R.string.sg_rewards_label_available_points,
            loyaltyPoints?.balanceText("0") ?: "0",
        )

        val balanceRmTxt = getString(
            R.string.sg_rewards_label_points_balance_rm,
            (loyaltyPoints?.loyaltyBalanceInRM ?: BigDecimal.ZERO).formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
            ),
        )

        binding.includedLayout.balanceText.text = balanceTxt
        binding.includedLayout.balanceRmText.text = balanceRmTxt
        binding.includedLayout.expiringText.run {
            isVisible =
                showExpiringPoint &&
                    loyaltyPoints?.isPointExpiringWithin3Months() ?: false
            if (isVisible) {
                val loyaltyExpiringPoint = NumberFormat.getInstance(Locale.US).format(
                    loyaltyPoints?.loyaltyExpiringPoints,
                )
                val remapExpiringDate = loyaltyPoints
                    ?.loyaltyExpiringDate
                    ?.formatDateOnly()

                text = getString(R.string.sg_rewards_label_points_expiring_alert, loyaltyExpiringPoint, remapExpiringDate ?: "")
                setOnClickListener(MesraSettingsClickListener(800L, this@MesraDealsFragment))
            }
        }

        // A new collector is launched on every points emission and the previous one is cancelled
        // first, so only one updates the linked and activated flags; it lives only as long as the
        // view.
        cardStateJob?.cancel()
        // collectLatest keeps only the latest card state, and the job is tied to the view scope so
        // it ends with the view.
        cardStateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mesraCardStateFlow.collectLatest { (isLinked, isActivated) ->
                isCardLinked = isLinked
                isCardActivated = isActivated
            }
        }
    }

    /**
     * The background stays visible while loading or when membership is shown. The divider pulse
     * runs only while loading and is cleared otherwise. When membership is hidden the method
     * returns before the tier image, texts and click listener are touched.
     */
    private fun bindMembershipTier(tier: MembershipTier?, showLoading: Boolean, showMembership: Boolean) =
        with(binding) {
            viewBackgroundMembershipInfo.isVisible = showLoading || showMembership
            groupMembershipTier.isVisible = showMembership
            groupMembershipTierSkeleton.isVisible = showLoading

            listOf(thirdDivider, secondDivider).forEach { divider ->
                if (showLoading) {
                    divider.startPulseAnimation()
                } else {
                    divider.clearAnimation()
                }
            }

            if (!showMembership) {
                return@with
            }

            // Both Glide callbacks return true, which tells Glide the listener handled the result
            // and the target must not be updated. On success the drawable is set only once the
            // fragment is resumed, and on failure the image view keeps whatever it showed before.
            imageTier.loadImage(
                url = tier?.icon,
                listener = object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        launchWhenResumed { imageTier.setImageDrawable(resource) }
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return true
                    }
                },
            )
            // A tier without a fuel multiplier fills that slot with an empty string.
            sixthText.text = getString(R.string.fuel_draw_title_multiplier, tier?.title, tier?.fuelMultiplier?.toString() ?: "")
            // The instruction line is hidden whenever the tier has no instruction or only blank
            // text.
            fifthText.run {
                val instruction = tier?.instruction
                text = instruction
                isVisible = instruction.isNullOrBlank().not()
            }
            layoutMembershipInfo.run {
                // The listener captures this tier, so each membership emission installs a new
                // listener with the latest tier.
                setOnClickListener(RewardBannerClickListener(800L, this@MesraDealsFragment, tier))
            }
        }

    /**
     * Logs the group tap, records the group as visited in the view model, and opens the badge
     * gallery at that group.
     */
    internal fun handleBadgeGroupClicked(id: String, title: String) {
        analyticManager.trackEventModel(
            BadgeEvent.RewardBadgeSectionGroupClick(
                badgeGroupId = id,
                badgeGroupName = title,
            ),
        )
        viewModel.addVisitedBadge(id)
        navigationListener.homeNavigationListener.showBadgeGallery(id)
    }

    /**
     * A list of zero or one id counts as a single badge. ["a"] opens details for "a", an empty
     * list opens details with an empty id, and ["a","b"] opens the gallery at id, or at an empty
     * id when id is null. All ids are marked seen before navigating.
     */
    internal fun handleBadgesSelected(ids: List<String>, id: String?, titles: List<String>) {
        val singleBadge = ids.size <= 1
        analyticManager.trackEventModel(
            BadgeEvent.RewardBadgeSectionHighlightClick(
                badgeIds = ids,
                badgeTitles = titles,
                totalBadges = ids.size,
            ),
        )
        viewModel.markBadgesSeen(ids)
        if (singleBadge) {
            navigationListener.homeNavigationListener.showBadgeDetailsFlow(ids.firstOrNull() ?: "")
        } else {
            navigationListener.homeNavigationListener.showBadgeGallery(id.orEmpty())
        }
    }

    /**
     * A button that is not redeemable returns before anything is tracked. The branches are checked
     * in order: an active card starts redemption, ACTIVATE_CARD shows the activate snackbar, and
     * LINK_CARD shows the same snackbar only when the card is linked but not activated. Every
     * other case offers linking.
     */
    internal fun onRedeemButtonClicked(
        redeemButton: RedeemButtonState,
        source: String,
    ) {
        if (!redeemButton.isRedeemable) return
        analyticManager.trackEventModel(
            RewardBannerEvent.RedeemPointClick(
                source = source,
                page = "rewards",
                userId = viewModel.currentAccountId,
            ),
        )
        when {
            redeemButton.isCardActive -> startRedemption(EventValue.SOURCE_MESRA)
            redeemButton.mesraLinkingBannerType === MesraLinkingBannerType.ACTIVATE_CARD -> showLinkCardSnackbar()
            redeemButton.mesraLinkingBannerType === MesraLinkingBannerType.LINK_CARD &&
                isCardLinked &&
                !isCardActivated -> {
                showLinkCardSnackbar()
            }

            else -> showUnlinkCardSnackbar()
        }
    }

    /**
     * An activated card sends the layout back to its start state. Otherwise the banner text and
     * listeners are set for activation, and mainMotionLayout moves to its end once the banner has
     * been laid out; doOnLayout runs at once if layout is already complete.
     */
    internal fun showActivateBanner() {
        if (isCardActivated) {
            showMesraBanner()
        } else {
            with(binding) {
                thirdText.run {
                    text = getString(R.string.user_rewards_no_card_description)
                }
                emptyText.run {
                    text = getString(R.string.button_activate)
                    setOnClickListener(MesraLinkingBannerActivateListener(800L, this@MesraDealsFragment))
                }
                buttonCloseMesraBanner.setOnClickListener(MesraLinkingBannerCloseListener(800L, this@MesraDealsFragment))
                mesraBanner.doOnLayout {
                    mainMotionLayout.transitionToEnd()
                }
            }
        }
    }

    /**
     * A linked card hands off to showActivateBanner, so a card that is both linked and activated
     * ends in showMesraBanner. An unlinked card gets the link text and a different close listener
     * from the activation path.
     */
    private fun showLinkBanner() {
        if (isCardLinked) {
            showActivateBanner()
        } else {
            with(binding) {
                thirdText.run {
                    text = getString(R.string.rewards_link_card_description)
                }
                emptyText.run {
                    text = getString(R.string.text_link_card)
                    setOnClickListener(MesraLinkingBannerLinkListener(800L, this@MesraDealsFragment))
                }
                buttonCloseMesraBanner.setOnClickListener(MesraLinkingBannerDismissListener(800L, this@MesraDealsFragment))
                mesraBanner.doOnLayout {
                    mainMotionLayout.transitionToEnd()
                }
            }
        }
    }

    /**
     * Moves mainMotionLayout back to its start state, the opposite of the end transition used by
     * the link and activate banners, after the banner has been laid out.
     */
    internal fun showMesraBanner() {
        binding.mesraBanner.doOnLayout {
            binding.mainMotionLayout.transitionToStart()
        }
    }

    internal fun startMesraActivation(source: EventValue) {
        analyticManager.trackEventModel(MesraActivationEvent.ShowActivationPage(source))
        navigationListener.homeNavigationListener.navigateToActivation()
    }

    /**
     * Logged as a plain event whose source parameter is the EventValue's string form, and then the
     * redemption screen is opened.
     */
    private fun startRedemption(source: EventValue) {
        analyticManager.trackEvent(EventName.MESRA_REDEMPTION_START, mapOf(EventParam.SOURCE to source.toString()))
        navigationListener.homeNavigationListener.showMesraRedemption()
    }

    internal fun onSwitchPhysicalCard() {
        analyticManager.trackEvent(
            EventName.MESRA_SWITCH_PHYSICAL,
            mapOf(EventParam.SOURCE to EventValue.FROM_REWARDS),
        )
        navigationListener.homeNavigationListener.showSwitchPhysical()
    }

    /**
     * MAINTENANCE shows the maintenance view and hides the info banner. REWARD_INFO_BANNER hides
     * maintenance and may show the info banner. Null or any other type hides both.
     */
    private fun updateNotificationBanner(type: NotificationBannerType?) {
        when (type) {
            NotificationBannerType.MAINTENANCE -> {
                binding.includedLayout.notificationMaintenance.isVisible = true
                binding.includedLayout.notificationBanner.isVisible = false
            }

            NotificationBannerType.REWARD_INFO_BANNER -> {
                showNotificationMaintenance()
            }

            else -> {
                binding.includedLayout.notificationMaintenance.isVisible = false
                binding.includedLayout.notificationBanner.isVisible = false
            }
        }
    }

    /**
     * The frozen-card message is rebuilt on every call but shown only for TEMPORARILYFROZEN.
     * FROZEN switches to the dark card image, fades content to 0.1 alpha and shows the unfreeze
     * button only when unfreezing is offered. Without that offer, both the action label and the
     * click action are null.
     */
    private fun updateCardStatus(cardStatus: StatusEnum?, showUnfreeze: Boolean) {
        with(binding.includedLayout) {
            val actionLabel = if (showUnfreeze) getString(R.string.text_unfreeze_card) else null
            val action: ((Any?) -> Unit)? = if (showUnfreeze) this@MesraDealsFragment::onUnfreezeClicked else null
            notificationView.run {
                showMessage(NotificationStyle.Warning, getString(R.string.error_request_payment_card_frozen), actionLabel, action)
                isVisible = cardStatus == StatusEnum.TEMPORARILYFROZEN
            }
            val isFrozen = cardStatus == StatusEnum.FROZEN
            val cardImage = if (isFrozen) R.drawable.img_aspire_dark else R.drawable.img_aspire_light
            val contentAlpha = if (isFrozen) 0.1f else 1.0f
            groupCardFrozen.isVisible = isFrozen
            unfreezeButton.run {
                isVisible = isFrozen && showUnfreeze
                setOnClickListener(FunctionClickListener(800L, action))
            }
            cardImageId.setImageResource(cardImage)
            cardContentId.alpha = contentAlpha
        }
    }

    /**
     * The argument is ignored. Navigation goes to Mesra settings through navigateIfReachable.
     */
    private fun onUnfreezeClicked(id: Any?) {
        findNavController().navigateIfReachable(
            NavGraphHomeDirections.actionGlobalMesraSettingsFragment(),
        )
    }

    /**
     * The icon is tinted blue only for an active card, is enabled only when redemption is
     * possible, and its listener gets the whole state so the tap can be decided from it.
     */
    private fun updateRedeemButton(redeemButton: RedeemButtonState) {
        val redeemButtonColor = ContextCompat.getColor(
            requireContext(),
            when {
                redeemButton.isCardActive -> R.color.button007bff
                else -> R.color.gray_D1D1D1
            },
        )
        binding.thirdIcon.setColorFilter(redeemButtonColor, PorterDuff.Mode.SRC_IN)
        binding.thirdIcon.run {
            isEnabled = redeemButton.isRedeemable
            setOnClickListener(
                MesraToolbarClickListener(
                    800L,
                    this@MesraDealsFragment,
                    redeemButton,
                ),
            )
        }
    }

    /**
     * The barcode layout follows canShowMesraBarcode. A QR bitmap is generated only when that
     * check passes and a card number exists, deferred with post so it runs on a later turn of the
     * main thread instead of inside the collector.
     */
    private fun updateBarcode(rule: MesraBarcodeRule) {
        binding.includedLayout.layoutBarcode.isVisible = rule.canShowMesraBarcode()
        binding.includedLayout.imageBarcode.apply {
            rule.cardNumber?.takeIf { rule.canShowMesraBarcode() }?.let { cardNumber ->
                post {
                    loadBarcode(this, cardNumber)
                }
            }
        }
    }

    /**
     * The encoded text is the card number with the app suffix added by CardUtils, while both
     * callbacks receive the plain number.
     */
    private fun loadBarcode(imageView: ImageView, cardNumber: String) {
        imageView.loadQrBitmap(
            CardUtils.addAppSuffixToMesraNumber(cardNumber),
            { bitmap -> onBarcodeLoaded(imageView, cardNumber, bitmap) },
            { exception -> onBarcodeLoadFailed(imageView, exception) },
        )
    }

    /**
     * After the bitmap is shown, the view model starts its outage check, and a tap opens the
     * full-screen barcode for the plain card number.
     */
    private fun onBarcodeLoaded(imageView: ImageView, cardNumber: String, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        viewModel.launchOutageCheck()
        imageView.setOnClickListener(MesraBarcodeClickListener(800L, cardNumber, this@MesraDealsFragment))
    }

    /**
     * Only the image view is hidden, and the surrounding barcode layout keeps the visibility
     * updateBarcode gave it.
     */
    private fun onBarcodeLoadFailed(imageView: ImageView, exception: Exception) {
        imageView.isVisible = false
    }

    /**
     * Null and any other type both return the header to its start state.
     */
    private fun handleLinkingBanner(linkingBanner: MesraLinkingBannerType?) {
        when (linkingBanner) {
            MesraLinkingBannerType.LINK_CARD -> showLinkBanner()
            MesraLinkingBannerType.ACTIVATE_CARD -> showActivateBanner()
            else -> showMesraBanner()
        }
    }

    /**
     * Closes the full-screen barcode sheet if it is open in the child fragment manager. It uses
     * dismissAllowingStateLoss so this also works after the state has been saved. Then it removes
     * the tooltip and logs the scan with the card fields of the current barcode state. Only
     * SUCCESSFUL refetches badges and shows the points earned, and every other status opens Mesra
     * management.
     */
    private fun handlePointEarning(earning: MesraPointEarning) {
        childFragmentManager
            .findFragmentByTag("MesraBarcodeFullScreenBottomSheetDialogFragment")
            ?.run { (this as MesraBarcodeFullScreenBottomSheetDialogFragment).dismissAllowingStateLoss() }
        tooltip?.dismiss()

        analyticManager.trackEventModel(
            MesraBarcodeEvent.MesraBarcodeScanStatus(
                scanStatus = earning.status,
                cardNumber = viewModel.mesraBarcodeState.value.cardNumber,
                cardStatus = viewModel.mesraBarcodeState.value.cardStatus,
                amount = earning.amount,
                pointsAmount = earning.pointsAmount,
            ),
        )

        when (earning.status) {
            MesraPointEarningStatus.SUCCESSFUL -> {
                viewModel.fetchBadges()
                navigationListener.homeNavigationListener.showMesraPointEarned(earning)
            }

            else -> navigationListener.homeNavigationListener.showManageMesra()
        }
    }

    private fun onActivateSnackbarAction() {
        analyticManager.trackEventModel(RewardBannerEvent.MesraCardLinkingToastActivate)
        startMesraActivation(EventValue.SOURCE_MESRA)
    }

    /**
     * Nothing happens when the banner is null or its URL is null or blank.
     */
    private fun onNotificationBannerClicked(shortcutAction: ShortcutBanner?, label: String) {
        val path = shortcutAction?.url
        if (!path.isNullOrBlank()) {
            navigationListener.showDeeplinkPageOrWebView(path)
        }
    }

    /**
     * The tooltip is bound to the view lifecycle, centred above the barcode image and raised by
     * 5dp. The view model is told it was shown only after show() returns.
     */
    private fun showBarcodeTooltip() {
        tooltip?.dismiss()
        val context = requireContext()
        val text = getString(R.string.tutorial_header_mesra_barcode)
        val align = HorizontalAlignment.CENTER
        val position = TooltipSide.TOP
        val lifecycleOwner = viewLifecycleOwner
        tooltip = Tooltip
            .createTooltip(context, text, align, position, false, lifecycleOwner, Int.MIN_VALUE, textGravity = Gravity.CENTER)
            .also {
                it.show(binding.includedLayout.imageBarcode, yOffset = -5.dpToPx)
            }
        viewModel.onBarcodeTooltipShown()
    }

    /**
     * The maintenance view is always hidden. The info banner gets a message only when the
     * localized description is not blank; otherwise it is left as it was.
     */
    private fun showNotificationMaintenance() {
        binding.includedLayout.notificationMaintenance.isVisible = false
        val shortcutBanner = viewModel.shortcutBanner
        val description = shortcutBanner?.description?.let { it.localizeString }.orEmpty()
        if (description.isNotBlank()) {
            binding.includedLayout.notificationBanner.showMessage(
                notificationType = NotificationStyle.Info,
                message = description,
                onClick = { onNotificationBannerClicked(shortcutBanner, it) },
            )
        }
    }

    /**
     * Used when a card exists but still needs activation; the action logs the toast tap and opens
     * activation.
     */
    private fun showLinkCardSnackbar() {
        binding.root.showSnackbarOnView(
            text = getString(R.string.activate_card_to_begin_saving),
            actionResId = R.string.this_link_activate,
            action = { onActivateSnackbarAction() },
        )
    }

    /**
     * Used when no linked card is known; the action logs the tap and starts the switch to a
     * physical card.
     */
    private fun showUnlinkCardSnackbar() {
        binding.root.showSnackbarOnView(
            text = getString(R.string.card_not_linked_description),
            actionResId = R.string.this_link_now,
            action = { onUnlinkSnackbarAction() },
        )
    }

    private fun onUnlinkSnackbarAction() {
        analyticManager.trackEventModel(RewardBannerEvent.MesraCardLinkingToastLinkNow)
        onSwitchPhysicalCard()
    }

    /**
     * Only the idle state is saved, so positions in mid-fling are never recorded. The state is
     * keyed by the row's layout position, and a row without a layout manager saves null.
     */
    internal fun saveScrollState(layoutPosition: Int, currentState: Int, recyclerView: RecyclerView) {
        when (currentState) {
            RecyclerView.SCROLL_STATE_IDLE -> viewModel.saveScrollState(
                position = layoutPosition,
                scrollState = recyclerView.layoutManager?.onSaveInstanceState(),
            )
        }
    }

}
