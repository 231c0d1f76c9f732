/*
 * Shows the membership tier screen: a header with the current tier's animation and Compose card,
 * tabs of tiers with their privileges, a tips list, and retry and connectivity handling.
 * onViewCreated sets up insets, toolbar and adapters, then collects several view model flows, and
 * each emission calls a show method that fills bindings or adapters. The toolbar style follows the
 * scroll offset and the loading state. Tab positions are used as indexes into viewModel.tiers, so
 * that list must be in the same order as the tiers used to build the tabs.
 */
package com.alsaria.zap.membership

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.MembershipEvent
import com.alsaria.zap.databinding.FragmentMembershipTierBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.membership.adapters.PrivilegesAdapter
import com.alsaria.zap.membership.adapters.TipsAdapter
import com.alsaria.zap.membership.infosheet.MembershipTierInfoBottomSheetFragment
import com.alsaria.zap.membership.model.MembershipTierPointsEarningInfo
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.mesrapoint.MembershipTierView
import com.alsaria.zap.ui.view.mesrapoint.MesraMembershipTier
import com.alsaria.zap.ui.view.mesrapoint.TierProgress
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import membership.tier.MembershipTier
import membership.tier.MembershipTips
import membership.tier.TierPrivilege
import membership.tier.toMembershipTier
import membership.tier.toMembershipTips
import membership.tier.toRewardsPrivilege
import membership.tier.toTierPrivilege
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto
import app.theme.SetelTheme
import kotlin.math.min

