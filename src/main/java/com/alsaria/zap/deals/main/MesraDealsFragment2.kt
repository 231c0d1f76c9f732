/*
 * Renders the rewards deals list and turns its clicks into analytics events and navigation.
 * dealCataloguesAdapter is built when the fragment is created, and its click handlers and
 * reference objects call the public methods here. Work that depends on visibility is tied to
 * resume and pause: onResume fetches badges and starts the banner observer, and onPause stops it.
 * RewardsTabFragment drives the same pair through onVisibilityChanged. Reward-card links come back
 * from the view model as messageEvents and open through the navigation listener.
 */
package com.alsaria.zap.deals.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.BadgeEvent
import com.alsaria.zap.analytics.events.MesraActivationEvent
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.deals.main.adapter.BadgeGroupsAdapter
import com.alsaria.zap.deals.main.adapter.CataloguesAdapter
import com.alsaria.zap.deals.main.adapter.DealCataloguesAdapter
import com.alsaria.zap.deals.main.adapter.RewardMultiContentCardsAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraDealsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The rewards tab's deals page while the rewards v3 flag is off (RewardsTabFragment's transactions
 * tab); the click listeners and references of this package that take it call back into it, and it
 * shares MesraDealsViewModel with MesraDealsFragment.
 */
class MesraDealsFragment2 : BaseScreenFragment(R.layout.fragment_mesra_deals) {

    /**
     * Binds through MesraDealsBinder2, a function object passed to the viewBinding delegate.
     */
    internal val binding: FragmentMesraDealsBinding by viewBinding(MesraDealsBinder2)

    public override val viewModel: MesraDealsViewModel by viewModels()

    /**
     * Read on every access instead of cached, so it always reflects the current navigation
     * listener.
     */
    internal val dealsNavigator: NavigationView
        get() = navigationListener.homeNavigationListener

    private var isActivateCardPending = false
    private var isLinkCardPending = false

    private val cataloguesAdapter: CataloguesAdapter = CataloguesAdapter { model ->
        dealsNavigator.showCatalog(source = SourceEnum.DEALS_MAIN_PAGE, catalogId = model.id, catalogName = model.title)
    }

