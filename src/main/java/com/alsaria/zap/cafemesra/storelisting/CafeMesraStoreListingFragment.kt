/*
 * Shows a store listing screen with an advertising banner pager, a list of stores and an optional
 * "order again" list, all filled from view model flows that are collected while the view is
 * started. Banner pages are mapped to banner indexes by modulo `bannerCount`, and the tab strip
 * mirrors that index. An auto-advance timer moves the pager one page forward every three seconds.
 * The timer is stopped while the user drags a page or the screen is paused. The enter transition
 * is held back until the bottom list has a real size. App bar offsets drive the toolbar colors and
 * the scroll view's top margin.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.cafemesra.storelisting.advertisingbanner.AutoAdvanceTimer
import com.alsaria.zap.cafemesra.storelisting.advertisingbanner.CafeMesraAdvertisingPagerAdapter
import com.alsaria.zap.cafemesra.unavailable.showChangeOutletDialog
import com.alsaria.zap.databinding.FragmentCafeMesraStoreListingBinding
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.applyScrollColors
import extensions.launchWhenResumed
import app.ui.showSnackbar

class CafeMesraStoreListingFragment : BaseScreenFragment(R.layout.fragment_cafe_mesra_store_listing) {

    private val binding by viewBinding(FragmentCafeMesraStoreListingBinding::bind)

    private val subCategory by argument<String>()

    override val viewModel: CafeMesraStoreListingViewModel by viewModels()

    private lateinit var cafeMesraAdvertisingPagerAdapter: CafeMesraAdvertisingPagerAdapter
    /**
     * Set only in `showBanners`, and always to a non-empty list's size, so `bannerIndexOf` never
     * divides by zero once banners are shown.
     */
    private var bannerCount = 0

    /**
     * In dp; `dpToPx` converts it to pixels, giving the full negative margin when the app bar is
     * expanded and zero when it is fully collapsed.
     */
    private val collapsedTopOffset = -40

    /**
     * With 3 banners, `BANNER_START_ITEM` (1073741823) % 3 = 0, so the start page shows the first
     * banner; the next page, 1073741824, shows index 1.
     */
    private fun bannerIndexOf(position: Int): Int = position % bannerCount

    /**
     * Only this adapter gets the view-all callback; `orderAgainAdapter` is built with the
     * selection callback alone.
     */
    private val storeAdapter = CafeMesraStoreAdapter(::onStoreSelected, ::onViewAllStore)

    private fun onStoreSelected(store: StoreListState.Store) {
        analyticManager.trackEventModel(CafeMesraEvent.SelectStore(store.id, store.name))
        viewModel.selectStore(store)
    }
    private fun onViewAllStore() {
        findNavController().tryNavigate(
            CafeMesraStoreListingFragmentDirections.actionCafeMesraStoreListingFragmentToCafeMesraAllStoreListingFragment(
                subCategory
            ))
    }

    private val orderAgainAdapter = CafeMesraStoreAdapter(::onStoreSelected)

    /**
     * Built on first use; each tick calls `advanceBanner`, which moves one page forward.
     */
    private val advertisingBannerTimer by lazy {
        AutoAdvanceTimer(3.seconds) { advanceBanner() }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Runs for manual swipes, tab taps and timer ticks alike, so the three-second countdown
        // restarts after every page change.
        override fun onPageSelected(position: Int) {
            val tabIndex = bannerIndexOf(position)
            binding.tabLayout.selectTabQuietly(tabIndex)
            advertisingBannerTimer.start()
        }

        // A drag cancels the timer so it cannot move the page under the user's finger; it is
        // started again once the pager settles.
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> advertisingBannerTimer.cancel()
                ViewPager2.SCROLL_STATE_IDLE -> advertisingBannerTimer.start(true)
            }
        }
    }

    // Selects the tab without triggering the tab selection listener
    fun TabLayout.selectTabQuietly(tabIndex: Int) {
        // Without removing the listener, selecting the tab would call `setCurrentItem` again,
        // which triggers `onPageSelected` and selects the tab once more.
        removeOnTabSelectedListener(tabSelectedListener)
        getTabAt(tabIndex)?.select()
        addOnTabSelectedListener(tabSelectedListener)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val currentTabIndex = bannerIndexOf(binding.viewPagerAdvertisingBanner.currentItem)
                // Moves by the tab's distance from the current banner rather than to an absolute
                // page. For example, with 3 banners, current item 1073741823 (index 0) and tab 2
                // tapped, the target is 1073741825.
                val targetPage = binding.viewPagerAdvertisingBanner.currentItem + (tab.position - currentTabIndex)
                binding.viewPagerAdvertisingBanner.setCurrentItem(targetPage)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Held until `bottomRecyclerView` reports a non-zero size in its layout listener below.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Paired with `onResume`, so banners advance only while the screen is in the foreground.
        advertisingBannerTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        advertisingBannerTimer.start(true)
        // Store data is reloaded on every resume, not only on first display.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the toolbar top padding equal to the status bar height, so its content sits below
        // the status bar.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }.applyToView(binding.layoutRoot)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        with(binding.bottomRecyclerView) {
            itemAnimator = null
            adapter = storeAdapter
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Early layout passes can report zero size. The listener stays attached until
                    // a real size arrives, then removes itself, so the transition starts only
                    // once.
                    if (measuredWidth <= 0 || measuredHeight <= 0) return

                    this@with.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startPostponedEnterTransition()
                }
            })
        }

        with(binding.topRecyclerView) {
            itemAnimator = null
            adapter = orderAgainAdapter
        }

        setToolbarScrolled(false)

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout.post {
                launchWhenResumed {
                    if (verticalOffset == 0) {
                        setToolbarScrolled(false)
                    } else {
                        setToolbarScrolled(true)
                    }
                    // For example, with a `totalScrollRange` of 200 and an offset of -50, progress
                    // is 0.25. If `dpToPx(-40)` is -120, `topOffset` is -90.
                    val progress = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    val topOffset = (dpToPx(collapsedTopOffset).times(1 - progress)).toInt()
                    setScrollViewTopMargin(topOffset)
                }
            }
        })

        // Each collection stops when the view lifecycle drops below started and restarts when it
        // returns, so events are not handled while the screen is stopped.
        viewModel.defaultStores
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { storeAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emitted selection opens the catalogue; the event's value is not read here.
        viewModel.selectedStoreEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                findNavController().tryNavigate(
                    CafeMesraStoreListingFragmentDirections.actionCafeMesraStoreListingFragmentToCafeMesraCatalogueFragment()
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.refreshEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showChangeOutletDialog()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorSnackbar()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.storeListState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateOrderAgain(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.advertisingBanner
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleBanners(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setScrollViewTopMargin(marginTop: Int) {
        // Assigning the params back is what makes the view apply the new margin.
        val params = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop
        binding.scrollView.layoutParams = params
    }

    private fun setToolbarScrolled(onScrolled: Boolean) {
        binding.toolbar.applyScrollColors(onScrolled)
    }

    private fun advanceBanner() {
        // Guards timer ticks that fire after the fragment leaves the resumed state.
        if (isResumed) {
            binding.viewPagerAdvertisingBanner.setCurrentItem(binding.viewPagerAdvertisingBanner.currentItem + 1)
        }
    }

    private fun showDefaultAdvertisingImage() {
        // Fallback header chosen from the `subCategory` argument; any value other than the two
        // listed uses the cake image.
        val drawable = when (subCategory) {
            "pizza" -> R.drawable.img_pizza
            "steers_burger" -> R.drawable.bg_header_compressed
            else -> R.drawable.bg_header_cake
        }
        binding.imageDefaultAdvertisingBanner.apply {
            setImageResource(drawable)
            isVisible = true
        }
        with(binding) {
            viewPagerAdvertisingBanner.isVisible = false
            tabLayout.isVisible = false
            viewGradientForeground.isVisible = false
        }
    }

    private fun showBanners(bannerList: List<AdvertisingBannerSettings.AdvertisingBannerContent>) {
        binding.imageDefaultAdvertisingBanner.isVisible = false
        bannerCount = bannerList.size
        // A fresh adapter is built for each emission and receives the list that `handleBanners`
        // has already sorted.
        cafeMesraAdvertisingPagerAdapter = CafeMesraAdvertisingPagerAdapter(this).apply {
            replaceContents(bannerList)
        }
        binding.viewPagerAdvertisingBanner.apply {
            isVisible = true
            adapter = cafeMesraAdvertisingPagerAdapter
            // Jumps without animation so the pager opens on the first banner whenever
            // `bannerCount` divides the start item evenly.
            setCurrentItem(BANNER_START_ITEM, false)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        // The tabs and gradient appear only when there is more than one banner to switch between.
        if (bannerList.size > 1) {
            binding.tabLayout.apply {
                isVisible = true
                removeAllTabs()
                repeat(bannerList.size) { addTab(newTab()) }
                addOnTabSelectedListener(tabSelectedListener)
            }
            binding.viewGradientForeground.isVisible = true
        } else {
            binding.tabLayout.isVisible = false
            binding.viewGradientForeground.isVisible = false
        }
    }

    private fun handleBanners(banners: AdvertisingBannerSettings?) {
        // Only an explicit `true` enables banners. Null settings, a disabled flag, or null or
        // empty contents all fall back to the default image.
        if (banners?.enable == true) {
            val bannerContent = banners.contents.orEmpty()
            if (bannerContent.isNotEmpty()) {
                showBanners(bannerContent.sortedBy { it.order })
                return
            }
        }
        showDefaultAdvertisingImage()
    }

    private fun updateOrderAgain(stores: List<StoreListState>?) {
        // A null or empty list hides the section and skips `submitList`, so the adapter keeps
        // whatever it last showed.
        binding.layoutOrderAgain.isVisible = !stores.isNullOrEmpty()
        if (binding.layoutOrderAgain.isVisible) {
            orderAgainAdapter.submitList(stores)
        }
    }

    private fun showErrorSnackbar() {
        // Any snackbar still shown is dismissed first, so repeated errors do not stack; its retry
        // action calls `refresh` again.
        snackbar?.takeIf { it.isShown }?.dismiss()

        snackbar = requireActivity().showSnackbar(
            message = getString(R.string.cafe_mesra_error),
            type = SnackbarType.ERROR,
            actionResId = R.string.action_retry,
        ) { viewModel.refresh() }
    }

    companion object {
        /**
         * Equals 1073741823, the middle of the non-negative `Int` range.
         */
        private const val BANNER_START_ITEM = Integer.MAX_VALUE / 2
    }
}
