/*
 * Shows video playlists as ViewPager2 pages, one AlroVioPagerFragment each, inside a full-height
 * bottom-sheet dialog, and reports how it closed through fragment results. Pager scroll-state
 * changes and sheet state changes both steer playback: an idle pager with an undragged sheet
 * resumes the current page, and anything else pauses it. While the user drags, trackSwipeEdges
 * flags pulls past the first or the last video, and navigateBack acts on them once the pager
 * settles. The navigator overrides change playlist by an animated fake drag or close the dialog.
 */
package com.alsaria.zap.dashboard.alrovio

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentAlroVioBinding
import com.alsaria.zap.domain.entity.alrovio.VideoPlaylist
import com.alsaria.zap.ui.view.CubePageTransformer
import com.alsaria.zap.ui.viewpagerbottomsheet.ViewPagerBottomSheetBehavior
import com.alsaria.zap.ui.viewpagerbottomsheet.ViewPagerBottomSheetBinder
import com.alsaria.zap.ui.viewpagerbottomsheet.ViewPagerBottomSheetDialog
import com.alsaria.zap.ui.viewpagerbottomsheet.ViewPagerBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.getCurrentFragment

class AlroVioFragment :
    ViewPagerBottomSheetFragment(),
    AlroVioNavigator {

    enum class Source {
        AUTO_PARKING,
        ONBOARDING
    }

    private val binding by viewBinding(FragmentAlroVioBinding::bind)

    /**
     * Delegated arguments written by newInstance and read in setupPager.
     */
    private var playlists by argument<List<VideoPlaylist>>()
    private var initialPosition by argument<Int>()
    private var initVideoPagerPosition by argument<Int>()
    private var source by argument<Source>()
    private lateinit var pagerAdapter: AlroVioPagerAdapter
    /**
     * Pixels dragged so far by the running animatePage animation; while it is non-zero a second
     * animation is blocked, until resetPeekAnimation sets it back to 0.
     */
    private var currentOffset = 0
    /**
     * Last state from BottomSheetCallback; the initial -1 matches no sheet state, so it counts as
     * not dragging.
     */
    private var sheetState = -1
    /** The pager's last scroll state (ViewPager2.SCROLL_STATE_*: 0 idle, 1 dragging). */
    private var currentPage = 0
    /**
     * Set while a user drag (scroll state 1) runs past the first or the last video. They are read and acted
     * on once the pager settles.
     */
    private var dragPastStart = false
    private var dragPastEnd = false
    /**
     * Set before dismissing on a pull past the last video or on navigateNext at the last playlist,
     * and reported as isAutoExit.
     */
    private var completed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAlroVioBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        // The sheet and its measured height exist only once the dialog is shown; the cast relies
        // on onCreateDialog returning a ViewPagerBottomSheetDialog.
        dialog?.setOnShowListener { dialog ->
            val bottomSheet = (dialog as ViewPagerBottomSheetDialog).findViewById<View>(R.id.video_onboarding_fragment)
            if (bottomSheet != null) {
                ViewPagerBottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With peek height equal to the full height, a collapsed sheet still shows
                    // everything, and BottomSheetCallback handles collapsed like expanded.
                    peekHeight = bottomSheet.height
                    addBottomSheetCallback(BottomSheetCallback(this@AlroVioFragment, dialog))
                }
            }
        }
        setupPager()
    }
    /**
     * API level 35 and above use BottomSheetDialogTheme, lower levels the Pre35 variant.
     */
    override fun getTheme() = if (Build.VERSION.SDK_INT >= 35) R.style.BottomSheetDialogTheme else R.style.BottomSheetDialogTheme_Pre35

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ViewPagerBottomSheetDialog(requireContext(), theme)

    /**
     * Example: this is false while the pager settles (scroll state 2), even with the sheet at
     * rest.
     */
    override fun isBackNavigationEnabled(): Boolean {
        // Playback may go on only while the pager is idle and the sheet is not being dragged.
        return currentPage == 0 && sheetState != BottomSheetBehavior.STATE_DRAGGING
    }

    /**
     * Every page gets the same initVideoPagerPosition, plus its own index and the playlist count.
     */
    private fun setupPager() {
        pagerAdapter = AlroVioPagerAdapter(
            fragments = playlists.mapIndexed { index, videoPlaylist ->
                AlroVioPagerFragment.newInstance(
                    playlist = videoPlaylist,
                    position = index,
                    initPositionOfVideos = initVideoPagerPosition,
                    playlistCount = playlists.size,
                    source = source,
                )
            },
            fragment = this
        )

        binding.pager.apply {
            adapter = pagerAdapter
            setCurrentItem(initialPosition, false)
            setPageTransformer(CubePageTransformer())
            // currentPage is stored first because navigateBack reads it; every scroll-state
            // change, including a drag starting, pauses or resumes playback through it.
            ViewPagerBottomSheetBinder.bind(
                viewPager = this,
                onPageScrollStateChanged = { page ->
                    currentPage = page
                    navigateBack()
                },
                onPageScrolled = { page, positionOffset, _ ->
                    trackSwipeEdges(page, positionOffset)
                }
            )
            // With one playlist swiping is off and trackSwipeEdges returns early, so the edge
            // flags stay false.
            if (playlists.size == 1) {
                isUserInputEnabled = false
            }
        }
    }

    // Reacts once the pager has settled: handles swipes past either end, otherwise resumes or pauses playback
    private fun navigateBack() {
        // This uses the same idle, not-dragging condition as isBackNavigationEnabled. Each
        // edge flag is consumed by one settle, so one swipe triggers one action.
        if (currentPage == 0 && sheetState != BottomSheetBehavior.STATE_DRAGGING) {
            if (dragPastStart) {
                // The return keeps resumePlayback from also running on this settle.
                getPagerFragment()?.restartPlayback()
                dragPastStart = false
                return
            }
            if (dragPastEnd) {
                // completed makes onDismiss report an automatic exit.
                completed = true
                dismiss()
                return
            }
            getPagerFragment()?.resumePlayback()
        } else {
            // Example: a finger landing on the pager sets scroll state 1, which pauses playback.
            getPagerFragment()?.pausePlayback()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a resumed fragment posts the result. Each getPagerFragment call looks the page up
        // again, and a missing page leaves those fields null.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            setFragmentResult(
                "video_onboarding_dismiss_action",
                bundleOf(
                    "video_onboarding_dismiss_result" to VideoDismissResult(
                        currentPlaylistPosition = binding.pager.currentItem,
                        currentPlaylistKey = getPagerFragment()?.getPlaylistKey(),
                        currentPlaylistName = getPagerFragment()?.getPlaylistName(),
                        currentVideoId = getPagerFragment()?.getVideoId(),
                        currentVideoName = getPagerFragment()?.getVideoName(),
                        isAutoExit = completed,
                    )
                )
            )
        }
        super.onDismiss(dialog)
    }

    override fun navigateNext() {
        // Example: with three playlists, item 1 animates to item 2, while item 2 marks completion
        // and closes; exceptions from the animation are swallowed.
        if (binding.pager.currentItem < playlists.size - 1) {
            try {
                animatePage(forward = true)
            } catch (_: Exception) { }
        } else {
            completed = true
            dismiss()
        }
    }

    override fun openUrl(url: String) {
        setFragmentResult(
            "video_onboarding_deeplink_action",
            bundleOf("video_onboarding_deeplink_url" to url)
        )
        // Dismissing runs onDismiss, which also posts the dismiss result if the fragment is still
        // resumed.
        dismissAllowingStateLoss()
    }

    override fun skipOnboarding() {
        // Moves back one playlist by the reverse fake drag; on the first playlist nothing happens.
        if (binding.pager.currentItem > 0) {
            try {
                animatePage(forward = false)
            } catch (_: Exception) { }
        }
    }

    override fun onClose() {
        dismiss()
    }

    private fun animatePage(forward: Boolean) {
        // No new animation starts while one is moving the pager, or when beginFakeDrag refuses, as
        // it does during a user drag.
        if (currentOffset != 0) {
            return
        }

        if (!binding.pager.beginFakeDrag()) {
            return
        }

        val animator = ValueAnimator.ofInt(0, binding.pager.width).apply {
            duration = 400
            interpolator = FastOutSlowInInterpolator()
        }

        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                resetPeekAnimation(animator)
            }

            override fun onAnimationCancel(animation: Animator) {
                resetPeekAnimation(animator)
            }
        }

        animator.addListener(listener)
        animator.addUpdateListener {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && binding.pager.isFakeDragging) {
                val newOffset = it.animatedValue as Int
                // Only the increment since the last frame is dragged, and a negative drag moves
                // forward. Example: with width 1080 and frames at 300 and 1080, the pager is
                // dragged by -300 and then by -780.
                val delta = newOffset - currentOffset
                val targetOffset = if (forward) -delta else delta
                currentOffset = newOffset
                binding.pager.fakeDragBy(targetOffset.toFloat())
            }
        }

        animator.start()
    }

    private fun resetPeekAnimation(animator: ValueAnimator) {
        // Runs on end or cancel: no more fakeDragBy calls are made, the pager settles through
        // endFakeDrag, and currentOffset 0 allows the next animatePage.
        animator.removeAllUpdateListeners()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && binding.pager.isFakeDragging) {
            binding.pager.endFakeDrag()
        }
        currentOffset = 0
    }


    /**
     * Stores each state in sheetState before reacting. Expanded and collapsed resume playback
     * whatever the pager's scroll state; settling and other states only set the grey status bar.
     */
    private class BottomSheetCallback(
        private val fragment: AlroVioFragment,
        private val di: DialogInterface,
    ) : ViewPagerBottomSheetBehavior.BottomSheetCallback {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            fragment.sheetState = newState

            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    (di as ViewPagerBottomSheetDialog).window?.statusBarColor =
                        ContextCompat.getColor(fragment.requireContext(), R.color.zapDarkGreyLightColor)
                    fragment.getPagerFragment()?.pausePlayback()
                }

                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    (di as ViewPagerBottomSheetDialog).window?.statusBarColor =
                        ContextCompat.getColor(fragment.requireContext(), R.color.zapFernGreenColor)
                    fragment.getPagerFragment()?.resumePlayback()
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    fragment.dismiss()
                }

                else -> {
                    (di as ViewPagerBottomSheetDialog).window?.statusBarColor =
                        ContextCompat.getColor(fragment.requireContext(), R.color.zapDarkGreyLightColor)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Looks up the current item's page in childFragmentManager; callers use safe calls, so no page
     * means no action.
     */
    private fun getPagerFragment(): AlroVioPagerFragment? =
        binding.pager.getCurrentFragment(childFragmentManager)

    private fun trackSwipeEdges(page: Int, positionOffset: Float) {
        // Edge tracking applies only with several playlists, only while the user drags, and
        // never during the programmatic fake drag.
        if (playlists.size <= 1 || currentPage != 1 || binding.pager.isFakeDragging) {
            return
        }

        // A backward pull on the first page stays at position 0 with offset 0; it counts only if
        // that page reports index 0.
        if (page == 0 && positionOffset <= 0) {
            val pagerFragment = getPagerFragment()
            if (pagerFragment?.getCurrentIndex() == 0) {
                dragPastStart = true
                return
            }
        }

        // A forward pull on the last page likewise stays at offset 0; it counts only at the last
        // index of the last playlist's videos.
        if (page == playlists.size - 1 && positionOffset <= 0) {
            val pagerFragment = getPagerFragment()
            if (pagerFragment?.getCurrentIndex() == playlists.last().videos.size - 1) {
                dragPastEnd = true
            }
        }
    }

    companion object {
        /**
         * The defaults pass video position 0 to every page and ONBOARDING as source.
         */
        fun newInstance(
            playlists: List<VideoPlaylist>,
            initialPosition: Int,
            initVideoPagerPosition: Int = 0,
            source: Source = Source.ONBOARDING,
        ): AlroVioFragment =
            AlroVioFragment().apply {
                this.playlists = playlists
                this.initialPosition = initialPosition
                this.source = source
                this.initVideoPagerPosition = initVideoPagerPosition
            }
    }
}
