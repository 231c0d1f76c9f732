/*
 * Hosts the guest-mode screens in a nested navigation host and drives the bottom navigation bar
 * that switches between them. The bar is wired to the host's NavController, and a destination
 * listener reports each destination to the activity-scoped view model. Fragment-lifecycle
 * callbacks re-check bar visibility and container padding whenever any nested fragment creates its
 * view. Scroll events, destination changes and back presses slide the bar out or in through the
 * view model's hidden flag, which later decisions read back. The selection-state flow sets the
 * inbox badge and swaps the inbox item's icon and title.
 */
package com.alsaria.zap.guestmode.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.featureflags.FeatureFlag
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StationEvent
import com.alsaria.zap.dashboard.GuestDiscoveryFragment
import com.alsaria.zap.databinding.FragmentGuestHomeBinding
import com.alsaria.zap.guestmode.inbox.v2.GuestInboxListV2Fragment
import com.alsaria.zap.guestmode.inbox.GuestInboxTabFragment
import com.alsaria.zap.guestmode.more.GuestMoreFragment
import com.alsaria.zap.guestmode.pay.GuestPayFragment
import com.alsaria.zap.guestmode.rewards.GuestRewardsFragment
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.showToast
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class GuestHomeFragment :
    BaseScreenFragment(R.layout.fragment_guest_home) {

    /**
     * Activity-scoped, so its hidden flag and selection state outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    override val viewModel: GuestHomeViewModel by activityViewModels()

    private val binding: FragmentGuestHomeBinding by viewBinding(FragmentGuestHomeBinding::bind)

    /**
     * Looked up by tag on every access, so it throws a cast error if the child nav host is not
     * attached yet.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentByTag("GuestHomeNavHostFragment") as NavHostFragment

    private val navController: NavController
        get() = navHostFragment.navController

    /**
     * Before the bar is laid out its height is 0, so 60 dp is used instead to keep the slide
     * distance and padding non-zero.
     */
    private val bottomNavHeight: Int
        get() = if (binding.bottomNavigation.height > 0) {
            binding.bottomNavigation.height
        } else {
            60.dpToPx()
        }

    /**
     * The scroll offset from the previous handleScrollChange call; a repeated offset blocks
     * hiding.
     */
    private var lastScrollY: Int = 0
    /**
     * Accumulates upward scroll distance in pixels until it passes the threshold; reset by any
     * downward scroll.
     */
    private var scrollDirection = 0
    /**
     * Accumulates downward scroll distance in pixels until it passes the threshold; reset by any
     * upward scroll.
     */
    private var scrollOrientation = 0

    /**
     * Kept so the same listener instances can be removed in onDestroyView; both are recreated in
     * setupBottomNav on each new view.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        analyticManager.trackEventModel(StationEvent.DashboardHome)
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume and runs on the fragment lifecycle scope, not the view's.
        lifecycleScope.launch { adsIdentifier.syncAdvertisingId() }
    }

    override fun onDestroyView() {
        // Removed before super so the nav host is still reachable and no callback touches the
        // destroyed binding.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = null
        fragmentCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        fragmentCallbacks = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the bar is set up; the callback is passed in so showExitPendingToast
        // can disable it.
        addOnBackPressedCallback { onBackPressed(this) }

        setupBottomNav()

        updateMoreTabTitle()

        viewModel.selectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (selectedId, badgeCount) ->
                val isSupportTab = selectedId == 1

                // A -1 count reaches configureBadge and draws a dot badge with no number; zero and
                // other negative counts clear the badge.
                if ((badgeCount > 0 || badgeCount == -1) && !isSupportTab) {
                    configureBadge(R.id.bottom_nav_inbox, badgeCount)
                } else {
                    clearTabBadge(R.id.bottom_nav_inbox)
                }

                updateSupportTabItem(isSupportTab)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun clearTabBadge(tabId: Int) {
        // Only hides an existing badge; getBadge returns null when none was created, so nothing
        // happens then.
        binding.bottomNavigation.getBadge(tabId)?.isVisible = false
    }

    private fun updateSupportTabItem(isSupportTab: Boolean) {
        // While the support tab is selected the inbox slot becomes a close button; otherwise it
        // shows the home icon and title.
        val icon = if (isSupportTab) R.drawable.ic_cancel else R.drawable.ic_home
        val title = if (isSupportTab) R.string.close else R.string.home
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_inbox).apply {
            setIcon(icon)
            setTitle(title)
        }
    }

    /**
     * True only while the view model's hidden flag is true, which hideBottomNavigation sets and
     * showBottomNavigation clears.
     */
    private fun isBottomNavEnabled() = viewModel.hidden.value == true

    private fun updateMoreTabTitle() {
        // Reads a localized label from the feature flag; a missing or blank value falls back to
        // the default string.
        val label = featureManager.getValue(
            FeatureFlag.APP_REWARDS_PAGE_LABEL_CONTROL,
            MultilingualText(),
            MultilingualText::class.java,
        )?.localizeMultilingual
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_more).apply {
            title = if (label.isNullOrBlank()) {
                getString(R.string.more)
            } else {
                label
            }
        }
    }

    private fun setupBottomNav() = with(binding.bottomNavigation) {
        // Allow selected items to keep their own color rather than tinting
        itemIconTintList = null
        setupWithNavController(navController)

        (findViewById<View>(menu.getItem(2).itemId) as NavigationBarItemView).also {
            it.findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view)!!
                .updateLayoutParams<FrameLayout.LayoutParams> {
                    width = 32.dpToPx()
                    height = 32.dpToPx()
                    topMargin = (-5).dpToPx()
                }

            it.clipChildren = false
            it.clipToPadding = false
        }

        // While the bar is hidden, reaching discovery keeps it hidden and reaching any of the
        // other four tabs slides it back in; when it is shown, nothing animates here.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (isBottomNavEnabled()) {
                when (destination.id) {
                    R.id.bottom_nav_discovery -> {
                        hideBottomNavigation()
                    }
                    R.id.bottom_nav_inbox,
                    R.id.bottom_nav_rewards,
                    R.id.bottom_nav_pay,
                    R.id.bottom_nav_more,
                    -> showBottomNavigation()
                }
            }
            // Runs for every destination, whatever the hidden state, so the view model's selection
            // tracks navigation.
            viewModel.selectIndex(destination.id)
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)

        // Track fragment view creation in the child fragment managers, recursively
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?,
            ) {
                updateBottomNavForFragment(f)
            }
        }
        fragmentCallbacks = callbacks
        // The true flag makes these callbacks also fire for fragments in nested fragment managers,
        // such as those inside the nav host.
        childFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)

        // Initial check
        updateBottomNavForFragment()

        // Calculate container padding when the view is laid out
        if (isLaidOut && !isLayoutRequested) {
            // If the bar already has a final layout its height is known now; otherwise padding
            // waits for the first layout pass.
            updateContainerPadding()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself so padding is set once here; later changes come from the show
                    // and hide animations and updateBottomNavForFragment.
                    v?.removeOnLayoutChangeListener(this)
                    updateContainerPadding()
                }
            })
        }
    }

    /**
     * Called whenever a child fragment's view is created
     * */
    private fun updateBottomNavForFragment(fragment: Fragment? = null) {
        // Prefers the nav host's current destination fragment and falls back to the fragment whose
        // view was just created when there is none.
        val currentFragment =
            childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
                ?: fragment
        // The bar can show only for the nav host itself or one of the listed top-level guest
        // screens.
        val showBottomNav = currentFragment is NavHostFragment ||
            currentFragment is GuestDiscoveryFragment ||
            currentFragment is GuestRewardsFragment ||
            currentFragment is GuestPayFragment ||
            currentFragment is GuestInboxListV2Fragment ||
            currentFragment is GuestMoreFragment ||
            currentFragment is GuestInboxTabFragment

        // Show nav only if there are no nested fragments (backstack empty) and it's a main destination
        binding.bottomNavigation.isVisible =
            showBottomNav && childFragmentManager.backStackEntryCount == 0

        // Padding follows visibility at once, so content never sits under a visible bar or leaves
        // a gap under a gone one.
        updateContainerPadding()
    }

    /**
     * Update container padding based on bottom nav visibility and tab height
     * */
    private fun updateContainerPadding() {
        val isNavVisible = binding.bottomNavigation.isVisible

        // Discovery with the hidden flag set gets no padding even if the bar view is still
        // visible, because it is sliding or slid off screen.
        binding.fragmentContainer.updatePadding(bottom = if (isBottomNavEnabled() && navController.currentDestination?.id == R.id.bottom_nav_discovery) {
            0
        } else if (isNavVisible) {
            bottomNavHeight
        } else {
            0
        })
    }

    /**
     * Hides or shows the bottom navigation as a nested scroll view scrolls
     */
    fun handleScrollChange(
        scrollView: NestedScrollView,
        scrollY: Int,
        oldScrollY: Int,
    ) {
        //  Determine scrolling direction (up vs down)
        val distanceY = scrollY - oldScrollY
        // Only the sign of the change counts; its size is added to the accumulators below.
        val calculatedDirection = if (distanceY > 0) {
            1 // Scrolling down
        } else if (distanceY < 0) {
            -1 // Scrolling up
        } else {
            0 // No scroll movement
        }

        // With a density of 2, the 8 dp threshold is 16 px: two downward steps of 10 px reach 20
        // px and can hide the bar.
        val threshold = DEFAULT_SPACING.dpToPx()

        // Assumes the scroll view has a child at index 0; the measured height is compared against
        // the viewport.
        val childHeight = scrollView.getChildAt(0).measuredHeight
        val scrollViewHeight = scrollView.height

        // Show nav bar if no scrolling required
        if (childHeight <= scrollViewHeight && isBottomNavEnabled()) {
            // Content that fits the viewport never needs room, so a hidden bar is brought back.
            showBottomNavigation()
        }

        // Handle nav bar visibility based on the scroll direction
        if (calculatedDirection > 0) {
            // Downward distance adds up across calls and the upward total is dropped.
            scrollOrientation += distanceY
            scrollDirection = 0

            // Check if it requires scrolling to beyond the nav bar height
            val beyondNavigationScroll = childHeight > scrollViewHeight + bottomNavHeight

            // Hides only when the bar is shown, the offset really changed and the content is
            // taller than the viewport plus the bar, so hiding still leaves something to scroll.
            if (scrollOrientation > threshold && lastScrollY != scrollY && !isBottomNavEnabled() && beyondNavigationScroll) {
                hideBottomNavigation()
                scrollOrientation = 0
            }
        } else if (calculatedDirection < 0) {
            // distanceY is negative here, so subtracting it adds the upward distance as a positive
            // total.
            scrollDirection -= distanceY
            scrollOrientation = 0

            // Shows only if the hidden flag is set, then restarts the upward count.
            if (scrollDirection > threshold && isBottomNavEnabled()) {
                showBottomNavigation()
                scrollDirection = 0
            }
        }

        lastScrollY = scrollY
    }

    private fun hideBottomNavigation() {
        // The flag is set before the animation so the scroll and destination handlers see the new
        // state at once.
        viewModel.setHidden(true)
        val bottomNavHeight = bottomNavHeight.toFloat()

        binding.bottomNavigation.apply {
            // Forced visible so the slide plays even if the bar was GONE; padding is cleared as
            // the slide starts and the view is removed from layout when it ends.
            visibility = View.VISIBLE
            animate()
                .translationY(bottomNavHeight)
                .setDuration(200)
                .withStartAction { resetContainerPaddingToZero() }
                .withEndAction { hideBottomNavigationView() }
                .start()
        }
    }

    private fun showBottomNavigation() {
        viewModel.setHidden(false)
        binding.bottomNavigation.apply {
            // A GONE bar is made visible first so it can slide up from its offset; padding is
            // restored only after it settles.
            visibility = View.VISIBLE
            animate()
                .translationY(0f)
                .setDuration(200)
                .withEndAction { setContainerPaddingForVisibleNav() }
                .start()
        }
    }

    private fun BottomNavigationView.hideBottomNavigationView() {
        visibility = View.GONE
    }

    /**
     * Reset container padding to 0 when hiding navigation
     */
    private fun resetContainerPaddingToZero() {
        binding.fragmentContainer.updatePadding(bottom = 0)
    }

    /**
     * Set container padding to bottom nav height when showing navigation
     */
    private fun setContainerPaddingForVisibleNav() {
        binding.fragmentContainer.updatePadding(bottom = bottomNavHeight)
    }

    private fun onBackPressed(backPressedCallback: OnBackPressedCallback) {
        // Back stack entries in both this fragment's manager and the nav host's manager count
        // toward whether there is anything to go back to.
        val count = childFragmentManager.backStackEntryCount
        val nestedCount = childFragmentManager.primaryNavigationFragment?.childFragmentManager?.backStackEntryCount ?: 0
        val totalCount = count + nestedCount

        // When the bar is visible, back first returns to the discovery tab before any stack pop or
        // exit.
        if (binding.bottomNavigation.isVisible && binding.bottomNavigation.selectedItemId != R.id.bottom_nav_discovery) {
            binding.bottomNavigation.selectedItemId = R.id.bottom_nav_discovery
        } else if (totalCount == 0) {
            // With nothing to pop, the first press only warns; exit needs exitPending to be set.
            if (exitPending) requireActivity().finish() else showExitPendingToast(backPressedCallback)
        } else {
            // Used when the bar is hidden or already on discovery and some back stack remains.
            navController.navigateUp()
        }
    }

    private var exitPending: Boolean = false

    private fun showExitPendingToast(backPressedCallback: OnBackPressedCallback) {
        showToast(getString(R.string.exit_warning))

        // For two seconds this callback is disabled, so back presses pass to the next handler in
        // the dispatcher; the coroutine is cancelled if the view is destroyed.
        backPressedCallback.isEnabled = false
        exitPending = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2.seconds)
            exitPending = false
            backPressedCallback.isEnabled = true
        }
    }

    fun selectPayTab() {
        // Setting the selected item lets the navigation set up in setupBottomNav move to that tab,
        // as a tap would.
        binding.bottomNavigation.selectedItemId = R.id.bottom_nav_pay
    }

    fun selectMoreTab() {
        binding.bottomNavigation.selectedItemId = R.id.bottom_nav_more
    }

    private fun configureBadge(it: Int, notificationNumber: Int) {
        // Reuses the tab's badge if present; colors and offsets are applied on every call.
        val badgeDrawable = binding.bottomNavigation.getOrCreateBadge(it)
        val context = binding.bottomNavigation.context

        badgeDrawable.isVisible = true
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_2))
        badgeDrawable.badgeTextColor = ContextCompat.getColor(context, R.color.white_1)
        // A -1 count leaves the number unset, making a dot that is shifted 6 dp sideways; other
        // counts show the number.
        if (notificationNumber != -1) {
            badgeDrawable.number = notificationNumber
        } else {
            badgeDrawable.horizontalOffset =
                resources.getDimensionPixelOffset(R.dimen.dimen_6dp)
        }
        badgeDrawable.verticalOffset =
            resources.getDimensionPixelOffset(R.dimen.dimen_6dp)
    }

    companion object {
        /**
         * In dp; converted to pixels as the scroll distance needed before the bar hides or shows.
         */
        private const val DEFAULT_SPACING = 8
    }
}