class MembershipTierFragment :
    BaseScreenFragment(R.layout.fragment_membership_tier) {

    private val binding by viewBinding(FragmentMembershipTierBinding::bind)
    override val viewModel by viewModels<MembershipTierViewModel>()

    /**
     * Set only through newInstance; when true, the toolbar gets the setel_ic_navigation icon in
     * onViewCreated.
     */
    private var isFromLevelUp: Boolean by argument()

    /**
     * Tapped tips pass a URI string, which is parsed and opened as a deep link through
     * homeNavigationListener.
     */
    private val tipsAdapter = TipsAdapter { uri -> homeNavigationListener.openDeepLink(Uri.parse(uri)) }
    private val privilegesAdapter = PrivilegesAdapter()

    // The tab label is the TextView child of the tab's view
    private val Tab.textView: TextView?
        get() = view?.children?.filterIsInstance<TextView>()?.firstOrNull()

    /**
     * Subtracting the toolbar height puts the rewards title just below the toolbar instead of
     * behind it; e.g. title top 900 and toolbar height 150 scroll to y 750.
     */
    private fun scrollToRewards() {
        binding.scrollView.smoothScrollTo(0, binding.rewardsTitle.top - binding.toolbar.height)
    }
    /**
     * position is a tab index; the size check skips the update when it is past the end of
     * viewModel.tiers.
     */
    private fun onRewardsPositionChanged(position: Int, tierRewards: List<MembershipTierPointsEarningInfo>) {
        if (viewModel.tiers.value.size > position) {
            submitPrivileges(buildPrivileges(tierRewards, viewModel.tiers.value[position]))
        }
    }

    // Without points-earning info, the tier's own privileges are shown
    private fun buildPrivileges(
        tierRewards: List<MembershipTierPointsEarningInfo>,
        selectedTier: TierDto
    ): List<TierPrivilege> {
        if (tierRewards.isEmpty()) {
            return selectedTier.privileges.map { it.toTierPrivilege(selectedTier.gradient) }
        }
        // Tiers are matched by the string form of their titles; first throws
        // NoSuchElementException when no entry matches.
        return tierRewards
            .first { it.tierName.toString() == selectedTier.title.toString() }
            .rewards
            .map { it.toRewardsPrivilege(appLanguage) }
    }


    /**
     * Transparent styles get the membership_info_sheet_grey_stroke color, and other styles get the
     * theme's windowBackground resolved from the toolbar. The title and navigation icon share one
     * text color.
     */
    private fun applyToolbarStyle(toolbarColor: ToolbarStyle) {
        binding.toolbar.apply {
            val backgroundColor = when {
                toolbarColor.isBackgroundTransparent -> ContextCompat.getColor(context, R.color.membership_info_sheet_grey_stroke)
                else -> MaterialColors.getColor(this, android.R.attr.windowBackground)
            }
            val textColor = ContextCompat.getColor(context, toolbarColor.textColor)

            setBackgroundColor(backgroundColor)
            setTitleTextColor(textColor)
            setNavigationIconTint(textColor)
            elevation = toolbarColor.elevation
        }
    }

    // The property isFromLevelUp already takes the JVM setter name setFromLevelUp.
    @JvmName("applyFromLevelUp")
    private fun setFromLevelUp(fromLevelUp: Boolean) {
        isFromLevelUp = fromLevelUp
    }

    /**
     * The when covers every TierTypeEnum constant, so a new constant will not compile here until
     * it is given an animation.
     */
    private fun getTierNameResId(tier: TierDto.TierTypeEnum): Int {
        return when (tier) {
            TierDto.TierTypeEnum.JUNIOR -> R.raw.membership_junior
            TierDto.TierTypeEnum.EXPLORER -> R.raw.membership_explorer
            TierDto.TierTypeEnum.HERO -> R.raw.membership_hero
        }
    }

    /**
     * Starts from the preset for the tier type and overrides only progress, name, instruction and
     * multiplier; every other field keeps the preset's value.
     */
    private fun buildMesraTier(tierType: TierDto.TierTypeEnum, tier: MembershipTier): MesraMembershipTier {
        return when (tierType) {
            TierDto.TierTypeEnum.JUNIOR -> MesraMembershipTier.junior.copy(
                start = tier.progress,
                name = tier.title.toString(),
                tierInstruction = tier.tierInstruction,
                pointMultiplier = tier.pointMultiplier
            )
            TierDto.TierTypeEnum.EXPLORER -> MesraMembershipTier.explorer.copy(
                start = tier.progress,
                name = tier.title.toString(),
                tierInstruction = tier.tierInstruction,
                pointMultiplier = tier.pointMultiplier
            )
            TierDto.TierTypeEnum.HERO -> MesraMembershipTier.hero.copy(
                start = tier.progress,
                name = tier.title.toString(),
                tierInstruction = tier.tierInstruction,
                pointMultiplier = tier.pointMultiplier
            )
        }
    }

    /**
     * With a null title, the animation and Compose card are skipped, but the header gradient is
     * still applied.
     */
    private fun showCurrentTierDetails(tier: MembershipTier) {
        tier.title
            ?.let { tierType ->
                with(binding.lottieView) {
                    setAnimation(getTierNameResId(tierType))
                    playAnimation()
                }
                val tierToDisplay = buildMesraTier(tierType, tier)
                with(binding.composeView) {
                    isVisible = true
                    // Each emission of the user tier replaces the Compose content with a card
                    // built from the new tier.
                    setContent {
                        SetelTheme {
                            MembershipTierView(
                                tier = tierToDisplay,
                                onClick = {
                                    scrollToRewards()
                                },
                            ) {
                                TierProgress(
                                    tier = tierToDisplay,
                                )
                            }
                        }
                    }
                }
            }

        applyHeaderGradient(tier)
    }

    private fun showCurrentTier(currentProgress: UserTierWithInstructionDto) {
        val tier = currentProgress.toMembershipTier()
        showCurrentTierDetails(tier)
    }

    /**
     * The analytics event is sent before the sheet is added; the sheet is added without a tag, so
     * each call adds another instance.
     */
    private fun showTierInfoSheet(isFirstView: Boolean) {
        analyticManager.trackEventModel(MembershipEvent.ShowOnboardingSheet(isFirstView))
        childFragmentManager.beginTransaction()
            .add(MembershipTierInfoBottomSheetFragment.newInstance(), null)
            .commit()
    }

    private fun submitPrivileges(privileges: List<TierPrivilege>) = privilegesAdapter.submitList(privileges)

    /**
     * The whole body runs in a try block, so a missing tier or other exception is logged with the
     * inputs instead of crashing the screen.
     */
    private fun showRewardsSection(
        tiers: List<TierDto>,
        currentTierId: String,
        tiersWithPointsEarningRules: List<MembershipTierPointsEarningInfo>
    ) {
        try {
            // An empty list hides the rewards group and returns before the tabs are touched.
            binding.rewardsGroup.isGone = tiers.isEmpty()
            if (tiers.isEmpty()) return
            binding.tabLayout.run {
                // Tabs are cleared first so that a new emission rebuilds them instead of appending
                // to the old ones.
                removeAllTabs()
                tiers.forEach { tier ->
                    val tab: Tab = binding.tabLayout.newTab().apply {
                        text = tier.title.toString()
                    }
                    // Only the tab whose id equals currentTierId is added as selected.
                    addTab(tab, tier.id == currentTierId)

                }
                // The listener is attached after the tabs are added, so the steps below style the
                // first selected tab and submit its privileges themselves.
                addOnTabSelectedListener(object : OnTabSelectedListener {
                    override fun onTabSelected(tab: Tab) {
                        tab.textView?.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.view_setel_text_semi_bold)
                            setTextColor(ContextCompat.getColor(context, R.color.textDark))
                        }
                        // The tab position is used as the index into the view model's tier list.
                        onRewardsPositionChanged(tab.position, tiersWithPointsEarningRules)
                    }

                    override fun onTabUnselected(tab: Tab) {
                        tab.textView?.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.view_setel_text_regular)
                            setTextColor(ContextCompat.getColor(context, R.color.textGrey))
                        }
                    }

                    // Reselecting a tab leaves the style and privileges as they are.
                    override fun onTabReselected(tab: Tab) {
                    }
                })
            }

            val tab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
            tab?.textView?.apply {
                typeface = ResourcesCompat.getFont(context, R.font.view_setel_text_semi_bold)
                setTextColor(ContextCompat.getColor(context, R.color.textDark))
            }

            // first throws when no tier has currentTierId; the catch below logs this case.
            val tier = tiers.first { it.id == currentTierId }
            val privileges = buildPrivileges(tiersWithPointsEarningRules, tier)
            submitPrivileges(privileges)
        } catch (e: Exception) {
            CrashReporter.logMessage("Tiers list: $tiers")
            CrashReporter.logMessage("currentTierId: $currentTierId")
            CrashReporter.logError("Exception in MembershipTierFragment.showRewardsSection : $e")
        }
    }

    /**
     * An empty list hides the tips group, and the empty list is still submitted so old tips are
     * cleared.
     */
    private fun showTipsSection(tips: List<MembershipTips>) {
        binding.tipsGroup.isGone = tips.isEmpty()
        tipsAdapter.submitList(tips)
    }

    /**
     * parseColor throws IllegalArgumentException for a string it cannot parse; using one color for
     * both ends gives a flat fill.
     */
    private fun applyHeaderGradient(tier: MembershipTier) {
        val color = Color.parseColor(tier.headerBackgroundColor)
        val colors = color to color
        binding.headerBackground.setupGradient(colors)
    }

    /**
     * Restores the progress indicator from the latest loading event each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        setProgressVisible(viewModel.getLoadingEvent().value)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding keeps the end of the scroll content clear of the navigation bar.
        binding.scrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        applyToolbarStyle(ToolbarStyle.DefaultToolbarStyle)

        if (isFromLevelUp) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.setel_ic_navigation)
        }

        // The toolbar is padded by the status bar height, and the main content by that plus the
        // toolbar's measured height; e.g. a 24 px status bar and 56 px toolbar give 80 px of top
        // padding.
        Insetter.builder().setOnApplyInsetsListener { v, insets, initialState ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updatePadding(top = systemBars.top)
            binding.mainContent.updatePadding(top = systemBars.top + binding.toolbar.measuredHeight)
            // Consuming the insets here stops child views from applying the same system bar
            // padding again.
            insets.consumeSystemWindowInsets()
        }.applyToView(binding.root)

        // Taps within 800 ms of the last handled one are ignored, so repeated taps do not start
        // several loads.
        binding.buttonRetry.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.loadMembershipData()
            }
        })

        // At the very top the toolbar is transparent; otherwise the elevation is half the scroll
        // offset, capped at 4dp, e.g. scrollY 6 gives 3 px.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            when (scrollY) {
                0 -> applyToolbarStyle(ToolbarStyle.TransparentToolbarStyle)
                else -> applyToolbarStyle(ToolbarStyle.ElevatedToolbarStyle(scrollY))
            }
        })

        // The cast requires the root background to be a ColorDrawable; the header shows that flat
        // color until a tier's gradient is applied.
        val headerBackgroundColor = (binding.root.background as ColorDrawable).color
        binding.headerBackground.setupGradient(headerBackgroundColor to headerBackgroundColor)

        binding.privilegesRecycler.adapter = privilegesAdapter
        binding.tipsRecycler.adapter = tipsAdapter

        // The null filter skips the state before the tier has loaded; collection pauses while the
        // view is below STARTED.
        viewModel.userTier
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showCurrentTier)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission is taken apart into the tier list, the current tier id and the
        // points-earning info.
        viewModel.combinedTiers
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (tiers, currentTierId, pointsEarningInfo) ->
                showRewardsSection(tiers, currentTierId, pointsEarningInfo)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.tips
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                showTipsSection(list.map { it.toMembershipTips(appLanguage) })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The INIT state starts the first load, and SUCCESSFUL switches to the transparent
        // toolbar; the retry layout shows only on FAILED, and the content and header show only on
        // SUCCESSFUL.
        viewModel.loadingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loadingState ->
                if (loadingState == MembershipTierLoadingState.INIT) {
                    viewModel.loadMembershipData()
                }
                if (loadingState == MembershipTierLoadingState.SUCCESSFUL) {
                    applyToolbarStyle(ToolbarStyle.TransparentToolbarStyle)
                }

                binding.layoutRetry.isVisible = loadingState == MembershipTierLoadingState.FAILED
                binding.mainContent.isVisible = loadingState == MembershipTierLoadingState.SUCCESSFUL
                binding.headerBackground.isVisible = loadingState == MembershipTierLoadingState.SUCCESSFUL

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Visibility is checked before it is updated, so a reload only happens when the
                // outage view was already showing and the new state is Available.
                if (binding.viewInternetOutage.isVisible && it is WifiState.Available) {
                    viewModel.loadMembershipData()
                }
                binding.viewInternetOutage.setStatus(it)
                binding.viewInternetOutage.isVisible = connectivityManager.isConnected()
                binding.layoutContent.isVisible = !connectivityManager.isConnected()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The sheet is observed only when isMesraMembershipInfoShown returns true; each non-null
        // howToCollect emission opens another sheet.
        if (viewModel.isMesraMembershipInfoShown()) {
            viewModel.howToCollect
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    showTierInfoSheet(isFirstView = true)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        /**
         * The flag is stored through the renamed setter before the fragment is returned.
         */
        fun newInstance(isFromLevelUp: Boolean = false) = MembershipTierFragment().apply {
            setFromLevelUp(isFromLevelUp)
        }
    }

    /**
     * Always reports the screen as secure to the base fragment.
     */
    override val isScreenSecure: Boolean
        get() = true

    /**
     * Bundles the toolbar's background mode, text color resource and elevation in pixels.
     */
    sealed class ToolbarStyle(
        val isBackgroundTransparent: Boolean,
        @ColorRes val textColor: Int,
        val elevation: Float
    ) {
        /**
         * elevation is the scroll offset in pixels, scaled by parallaxFactor and capped at 4dp.
         */
        class ElevatedToolbarStyle(elevation: Int, parallaxFactor: Float = 0.5f) : ToolbarStyle(
            false,
            R.color.textDark,
            min(dpToPxFloat(4f), elevation * parallaxFactor)
        )

        /**
         * No elevation with dark text, the style set right after the toolbar is first configured.
         */
        data object DefaultToolbarStyle : ToolbarStyle(true, R.color.textDark, dpToPxFloat(0f)) {
            override fun toString() = "Default"
        }

        /**
         * No elevation with white text, used at scroll top and after a successful load.
         */
        data object TransparentToolbarStyle : ToolbarStyle(true, R.color.white, dpToPxFloat(0f)) {
            override fun toString() = "Transparent"
        }
    }
}
