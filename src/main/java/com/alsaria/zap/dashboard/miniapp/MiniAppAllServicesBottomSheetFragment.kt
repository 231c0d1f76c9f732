/*
 * Shows every mini app service in a full-height bottom sheet, grouped into category sections. The
 * dashboard view model's mini app rule flow feeds buildCategorySections, and the resulting
 * sections are submitted to categoryAdapter. Tapping a tile calls onMiniAppSelected, which logs
 * analytics and sends guests to registration. For other users it records opened flags in the
 * dashboard repository, then opens the parking screen or the tile's URL. Guest status is read
 * fresh on every tap.
 */
package com.alsaria.zap.dashboard.miniapp

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.analytics.events.FuelSubsidyEvent
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.databinding.BottomSheetMiniAppAllServicesBinding
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.repo.DashboardRepository
import com.alsaria.zap.miniapp.fromDashboardMiniApp
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.DividerItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.featureflags.FeatureFlag
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

@AndroidEntryPoint
class MiniAppAllServicesBottomSheetFragment : MiniAppFragmentBase() {

    @Inject
    lateinit var guestModeManager: GuestModeManager

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    /**
     * The binding is resolved from contentView rather than from the fragment's root view.
     */
    private val binding: BottomSheetMiniAppAllServicesBinding by viewBinding(
        BottomSheetMiniAppAllServicesBinding::bind,
    ) {
        contentView
    }
    override val contentLayoutId: Int = R.layout.bottom_sheet_mini_app_all_services
    override val headerType: HeaderType = HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON
    override val fullHeight: Boolean = true
    override val isScrollable: Boolean = false

    /**
     * This is a getter, so each tap asks guestModeManager again and sees a change in guest status
     * between taps.
     */
    private val isGuestMode: Boolean
        get() = guestModeManager.isGuestUser()

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)
        // All four padding sides are off, so the sheet's first child gets no system bar padding.
        // Only the list in onViewCreated pads its bottom.
        val contentView = bottomSheet.getChildAt(0)
        contentView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(left = false, top = false, right = false, bottom = false)
            }
        }
    }

    companion object

    /**
     * The adapter is created once with the fragment, so it outlives view recreation and is
     * reattached in onViewCreated.
     */
    private val categoryAdapter = HomeMiniAppCategoryAdapter(::onMiniAppSelected)

    private fun onMiniAppSelected(tile: MiniAppListItem.MiniApp) {
        analyticManager.trackEventModel(ExperienceEvent.AllServicesTilesClick(option = tile.option))
        // A null URL, or one that is not a recognised deeplink, gives false.
        val isDeeplink = tile.miniAppUrl?.toUri()?.isSetelDeeplink() == true
        if (isDeeplink && !isGuestMode) dashboardRepository.setMiniAppOpened(true)
        // The click event above is still tracked for guests, but nothing below runs for them. That
        // covers the auto-assistance flag, navigation and the fuel subsidy event.
        if (isGuestMode) {
            navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.ViewAllTile)
            return
        }
        if (tile.id == FeatureFlag.APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT.key) {
            dashboardRepository.setAutoAssistanceOpened(true)
        }

        // The parking tile sets the opened flag and navigates even when it has no deeplink URL,
        // and its URL is never opened.
        if (tile.id == FeatureFlag.MoreParking.key) {
            dashboardRepository.setMiniAppOpened(true)
            findNavController().navigate(NavGraphHomeDirections.actionGlobalParking())
        } else if (tile.miniAppUrl.isNullOrBlank().not()) {
            tile.fromDashboardMiniApp(appLanguage, requireContext()).openMiniApp()
        }

        if (tile.option == "fuel_subsidy") {
            analyticManager.trackEventModel(FuelSubsidyEvent.FuelSubsidyMiniAppTileClicked)
        }
    }

    private val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Submits the categorized sections built from the mini app rule to the adapter.
     */
    private fun applyRule(miniAppRule: MiniAppRule) {
        categoryAdapter.submitList(buildCategorySections(miniAppRule))
    }

    /**
     * Builds the visible categorized sections from the mini app rule.
     */
    private fun buildCategorySections(miniAppRule: MiniAppRule): List<MiniAppCategory> {
        // visible holds the tiles the view model allows for this rule and language.
        val visible = viewModel.visibleMiniApps(miniAppRule, appLanguage)
        val tilesByCategoryKey = visible.groupBy { it.categoryKey }
        // When categories is null, every visible tile counts as uncategorized. The whole chain
        // then yields an empty list, so nothing is shown.
        val categoryKeys = miniAppRule.tilesCategory.categories?.map { it.categoryKey }
        val uncategorized = visible.filter { it.categoryKey !in categoryKeys.orEmpty() }
        // Each listed category receives its own tiles sorted by order. Sections left with no tiles
        // are dropped, and the rest are sorted by their declared order.
        return miniAppRule.tilesCategory.categories?.map { category ->
            MiniAppCategory(
                categoryName = category.categoryName?.localizeText(),
                categoryKey = category.categoryKey,
                order = category.order,
                tiles = tilesByCategoryKey[category.categoryKey].orEmpty().sortedBy { it.order },
            )
        }?.toMutableList()?.apply {
            // Uncategorized tiles are appended unsorted after the existing "others" tiles. If that
            // section's tiles are null, they stay null and the section is filtered out.
            val existingOthers = firstOrNull { it.categoryKey == "others" }
            if (existingOthers != null) {
                // Tiles without a listed category join the existing "others" section
                val now = indexOf(existingOthers)
                set(now, existingOthers.copy(tiles = existingOthers.tiles?.plus(uncategorized)))
            } else {
                // A new "others" section gets order size + 1, for example 4 after three
                // categories. With declared orders of 10 and 20, that value 3 sorts it first.
                if (uncategorized.isNotEmpty()) {
                    add(
                        MiniAppCategory(
                            categoryName = getString(R.string.home_screen_miniapp_others_title),
                            categoryKey = "others",
                            order = size + 1,
                            tiles = uncategorized.sortedBy { it.order },
                        ),
                    )
                }
            }
        }?.filter { !it.tiles.isNullOrEmpty() }?.sortedBy { it.order }.orEmpty()
    }

    // ── UI Setup ─────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list pads its bottom for the navigation and status bar insets, keeping the last
        // tiles clear of the system bars.
        binding.recyclerViewMiniAppCategory.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        setTitle(getString(R.string.mini_app_all_services_title))
        // Setup RecyclerView with adapter and divider
        binding.recyclerViewMiniAppCategory.apply {
            adapter = categoryAdapter
            // No item animator, so resubmitting sections does not animate the changes.
            itemAnimator = null
            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(context, R.drawable.shape_home_miniapp_category_divider)?.let {
                addItemDecoration(DividerItemDecoration(it, RecyclerView.VERTICAL))
            }
        }
        // Collection runs only while the view lifecycle is at least STARTED, and each emitted rule
        // rebuilds all sections.
        viewModel.miniAppRule
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { applyRule(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
