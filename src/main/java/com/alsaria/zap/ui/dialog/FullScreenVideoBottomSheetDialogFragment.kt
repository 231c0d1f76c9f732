/*
 * Plays one video URL full screen inside an expanded bottom sheet, with a one-segment story
 * progress bar running alongside the clip. Each resume builds a new ExoPlayer from the arguments.
 * The player's state callbacks set isReady, give the progress segment the clip's duration and
 * start playback, which shows the title and bottom overlay for five seconds. Pausing the fragment,
 * dragging the sheet or tapping the overlay pauses both the player and the progress bar, and
 * tapping the play icon resumes them. A player error is stored for the dismiss action, and then
 * the dialog closes.
 */
package com.alsaria.zap.ui.dialog

import android.content.DialogInterface
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.ui.DebouncedClickListener
import ui.setMargins
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetFullScreenVideoBinding
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.isHLS
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as its own StoriesListener and Player.Listener. The player listener is added in
 * preparePlayer and removed in onPause, so player callbacks only arrive between resume and pause.
 */
@AndroidEntryPoint
class FullScreenVideoBottomSheetDialogFragment :
    HiltLocationDialogFragment(),
    StoriesProgressView.StoriesListener,
    Player.Listener {

    @Inject
    lateinit var exoCacheDataSourceFactory: CacheDataSource.Factory

    @Inject
    lateinit var audioManager: AudioManager

    @Inject
    lateinit var guestModeManager: GuestModeManager

    private val binding by viewBinding(BottomSheetFullScreenVideoBinding::bind)

    /**
     * Required argument set by newInstance; it is parsed again on every preparePlayer call.
     */
    private var videoUrl by argument<String>()
    private var title by nullableArgument<String>()
    private var description by nullableArgument<String>()
    private var actionText by nullableArgument<String>()

    /**
     * True only while the player reports STATE_READY, and cleared in onPause; startPlayback does
     * nothing while it is false.
     */
    private var isReady = false
    /**
     * Pending five-second auto-hide timers. Each is cancelled before a new one is launched, so at
     * most one of each runs at a time.
     */
    private var titleHideJob: Job? = null
    private var bottomHideJob: Job? = null

    // Listeners
    private var onCloseClickListener: (() -> Unit)? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Last error reported by the player, or null if none occurred; the dismiss action reads it
     * when the dialog closes.
     */
    private var playbackError: PlaybackException? = null

    // Player
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetFullScreenVideoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 800 ms debounce keeps rapid repeated taps from calling dismiss more than once in
        // that window.
        binding.buttonClose.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    dismiss()
                }
            }
        )
        binding.overlayView.setOnClickListener {
            togglePlayback()
        }
        // Runs the caller's close callback first, then dismisses without requiring saved state.
        binding.buttonAction.setOnDebouncedClickListener {
            onCloseClickListener?.invoke()
            dismissAllowingStateLoss()
        }

        // start video storyboard
        binding.storiesProgress.initialize(1, 0)
        // onComplete dismisses the dialog, so when the progress bar finishes, the sheet closes.
        binding.storiesProgress.setStoriesListener(this@FullScreenVideoBottomSheetDialogFragment)
    }

    override fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        super.setupBottomSheet(behavior, bottomSheet)
        // MATCH_PARENT height makes the sheet cover the whole screen rather than wrap its content.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, a downward swipe hides the expanded sheet instead of
            // stopping at a collapsed height.
            skipCollapsed = true
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Settling expanded or collapsed restores the neutral status bar and tries
                        // to resume. Dragging switches the status bar to white and pauses. Hidden
                        // dismisses the dialog.
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED,
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                dialog?.window?.statusBarColor = ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bg_neutral
                                )
                                startPlayback()
                            }
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                dialog?.window?.statusBarColor = ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bg_static_white
                                )
                                pausePlayback()
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                                return
                            }
                            else -> {
                                // Other states, such as settling, only recolor the status bar, and
                                // only while the dialog still has a window.
                                if (dialog?.window != null) {
                                    dialog?.window?.statusBarColor =
                                        ContextCompat.getColor(requireContext(), R.color.bg_static_white)
                                }
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Do nothing
                    }
                }
            )
        }

        // On API 35+ the sheet content gets the window insets as padding
        if (Build.VERSION.SDK_INT >= 35) {
            bottomSheet.background = null
            bottomSheet.getChildAt(0).setBackgroundResource(R.color.bg_neutral)
            // Applies status and navigation bar insets as padding to the sheet's first child,
            // except on the bottom edge.
            bottomSheet.getChildAt(0).applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = false)
                }
            }
        }
    }

    override fun onComplete() {
        dismiss()
    }

    override fun onPrev() {
    }

    override fun onNext(requiredTrackFinish: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // The player is rebuilt on every resume because onPause detaches the listener and clears
        // the progress bar.
        reloadPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Clearing isReady first means no startPlayback call can resume playback while the
        // fragment is paused.
        isReady = false
        hideContent()
        player?.removeListener(this)
        binding.storiesProgress.clear()
        player?.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun reloadPlayer() {
        binding.progressBarLoading.isVisible = true
        binding.storiesProgress.clear()
        // The old player is stopped here and then released inside preparePlayer before a new one
        // is built.
        player?.stop()
        preparePlayer()
    }

    private fun preparePlayer() {
        player?.release()

        player = ExoPlayer.Builder(requireContext()).build()
        // REPEAT_MODE_ALL loops the single media item, so playback never reaches an ended state.
        player?.repeatMode = Player.REPEAT_MODE_ALL

        // The video is muted when the ringer is silent or vibrate; in normal mode the player keeps
        // its default volume.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
            audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
        ) {
            player?.volume = 0F
        }

        val uri = Uri.parse(videoUrl)
        val mediaItem = MediaItem.fromUri(uri)
        // HLS URIs get an HlsMediaSource with chunkless preparation, and all other URIs are read
        // progressively. Both go through the injected cache data source factory.
        val mediaSource = if (uri.isHLS()) {
            HlsMediaSource.Factory(exoCacheDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(exoCacheDataSourceFactory).createMediaSource(mediaItem)
        }
        // Passing false keeps the player's current position instead of resetting it.
        player?.setMediaSource(mediaSource, false)
        player?.prepare()
        player?.addListener(this)
        binding.playerView.player = player
        // The progress bar starts at once. onPlaybackStateChanged then pauses it while buffering
        // and sets its duration when ready.
        binding.storiesProgress.start(true)
        player?.playWhenReady = true
    }

    /**
     * The title is always shown, and the bottom area appears only if a description or action
     * button is visible. Example: blank description, actionText "Open" and a non-guest user show
     * only the button, with a 12 dp description margin and a visible bottom layout. With
     * autoDismiss, the title and bottom area hide after five seconds.
     */
    private fun showContent(autoDismiss: Boolean = false) {
        titleHideJob?.cancel()
        // Show subtitle
        binding.subtitleText.text = title
        binding.layoutTitle.isVisible = true
        // Top-layout bottom padding is 0 while the title shows and 16 dp once it hides, matching
        // hideContent.
        binding.layoutTop.setPadding(
            binding.layoutTop.paddingLeft,
            binding.layoutTop.paddingTop,
            binding.layoutTop.paddingRight,
            0.dpToPx()
        )

        if (autoDismiss) {
            titleHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                binding.layoutTitle.isVisible = false
                binding.layoutTop.setPadding(
                    binding.layoutTop.paddingLeft,
                    binding.layoutTop.paddingTop,
                    binding.layoutTop.paddingRight,
                    16.dpToPx()
                )
            }
        }

        bottomHideJob?.cancel()
        // Show or hide action text
        if (!actionText.isNullOrBlank() && !isGuestUser) {
            // The action button appears only for non-guest users with non-blank action text;
            // otherwise it stays hidden.
            binding.buttonAction.apply {
                isVisible = true
                text = actionText!!
            }
        } else {
            binding.buttonAction.isVisible = false
        }

        binding.textDescription.apply {
            isVisible = !description.isNullOrBlank()
            text = description
            // The description keeps 12 dp above a visible action button and 24 dp from the bottom
            // edge when no button is shown.
            setMargins(bottom = if (binding.buttonAction.isVisible) 12.dpToPx() else 24.dpToPx())
        }
        binding.layoutBottom.isVisible = binding.textDescription.isVisible || binding.buttonAction.isVisible

        // auto hide action button after 5 seconds
        if (binding.layoutBottom.isVisible && autoDismiss) {
            bottomHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                binding.layoutBottom.isVisible = false
            }
        }
    }

    /**
     * By default the play icon is hidden too; passing false leaves the icon showing alongside the
     * cleared overlay.
     */
    private fun hideContent(hidePlayButton: Boolean = true) {
        titleHideJob?.cancel()
        bottomHideJob?.cancel()
        binding.layoutTitle.isVisible = false
        binding.layoutBottom.isVisible = false
        binding.imagePlay.isVisible = !hidePlayButton
        binding.layoutTop.setPadding(
            binding.layoutTop.paddingLeft,
            binding.layoutTop.paddingTop,
            binding.layoutTop.paddingRight,
            16.dpToPx()
        )
    }

    /**
     * A visible play icon means the user paused, so a tap resumes. If the video is playing, a tap
     * pauses and shows the icon and content without auto-hide. While buffering, a tap does
     * nothing.
     */
    private fun togglePlayback() {
        val isPlaying = player
        if (binding.imagePlay.isVisible) {
            startPlayback()
        } else if (isPlaying?.isPlaying == true) {
            pausePlayback()
            binding.imagePlay.isVisible = true
            showContent()
        }
    }

    private val isGuestUser: Boolean
        get() = guestModeManager.isGuestUser()

    private fun startPlayback() {
        // Calls made before the fragment is resumed or before the player is ready are ignored. For
        // example, a sheet that settles before the video loads starts playing later through the
        // STATE_READY branch.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isReady) {
            // Clears the play icon left by a user pause before the overlay is shown again with
            // timers.
            if (binding.imagePlay.isVisible) {
                hideContent()
            }
            showContent(autoDismiss = true)
            binding.storiesProgress.resume()
            player?.playWhenReady = true
        }
    }

    private fun pausePlayback() {
        player?.playWhenReady = false
        binding.storiesProgress.pause()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Buffering, idle and ended all count as not ready, which also shows the loading spinner.
        isReady = playbackState == Player.STATE_READY
        binding.progressBarLoading.isVisible = !isReady

        when (playbackState) {
            Player.STATE_BUFFERING -> {
                pausePlayback()
                hideContent()
            }
            Player.STATE_READY -> {
                // The segment is sized to the clip duration, falling back to 4000 ms only when
                // there is no player.
                binding.storiesProgress.getProgressBar(0).setDuration(player?.duration ?: 4000L)
                startPlayback()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Handle playback error
        playbackError = error

        Logger.e("fail to play video: ${error.message}")
        dismiss()
    }

    /**
     * Returns the fragment so setters can be chained after newInstance.
     */
    fun setOnCloseClickListener(onClickListener: () -> Unit) = apply {
        onCloseClickListener = onClickListener
    }

    /**
     * playbackError is read when the dialog closes, not when the action is registered, so errors
     * reported later still reach the action.
     */
    fun setOnDismissAction(action: (DialogInterface, PlaybackException?) -> Unit) = apply {
        dismissListener = DialogInterface.OnDismissListener { dialog ->
            action.invoke(dialog, playbackError)
        }
    }

    companion object {

        /**
         * Arguments are written through the delegates before the fragment is shown, so they are
         * available again after recreation.
         */
        fun newInstance(
            videoUrl: String,
            title: String? = null,
            description: String? = null,
            actionText: String? = null

        ) = FullScreenVideoBottomSheetDialogFragment().also {
            it.videoUrl = videoUrl
            it.title = title
            it.description = description
            it.actionText = actionText
        }
    }
}
