/*
 * Plays one playlist of short videos as tappable stories, keeping an ExoPlayer and a
 * StoriesProgressView in step. The progress view's onNext and onPrev callbacks are the only places
 * that move currentIndex; each move reloads the video through loadCurrentVideo and preparePlayer,
 * which build a fresh player. Player state callbacks then pause or resume both the player and the
 * progress bar. Touch zones route single taps to the story moves and double taps to 3-second
 * seeks. Reaching past either end of the playlist is handed to the parent AlroVioNavigator.
 */
package com.alsaria.zap.dashboard.alrovio

import android.annotation.SuppressLint
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.AlroVioEvent
import com.alsaria.zap.domain.entity.alrovio.VideoPlaylist
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.isHLS
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.argument
import databinding.FragmentVideoOnboardingPagerBinding
import app.ui.DebouncedClickListener
import ui.getScreenWidth
import extensions.launchWhenResumed
import ui.setMargins
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.min

/**
 * Story-style video pager page that listens both to the progress bar (as StoriesListener) and to
 * the player (as Player.Listener).
 */
class AlroVioPagerFragment :
    AlroVioFragmentBase(R.layout.fragment_video_onboarding_pager),
    StoriesProgressView.StoriesListener,
    Player.Listener {

    private val binding by viewBinding(FragmentVideoOnboardingPagerBinding::bind)

    /**
     * Set once through newInstance via the argument delegate, like the four fields below it.
     */
    private var playlist: VideoPlaylist by argument()

    /**
     * Position of this page among playlistCount pages, not an index into playlist.videos.
     */
    private var position: Int by argument()

    /**
     * Number of videos to skip past the first time this page resumes.
     */
    private var initPositionOfVideos: Int by argument()

    private var playlistCount: Int by argument()

    private var source: AlroVioFragment.Source by argument()

    /**
     * Index into playlist.videos of the video now loaded; only onPrev and onNext change it.
     */
    private var currentIndex = 0

    /**
     * Makes the initial skip in onResume run once per fragment instance, because onResume runs on
     * every return to the foreground.
     */
    private var initialSkipDone = false

    /**
     * Replaced by a new instance for every loaded video and released in preparePlayer and
     * onDestroyView.
     */
    private var player: ExoPlayer? = null

    /**
     * True only while the player reports the ready state; cleared in onPause so resumePlayback and
     * the double-tap seeks do nothing in the background.
     */
    private var playing = false

    /**
     * True while a rewind or fast-forward overlay is on screen, so buffering caused by the seek
     * does not hide that overlay.
     */
    private var seeking = false

    /**
     * Auto-hide timers for the overlays, kept so a newer show or hide call can cancel a pending
     * one.
     */
    private var titleHideJob: Job? = null

    private var bottomHideJob: Job? = null

    private var nextHideJob: Job? = null

    private var previousHideJob: Job? = null

    private var fastForwardJob: Job? = null

    private var rewindJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arc is 27% of the screen width, for example 1080 px gives 291.6, truncated to 291 by
        // toInt.
        val arcHeight = requireContext().getScreenWidth() * 0.3 * 0.9

        binding.layoutRewind.setArcHeight(arcHeight.toInt())
        binding.layoutFastForward.setArcHeight(arcHeight.toInt())

        // 3000 ms becomes 3, used both to choose the plural form and as the number shown in the
        // title.
        val skipIncrement = STORY_SKIP_INCREMENT / 1000

        val title = resources.getQuantityString(
            R.plurals.video_onboarding_title,
            skipIncrement.toInt(),
            skipIncrement.toInt(),
        )

        binding.subtitleText.text = title
        binding.titleText.text = title

        // Debounced by 800 ms so repeated taps on close reach the navigator once.
        binding.buttonClose.setOnClickListener(
            CloseClickListener(
                duration = 800,
                fragment = this
            )
        )

        // Touches here drive goBackStory and rewind; returning true consumes every event so the
        // detector receives the whole gesture stream it needs.
        binding.overlayView.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(
                requireContext(),
                LeftSideGestureListener(this@AlroVioPagerFragment)
            )

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        })

        // Touches here drive advanceStory and fast forward, with the same consume-everything rule
        // as the other zone.
        binding.dividerView.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(
                requireContext(),
                RightSideGestureListener(this@AlroVioPagerFragment)
            )

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        })

        binding.separatorView.setOnClickListener {
            onPlayButtonClick()
        }

        binding.storiesProgress.initialize(getVideoCount(), position)
        binding.storiesProgress.setStoriesListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the player for the current video, since onPause detached the
        // listener and cleared the progress bar.
        loadCurrentVideo()
        launchWhenResumed {
            if (!initialSkipDone) {
                initialSkipDone = true
                // Each call goes through advanceStory's own checks, so with 2 it skips twice, or
                // hands off to the navigator early if the last video is reached.
                repeat(initPositionOfVideos) { advanceStory() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared before anything else so a late resumePlayback call returns at its playing check.
        playing = false

        hideAllOverlays()

        // Detaching the listener stops state callbacks from touching the progress bar while
        // paused; the player itself stays alive until onDestroyView or the next preparePlayer.
        player?.removeListener(this)

        binding.storiesProgress.clear()
        player?.setPlayWhenReady(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        player?.release()
    }

    override fun onComplete() {
        trackNextClick()
        trackVideoFinished()
        // The progress bar has finished its last segment, so the parent moves on to whatever
        // follows this playlist.
        getNavigator().navigateNext()
    }

    override fun onPrev() {
        // Already on the first video: the call is ignored and nothing reloads.
        if (currentIndex <= 0) return

        currentIndex -= 1

        loadCurrentVideo()
    }

    override fun onNext(requiredTrackFinish: Boolean) {
        // Only callers that report a natural finish log the finished event; the next-click event
        // is sent on every call, before the bounds check.
        if (requiredTrackFinish) trackVideoFinished()
        trackNextClick()
        // On the last video the index stays put; onComplete and advanceStory handle leaving the
        // playlist.
        if (currentIndex >= getVideoCount() - 1) return

        currentIndex++
        loadCurrentVideo()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // 2 = buffering, 3 = ready
        playing = state == 3

        // The loading spinner shows in every state except ready.
        binding.progressBarLoading.isGone = playing

        when (state) {
            2 -> {
                pausePlayback()
                // While a seek overlay is showing, only info and button overlays are hidden, so
                // the rewind or fast-forward feedback survives the rebuffer.
                hideAllOverlays(includeFastForwardAndRewind = !seeking)
            }

            3 -> {
                val counter = binding.storiesProgress.getProgressBar(currentIndex)
                // The segment for the current video takes the player's real duration, falling back
                // to 4000 ms only when there is no player.
                counter.setDuration(player?.getDuration() ?: STORY_DURATION)
                resumePlayback()
            }

            else -> Unit
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        CrashReporter.logException(error)
        // A failing last video ends the playlist; any earlier one is skipped so playback carries
        // on.
        if (currentIndex == getVideoCount() - 1) {
            getNavigator().navigateNext()
            return
        }

        binding.storiesProgress.skip()
    }

    private fun getVideoCount() = playlist.videos.size

    /**
     * The parent fragment must implement AlroVioNavigator. Any other parent makes this
     * cast throw.
     */
    private fun getNavigator() = parentFragment as AlroVioNavigator

    /**
     * Pager position checks, combined with currentIndex to decide whether previous and next
     * buttons make sense.
     */
    private fun isAtFirstVideo() = position == 0

    private fun isAtLastVideo() = position == playlistCount - 1

    /**
     * Both return 0 when no player exists, which keeps the seek arithmetic defined.
     */
    private fun getPlayerDuration() = player?.getDuration() ?: 0L

    private fun getPlayerPosition() = player?.getCurrentPosition() ?: 0L

    private fun getCurrentVideo() = playlist.videos[currentIndex]

    fun getCurrentIndex() = currentIndex

    fun getPlaylistKey() = playlist.playlistKey

    fun getPlaylistName() = playlist.name

    fun getVideoId() = getCurrentVideo().id

    fun getVideoName() = getCurrentVideo().name

    private fun showControls(autoDismiss: Boolean = false) {
        showTitle(autoDismiss)
        showActionButton(autoDismiss)
        showPreviousButton(autoDismiss)
        showNextButton(autoDismiss)
    }

    /**
     * Cancels the auto-hide timers first so a pending job cannot run after this, then restores the
     * 16 dp bottom padding that showTitle removed.
     */
    private fun hideInfoOverlays() {
        titleHideJob?.cancel()
        bottomHideJob?.cancel()

        binding.layoutTitle.isGone = true
        binding.layoutBottom.isGone = true

        with(binding.layoutTop) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                16.dpToPx,
            )
        }
    }

    /**
     * Restarts the current video from the start: progress bar restarted and player seeked to 1 ms,
     * the same floor the rewind clamps to.
     */
    fun restartPlayback() {
        trackVideoLoad()

        showControls(true)

        binding.storiesProgress.restart(true)

        player?.seekTo(1L)
        player?.setPlayWhenReady(true)
    }

    /**
     * Player and progress bar are paused together so the segment does not keep filling during a
     * pause.
     */
    fun pausePlayback() {
        player?.setPlayWhenReady(false)
        binding.storiesProgress.pause()
    }

    fun resumePlayback() {
        // Resumes only when the fragment is resumed, the player is ready and the navigator allows
        // back navigation; otherwise both stay paused.
        if (!isAtLeastResumed() || !playing || !getNavigator().isBackNavigationEnabled()) return

        // A visible play icon means the user paused, so that paused-state overlay is removed
        // before controls come back with auto-dismiss.
        if (binding.imagePlay.isVisible) {
            hideAllOverlays()
        }

        showControls(true)

        binding.storiesProgress.resume()
        player?.setPlayWhenReady(true)
    }

    private fun trackPauseClick() {
        // Analytics are sent only for the onboarding source; every track method tags the event
        // with the playlist and the current video.
        if (source == AlroVioFragment.Source.ONBOARDING) {
            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerPauseVideo(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun trackPreviousClick() {
        if (source == AlroVioFragment.Source.ONBOARDING) {
            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerPreviousVideo(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun trackNextClick() {
        if (source == AlroVioFragment.Source.ONBOARDING) {
            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerNextVideo(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun trackVideoFinished() {
        if (source == AlroVioFragment.Source.ONBOARDING) {
            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerFinishedVideo(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun isAtLeastResumed() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    private fun trackActionClick() {
        if (source == AlroVioFragment.Source.ONBOARDING) {
            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerClickCtaButton(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun trackVideoLoad() {
        if (source == AlroVioFragment.Source.ONBOARDING) {
            // Besides the start event, attaches the whole playlist as JSON to crash reports under
            // the key playlist.
            CrashReporter.configure {
                key("playlist", Gson().toJson(playlist))
            }

            analyticManager.trackEventModel(
                AlroVioEvent.VideoPlayerStartVideo(
                    playlistKey = playlist.playlistKey,
                    playlistName = playlist.name,
                    videoId = getVideoId(),
                    videoName = getVideoName(),
                ),
            )
        }
    }

    private fun showTitle(autoDismiss: Boolean) {
        binding.footerText.text = getVideoName()
        binding.layoutTitle.isVisible = true

        // Bottom padding of the top layout is 0 while the title shows and 16 dp once it hides.
        with(binding.layoutTop) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                0.dpToPx,
            )
        }

        // Any earlier timer is cancelled; without autoDismiss the title stays until
        // hideInfoOverlays runs.
        titleHideJob?.cancel()
        if (autoDismiss) {
            titleHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(VISIBLE_DURATION)
                binding.layoutTitle.isGone = true

                with(binding.layoutTop) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        16.dpToPx,
                    )
                }
            }
        }
    }

    private fun showActionButton(autoDismiss: Boolean) {
        bottomHideJob?.cancel()

        val hasDeeplink = getCurrentVideo().deeplinkUrl
        val hasDeeplinkLabel = getCurrentVideo().deeplinkLabel

        // The call-to-action button needs both a non-blank link and a non-blank label, and is
        // never shown in guest mode.
        if (!hasDeeplink.isNullOrBlank() && !hasDeeplinkLabel.isNullOrBlank() && !isGuestMode()) {
            with(binding.buttonAction) {
                isVisible = true
                setText(hasDeeplinkLabel)
                setOnDebouncedClickListener {
                    trackActionClick()
                    getNavigator().openUrl(hasDeeplink)
                }
            }
        } else {
            binding.buttonAction.isGone = true
        }

        with(binding.textVideoDescriptions) {
            val text = getCurrentVideo().description
            isVisible = !text.isNullOrBlank()
            setText(text)

            // The description's bottom margin is 12 dp above the button and 24 dp when the button
            // is hidden.
            val spaced = if (binding.buttonAction.isVisible) 12 else 24
            setMargins(
                24.dpToPx,
                0.dpToPx,
                24.dpToPx,
                spaced.dpToPx
            )
        }

        // The bottom block shows if either child does, and only a visible block gets an auto-hide
        // timer.
        binding.layoutBottom.isVisible = binding.textVideoDescriptions.isVisible || binding.buttonAction.isVisible

        if (binding.layoutBottom.isVisible && autoDismiss) {
            bottomHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(VISIBLE_DURATION)
                binding.layoutBottom.isGone = true
            }
        }
    }

    private fun showPreviousButton(autoDismiss: Boolean) {
        // Previous is skipped only on the first video of the first page, for example position 0
        // with currentIndex 0; that call leaves the button as it is.
        if (!isAtFirstVideo() || currentIndex != 0) {
            binding.imagePrevious.isVisible = true
            previousHideJob?.cancel()
            if (autoDismiss) {
                previousHideJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(VISIBLE_DURATION)
                    binding.imagePrevious.isGone = true
                }
            }
        }
    }

    private fun showNextButton(autoDismiss: Boolean) {
        // Next is skipped only on the last video of the last page.
        if (isAtLastVideo() && currentIndex == getVideoCount() - 1) return

        binding.imageNext.isVisible = true
        nextHideJob?.cancel()
        if (autoDismiss) {
            nextHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(VISIBLE_DURATION)
                binding.imageNext.isGone = true
            }
        }
    }

    private fun hideControlButtons(includeFastForwardAndRewind: Boolean = true) {
        previousHideJob?.cancel()
        nextHideJob?.cancel()

        binding.imagePlay.isGone = true
        binding.imagePrevious.isGone = true
        binding.imageNext.isGone = true

        // Seek overlays and their timers are left alone when the caller passes false, which keeps
        // seeking set.
        if (includeFastForwardAndRewind) {
            rewindJob?.cancel()
            fastForwardJob?.cancel()
            binding.layoutRewind.isGone = true
            binding.layoutFastForward.isGone = true
            seeking = false
        }
    }

    private fun hideAllOverlays(includeFastForwardAndRewind: Boolean = true) {
        // Info overlays are hidden first, then the control buttons with the same seek-overlay
        // choice.
        hideInfoOverlays().also { hideControlButtons(includeFastForwardAndRewind) }
    }

    /**
     * Logs the start event, shows the spinner and clears the progress bar before a new player is
     * built for currentIndex.
     */
    private fun loadCurrentVideo() {
        trackVideoLoad()
        binding.progressBarLoading.isVisible = true
        binding.storiesProgress.clear()
        player?.stop()

        preparePlayer()
    }

    private fun preparePlayer() {
        // Each video gets a new player, so the previous one is released first.
        player?.release()

        player = ExoPlayer
            .Builder(requireContext())
            .build()
            .apply {
                // repeat the whole playlist
                setRepeatMode(2)
                // Starts muted when the ringer is silent or on vibrate; normal ringer mode keeps
                // the default volume.
                when (audioManager.ringerMode) {
                    AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE ->
                        setVolume(VOLUME_OFF)

                    else -> Unit
                }
            }

        val videoUrl = getCurrentVideo().url
        // A video without a URL is skipped at once, before any listener or view is attached to the
        // new player.
        if (videoUrl.isBlank()) {
            advanceStory()
            return
        }

        val uri = Uri.parse(videoUrl)
        val mediaItem = MediaItem.fromUri(uri)
        // HLS URIs get an HLS source with chunkless preparation; anything else is played as a
        // progressive file; both read through the shared cache data source factory.
        val source = if (uri.isHLS()) {
            val mediaSourceFactory = HlsMediaSource.Factory(exoCacheDataSourceFactory)
            mediaSourceFactory.setAllowChunklessPreparation(true)
            mediaSourceFactory.createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(exoCacheDataSourceFactory).createMediaSource(mediaItem)
        }

        player?.apply {
            setMediaSource(source, false)
            prepare()
            // The listener is added only after prepare, so state callbacks refer to this player.
            addListener(this@AlroVioPagerFragment)
        }
        binding.playerView.player = player
        binding.storiesProgress.start(true)

        player?.setPlayWhenReady(true)
    }

    private fun advanceStory() {
        // Ignored unless resumed, which also makes the initial skip in onResume a no-op when the
        // fragment is not in front.
        if (!isAtLeastResumed()) return

        hideAllOverlays()

        // On the last video the playlist is left through the navigator; otherwise the progress bar
        // is told to skip.
        if (currentIndex == getVideoCount() - 1) {
            trackNextClick()
            getNavigator().navigateNext()
            return
        }

        binding.storiesProgress.skip()
    }

    private fun goBackStory() {
        if (!isAtLeastResumed()) return

        trackPreviousClick()

        hideControlButtons()

        // At the first video, an earlier page exists unless position is 0: then the navigator's
        // skipOnboarding runs; on the very first page the video restarts instead.
        if (currentIndex == 0) {
            if (!isAtFirstVideo()) {
                hideInfoOverlays()
                getNavigator().skipOnboarding()
                return
            }

            restartPlayback()
            return
        }

        hideInfoOverlays()
        binding.storiesProgress.reverse()
    }

    private fun onPlayButtonClick() {
        // The play icon marks a user pause, so a tap resumes; otherwise a tap pauses only if the
        // player is actually playing.
        if (binding.imagePlay.isVisible) {
            resumePlayback()
            return
        }

        if (player?.isPlaying() == true) {
            trackPauseClick()
            pausePlayback()
            binding.imagePlay.isVisible = true
            // Controls shown without auto-dismiss stay on screen for the whole pause.
            showControls(false)
        }
    }

    private fun onFastForwardDoubleTap() {
        // Ignored while the fast-forward overlay is still up from a previous double tap, with no
        // player, or when not ready.
        if (!binding.layoutFastForward.isGone || player == null || !playing) {
            return
        }

        hideControlButtons()
        showFastForward()

        // Target is current position plus 3000 ms, capped at the duration: 58000 in a 60000 ms
        // video gives 61000, clamped to 60000.
        var position = getPlayerPosition() + STORY_SKIP_INCREMENT

        binding.storiesProgress.fastForward(STORY_SKIP_INCREMENT)
        player?.seekTo(min(position, getPlayerDuration()))
        player?.setPlayWhenReady(true)
    }

    private fun onRewindDoubleTap() {
        if (!binding.layoutRewind.isGone || player == null || !playing) {
            return
        }

        hideControlButtons()
        showRewind()

        // Target is 3000 ms back, floored at 1 ms: 2000 gives -1000, raised to 1.
        var position = getPlayerPosition() - STORY_SKIP_INCREMENT

        if (position <= 0L) position = 1L
        binding.storiesProgress.rewind(STORY_SKIP_INCREMENT)
        player?.seekTo(position)
        player?.setPlayWhenReady(true)
    }

    /**
     * Shows the rewind overlay for 800 ms and marks seeking; a new call cancels the old timer so
     * the 800 ms starts again.
     */
    private fun showRewind() {
        binding.layoutRewind.isVisible = true
        seeking = true

        rewindJob?.cancel()
        rewindJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SEEKING_DURATION)
            binding.layoutRewind.isGone = true
            seeking = false
        }
    }

    private fun showFastForward() {
        binding.layoutFastForward.isVisible = true
        seeking = true

        fastForwardJob?.cancel()
        fastForwardJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SEEKING_DURATION)
            binding.layoutFastForward.isGone = true
            seeking = false
        }
    }

    /**
     * Single taps fire only after the double-tap timeout, so one gesture never triggers both a
     * story move and a seek.
     */
    private inner class LeftSideGestureListener(
        private val fragment: AlroVioPagerFragment
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            fragment.goBackStory()
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            fragment.onRewindDoubleTap()
            return super.onDoubleTap(e)
        }
    }

    private inner class RightSideGestureListener(
        private val fragment: AlroVioPagerFragment
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            fragment.advanceStory()
            return super.onSingleTapConfirmed(event)
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            fragment.onFastForwardDoubleTap()
            return super.onDoubleTap(event)
        }
    }

    companion object {
        /**
         * Overlay auto-hide time, seek overlay time, fallback segment length and seek step, all in
         * milliseconds.
         */
        private const val VISIBLE_DURATION = 5000L

        private const val SEEKING_DURATION = 800L

        private const val STORY_DURATION = 4000L

        private const val STORY_SKIP_INCREMENT = 3000L

        private const val VOLUME_OFF = 0f

        /**
         * Builds a page for one playlist; source defaults to onboarding, which is the only source
         * that sends analytics.
         */
        fun newInstance(
            playlist: VideoPlaylist,
            position: Int,
            initPositionOfVideos: Int,
            playlistCount: Int,
            source: AlroVioFragment.Source = AlroVioFragment.Source.ONBOARDING,
        ): AlroVioPagerFragment {
            return AlroVioPagerFragment().apply {
                this.playlist = playlist
                this.position = position
                this.initPositionOfVideos = initPositionOfVideos
                this.playlistCount = playlistCount
                this.source = source
            }
        }
    }

    /**
     * Forwards the debounced close tap to the parent navigator's onClose.
     */
    private class CloseClickListener(
        duration: Long,
        private val fragment: AlroVioPagerFragment
    ) : DebouncedClickListener(duration) {

        override fun onDebouncedClick(view: View) {
            fragment.getNavigator().onClose()
        }
    }
}
