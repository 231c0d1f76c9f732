/*
 * Runs the welcome tutorial, a pager that looks endless and cycles through three pages, with tabs
 * as page indicators, a background strip scrolled in parallax and a header animation, plus buttons
 * for phone sign-in, help and language choice. Every page selection, whether from a swipe, a tab
 * tap or the timer, reaches pageChangeCallback. That callback silently selects the matching tab,
 * restarts the header animation and restarts the 3-second countdown. When the countdown finishes,
 * advancePage moves one item forward and the cycle repeats. Drags and onPause stop the countdown,
 * and idle and onResume continue it from the time left.
 */
package com.alsaria.zap.auth.welcome

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.auth.welcome.WelcomeFragment.WelcomePageAdapter.Companion.toPageIndex
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.fragment.WelcomePagerFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentWelcomeBinding
import app.featureflags.FeatureFlag
import guest.GuestMoreViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import extensions.fadeIn
import app.ui.showSnackbar

class WelcomeFragment : BaseScreenFragment(R.layout.fragment_welcome) {

    private val binding by viewBinding(FragmentWelcomeBinding::bind)

    override val viewModel: GuestMoreViewModel by activityViewModels()

    private lateinit var pageAdapter: WelcomePageAdapter

    /**
     * Built on first use; each page selection restarts it and its finish calls advancePage, so the
     * pager moves one item every 3,000 ms until interrupted.
     */
    private val autoScrollTimer: PageAutoScroller by lazy {
        PageAutoScroller(
            durationMillis = 3_000L,
            onFinished = ::advancePage,
        )
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // Example: at item 1,073,741,823 (page 0), tapping tab 2 gives 1,073,741,823 + (2
                // - 0) = 1,073,741,825; from there, tapping tab 0 goes back two items rather than
                // one forward.
                val targetPageInTabRange = tab.position
                val currentPageInTabRange = binding.viewPager.currentItem.toPageIndex()

                // The new page is found by adding the difference between the current and target tab
                val targetCurrentItem =
                    binding.viewPager.currentItem + (targetPageInTabRange - currentPageInTabRange)

                binding.viewPager.setCurrentItem(targetCurrentItem)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Resumes from the last remainder onTick recorded, so a drag that settles back on the same
        // page continues the countdown instead of resetting it; SETTLING changes nothing here.
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    binding.layoutHeader.lottieAnimation.resumeAnimation()
                    autoScrollTimer.start(isResume = true)
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    binding.layoutHeader.lottieAnimation.pauseAnimation()
                    autoScrollTimer.cancel()
                }
            }
        }

        /**
         * Scrolls the background slider in step with the ViewPager's position.
         * The bigger the viewpager's distance travelled, the further the slider must travel.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Absolute offset within the three-page cycle: with a width of 1,000, page 2 scrolled
            // 300 px gives 2,300, and wrapping to page 0 drops it back near 0, so the slider
            // scrolls back as well.
            val actualPositionOffset =
                position.toPageIndex() * binding.viewPager.width + positionOffsetPixels

            // Maps two page widths onto 40% of the slider's overflow: a 3,000 px slider under a
            // 1,000 px pager gives 2,000 / 2,000 × 0.4 = 0.4, so an offset of 2,300 scrolls the
            // slider to 920.
            val viewPagerToSliderRatio = (binding.sliderContent.width - binding.viewPager.width)
                .toFloat() / (binding.viewPager.width * 2) * 0.4

            binding.sliderScrollView.smoothScrollTo(
                (actualPositionOffset * viewPagerToSliderRatio).toInt(),
                0,
            )
        }

        override fun onPageSelected(position: Int) {
            val modPageIndex = position.toPageIndex()

            // Selected silently so tabSelectedListener does not react and call setCurrentItem
            // again.
            binding.tabLayout.selectTabSilently(modPageIndex)

            binding.layoutHeader.lottieAnimation
                .takeIf { it.isAnimating }
                ?.cancelAnimation()

            binding.layoutHeader.lottieAnimation.playAnimation()

            autoScrollTimer.start()
        }
    }

    /**
     * Position is 0 for the centred page and ±1 for its neighbours. Between those,
     * page.translationX = −width × position cancels the pager's slide so pages cross-fade in
     * place, while the else branch gives the image +width × position so it still slides. Example:
     * width 1,000 at 0.5 gives page −500, image +500 and alpha 0.5.
     */
    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        val lottieImage = page.findViewWithTag<LottieAnimationView>("lottieImage")
        val headline = page.findViewWithTag<TextView>("headline")
        val subHeadLine = page.findViewWithTag<TextView>("subHeadline")
        val pageWidth = page.width
        val pageWidthFloat = pageWidth.toFloat()

        if (0f <= position && position < 1) {
            page.translationX = -pageWidthFloat * position
            lottieImage?.translationX = -pageWidthFloat * position
        }

        if (-1 < position && position < 0) {
            page.translationX = -pageWidthFloat * position
            lottieImage?.translationX = -pageWidthFloat * position
        }

        when {
            position <= -1 || position >= 1 -> {
                lottieImage?.alpha = 0.2f
                headline?.alpha = 0f
                subHeadLine?.alpha = 0f
            }

            position == 0f -> {
                lottieImage?.alpha = 1f
                headline?.alpha = 1f
                subHeadLine?.alpha = 1f
            }

            else -> {
                lottieImage?.translationX = pageWidthFloat * position
                lottieImage?.alpha = 1 - abs(position)
                headline?.alpha = 1 - abs(position)
                subHeadLine?.alpha = 1 - abs(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment creation, not on each view rebuild.
        analyticManager.trackEvent(EventName.WELCOME_TUTORIAL_START)
    }

    override fun onPause() {
        super.onPause()
        autoScrollTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // remainingMillis starts at the full duration, so a first resume before any tick still
        // waits 3,000 ms.
        autoScrollTimer.start(isResume = true)
        binding.layoutHeader.lottieAnimation.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared in the activity-scoped view model after the first fade, so the
        // setting outlives this fragment's view.
        if (viewModel.shouldFadeInTop()) {
            binding.layoutTop.fadeIn(500)
            viewModel.setShouldFadeInTop(false)
        }

        binding.appBarLayout.outlineProvider = null

        binding.layoutPhoneNumber.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.authNavigationListener
                        .navigateToPhoneNumber(binding.layoutPhoneNumber, getString(R.string.splash_dashboard_screen_title))
                }
            },
        )
        binding.layoutHeader.buttonHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.authNavigationListener.navigateToHelp()
                }
            },
        )
        binding.layoutHeader.buttonLocale.text = getString(appLanguage.displayShortRes)
        binding.layoutHeader.buttonLocale.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    findNavController().navigate(
                        WelcomeFragmentDirections.actionWelcomeFragmentToLanguageSelectFragment(),
                    )
                }
            },
        )

        setupPager()
        observeHintText()

        showPendingSnackbar()
    }

    private fun showPendingSnackbar() {
        if (appSharedPreference.hasPendingSuccessSnackbar()) {
            requireActivity().showSnackbar(
                getString(R.string.snackbar_success_login_message),
                SnackbarType.SUCCESS,
            )
            // Cleared right after showing so a later view creation does not show the message
            // again.
            appSharedPreference.setPendingSuccessSnackbar(false)
        }
    }

    private fun observeHintText() {
        // flowWithLifecycle and the view lifecycle scope mean hint updates are collected only
        // while the view is at least started, and collection stops when the view is destroyed.
        featureManager.observeValue(
            FeatureFlag.WelcomeMobileNumberTextfield,
            getString(R.string.text_input_phone_hint),
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.textFieldPhoneNumber.hint = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPager() {
        pageAdapter = WelcomePageAdapter(this).apply {
            notifyDataSetChanged()
        }

        binding.viewPager.run {
            adapter = pageAdapter
            setPageTransformer(pageTransformer)
        }

        /**
         * Media adapter is set MAX to trigger infinite scrolling. Because we need to have the
         * tabs selected in the proper position; we set the initial position to the first
         * selectable media at the start (the midway through the MAX value)
         */
        binding.viewPager.setCurrentItem(Integer.MAX_VALUE / 2, false)
        // Registered after the jump to item 1,073,741,823, which is page 0 since 1,073,741,823 % 3
        // = 0, so that jump is not passed to pageChangeCallback.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        /**
         * Since there are fixed number of media, tab layout pages are
         * set according to this predefined value.
         */
        binding.tabLayout.run {
            // The tab count must equal the modulus in toPageIndex; the listener is added after the
            // tabs so the first tab's default selection does not move the pager.
            repeat(3) { addTab(newTab()) }
            addOnTabSelectedListener(tabSelectedListener)
        }

        // Returning true swallows every touch on the slider, so it moves only through
        // onPageScrolled.
        binding.sliderScrollView.setOnTouchListener(::consumeTouch)
    }

    private fun advancePage() {
        if (isResumed) {
            binding.viewPager.run {
                // Smooth-scrolls one item forward; after page 2 comes page 0, so auto-scroll wraps
                // without jumping back.
                setCurrentItem(currentItem + 1)
            }
        }
    }

    /**
     * Used to consume user swipes.
     */
    private fun consumeTouch(
        @Suppress("UNUSED_PARAMETER") view: View,
        @Suppress("UNUSED_PARAMETER") event: MotionEvent,
    ): Boolean = true

    /**
     * Selects the tab at [tabIndex] without notifying [tabSelectedListener].
     */
    fun TabLayout.selectTabSilently(tabIndex: Int) {
        // Removing the listener around select() keeps the selection from calling setCurrentItem;
        // an index with no tab selects nothing.
        removeOnTabSelectedListener(tabSelectedListener)
        getTabAt(tabIndex)?.select()
        addOnTabSelectedListener(tabSelectedListener)
    }

    class WelcomePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Integer.MAX_VALUE items make the pager look endless; each position is built as one of
         * three pages by its index modulo 3.
         */
        override fun getItemCount(): Int = Integer.MAX_VALUE

        override fun createFragment(position: Int): Fragment {
            return WelcomePagerFragment.newInstance(
                position.toPageIndex(),
            )
        }

        companion object {
            /**
             * For the non-negative positions a pager reports, the result is 0, 1 or 2; for
             * example, 1,073,741,825 % 3 = 2.
             */
            fun Int.toPageIndex(): Int = this % 3
        }
    }

    /**
     * Counts down durationMillis, recording the time left every 200 ms, then calls onFinished; a
     * resumed start continues from the last recorded remainder.
     */
    class PageAutoScroller(
        private val durationMillis: Long,
        val onFinished: () -> Unit,
    ) {
        private var remainingMillis = durationMillis
        private var timer: CountDownTimer? = null
        private var running = false

        fun start(isResume: Boolean = false) {
            // Cancelling first means an earlier countdown cannot still fire onFinished alongside
            // the new one.
            cancel()

            // Example: paused with 1,400 ms recorded, start(isResume = true) counts 1,400 ms,
            // while start() counts 3,000 ms.
            val startMillis = if (isResume) remainingMillis else durationMillis

            timer = object : CountDownTimer(startMillis, 200L) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    onFinished()
                }
            }
            timer?.start()
            running = true
        }

        fun cancel() {
            if (running) timer?.cancel()
            running = false
        }
    }

    companion object
}