    /**
     * Built when the fragment is constructed, before any view exists; the reference objects keep
     * this fragment to call back into. A deal click reports CATALOGUE_PAGE as its source, while
     * view-more and catalogue icons report DEALS_MAIN_PAGE.
     */
    internal val dealCataloguesAdapter: DealCataloguesAdapter = DealCataloguesAdapter(
        onViewMoreClick = { model ->
            dealsNavigator.showCatalog(source = SourceEnum.DEALS_MAIN_PAGE, catalogId = model.id, catalogName = model.title)
        },
        catalogueIconsAdapter = cataloguesAdapter,
        badgeGroupAdapter = BadgeGroupsAdapter(BadgeClickReference(this), HighlightClickReference(this)),
        rewardCardsAdapter = RewardMultiContentCardsAdapter { url, screenName -> viewModel.openRewardUrl(url, screenName) },
        onDealClick = { model -> dealsNavigator.showDealDetails(SourceEnum.CATALOGUE_PAGE, model.id) },
        onBadgesViewMoreClick = { dealsNavigator.showBadgeGallery() },
        onScrollStateChanged = ScrollStatesReference(this),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reward card's link opens as MesraDealsFragment opens it.
        viewModel.messageEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { url -> navigationListener.showDeeplinkPageOrWebView(url) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Called by RewardsTabFragment when the tab is shown or hidden. */
    fun onVisibilityChanged(isVisibleToUser: Boolean) {
        // Calling onResume only when the lifecycle is already RESUMED avoids starting the banner
        // early. For example, if the tab is shown while the fragment is only STARTED, nothing
        // happens here, and the real onResume does the work later. Hiding always pauses, whatever
        // the state.
        if (isVisibleToUser) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) onResume()
        } else {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every real or tab-driven resume, so badges are fetched again each time the tab
        // is shown.
        viewModel.fetchBadges()
        viewModel.startBannerObserver()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startBannerObserver in onResume, so the banner stops whenever the tab is
        // hidden.
        viewModel.stopBanner()
    }

    fun onBadgeClick(badgeGroupId: String, badgeGroupTitle: String) {
        analyticManager.trackEventModel(
            BadgeEvent.RewardBadgeSectionGroupClick(badgeGroupId = badgeGroupId, badgeGroupName = badgeGroupTitle),
        )
        // Recorded before navigating, so the group counts as visited even if the gallery is closed
        // at once.
        viewModel.addVisitedBadge(badgeGroupId)
        dealsNavigator.showBadgeGallery(badgeGroupId)
    }

    /** One badge (or none) opens its details; more open the gallery at the group. */
    fun onHighlightClick(badgeIds: List<String>, badgeGroupId: String?, titles: List<String>) {
        analyticManager.trackEventModel(
            BadgeEvent.RewardBadgeSectionHighlightClick(badgeIds = badgeIds, badgeTitles = titles, totalBadges = badgeIds.size),
        )
        viewModel.markBadgesSeen(badgeIds)
        // An empty list opens the details flow with an empty id. One id such as "b1" opens that
        // badge. Two or more open the gallery at the group, or with an empty id when the group is
        // null.
        if (badgeIds.size <= 1) {
            dealsNavigator.showBadgeDetailsFlow(badgeIds.firstOrNull() ?: "")
        } else {
            dealsNavigator.showBadgeGallery(badgeGroupId ?: "")
        }
    }

    /** An active card redeems; otherwise the card is activated or linked first. */
    fun handleRedeemSource(redeemButton: RedeemButtonState, source: String) {
        // A button that cannot redeem does nothing, so no click event is tracked either.
        if (!redeemButton.isRedeemable) return
        analyticManager.trackEventModel(
            RewardBannerEvent.RedeemPointClick(source = source, page = "rewards", userId = viewModel.currentAccountId),
        )
        // The active-card check comes first, so a banner type is ignored when the card is active.
        // A null or non-activation banner type falls through to the switch-physical flow.
        when {
            redeemButton.isCardActive -> {
                analyticManager.trackEvent(EventName.MESRA_REDEMPTION_START, mapOf(EventParam.SOURCE to EventValue.SOURCE_MESRA.toString()))
                dealsNavigator.showMesraRedemption()
            }
            redeemButton.mesraLinkingBannerType === MesraLinkingBannerType.ACTIVATE_CARD -> onActivationRequested(EventValue.SOURCE_MESRA)
            else -> onLinkBannerRequested()
        }
    }

    fun onActivationRequested(source: EventValue) {
        analyticManager.trackEventModel(MesraActivationEvent.ShowActivationPage(source))
        dealsNavigator.navigateToActivation()
    }

    fun onLinkBannerRequested() {
        // The link banner reuses the switch-physical flow, including its analytics event.
        onSwitchPhysicalRequested()
    }

    fun onSwitchPhysicalRequested() {
        analyticManager.trackEvent(EventName.MESRA_SWITCH_PHYSICAL, mapOf(EventParam.SOURCE to EventValue.FROM_REWARDS))
        dealsNavigator.showSwitchPhysical()
    }

    /** Hides the linking banner until the view model reports the card state again. */
    fun refreshMesraBanner() {
        binding.bind.visibility = View.GONE
    }

    fun setActivateCardPending(isPending: Boolean) {
        isActivateCardPending = isPending
    }

    fun setLinkCardPending(isPending: Boolean) {
        isLinkCardPending = isPending
    }

    /** Only the idle state is saved, so positions mid-fling are never stored. */
    fun updateScrollStates(layoutPosition: Int, currentState: Int, recyclerView: RecyclerView) {
        if (currentState == RecyclerView.SCROLL_STATE_IDLE) {
            // A null layout manager saves a null state along with the position.
            viewModel.saveScrollState(layoutPosition, recyclerView.layoutManager?.onSaveInstanceState())
        }
    }
}
