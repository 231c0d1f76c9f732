/*
 * Plays a fixed set of four bundled onboarding clips as a story sequence, pairing one ExoPlayer
 * with a StoriesProgressView whose segments match the clips. The position is held in currentIndex.
 * Lifecycle callbacks, progress-view callbacks (onPrev, onNext, onComplete) and taps change it and
 * then call showCurrentStory, which clears the bars, stops the player and loads the clip at that
 * index through preparePlayer. When the player reports ready, the current segment's duration is
 * set from the clip length, and playback and progress resume together. Playback errors are logged,
 * a decoder-init failure rebuilds the player once with decoder fallback, and the source argument
 * decides which controls are shown.
 */
package com.alsaria.zap.auth.alrovio

import android.annotation.SuppressLint
import com.alsaria.zap.utils.navigateIfReachable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.domain.entity.alrovio.Video
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentRegistrationVideoOnboardingBinding
import dev.chrisbanes.insetter.applyInsetter
import guest.GuestMoreViewModel
import app.ui.DebouncedClickListener

class RegistrationAlroVioFragment :
    AlroVioBaseFragment(R.layout.fragment_registration_video_onboarding),
    StoriesProgressView.StoriesListener,
    Player.Listener {

    private val binding by viewBinding(FragmentRegistrationVideoOnboardingBinding::bind)
    private val viewModel: GuestMoreViewModel by activityViewModels()
    private val source: String by argument()

    /**
     * Assigned in onViewCreated; every index helper below assumes it is set and that currentIndex
     * lies within it.
     */
    private lateinit var playlist: List<Video>
    private var player: ExoPlayer? = null
    /**
     * Index into playlist; saved in onSaveInstanceState and restored in onCreate so a recreated
     * fragment comes back to the same clip.
     */
    private var currentIndex = 0
    /**
     * Set in onResume and read in trackWatchTime, so each analytics report covers only the latest
     * resumed span.
     */
    private var startTimeMillis = 0L
    /**
     * Limits the decoder-fallback rebuild in onPlayerError to one attempt per view; cleared in
     * onDestroyView.
     */
    private var decoderFallbackEnabled = false

    private fun currentVideo() = playlist[currentIndex]
    private fun currentVideoName() = currentVideo().name
    private fun playlistSize() = playlist.size

    /**
     * An existing player is reused so moving between clips does not build a new one, while the
     * ringer check runs on every call so the volume follows the current mode at each clip change.
     */
    private fun preparePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .build()
                .apply {
                    setRepeatMode(2)
                }
        }

        // Mute playback when the device is in silent or vibrate mode
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
            audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
        ) {
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }

        val videoUrl = currentVideo().url

        // A blank URL cannot be loaded, so the story is skipped instead; skipStory acts only while
        // the fragment is resumed.
        if (videoUrl.isBlank()) {
            skipStory()
        } else {
            loadVideo(videoUrl)
        }
    }

    private fun skipStory() {
        // Progress-view actions are issued only while resumed, so a tap or blank clip arriving
        // before onResume or during a pause has no effect.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.progressStories.skip()
        }
    }

    private fun advanceOrWrap() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Steps back one story; from the first story it jumps to the last instead, for example
            // from index 0 to index 3 with four clips.
            if (currentIndex == 0) {
                goToLastStory()
            } else {
                binding.progressStories.reverse()
            }
        }
    }

    private fun pausePlayback() {
        // Player and progress bar are paused together so the segment does not run on while the
        // video is held.
        player?.playWhenReady = false
        binding.progressStories.pause()
    }

    // Rebuilds the player with decoder fallback enabled
    private fun recreatePlayer() {
        // The current player is released before a replacement is built, so two players never hold
        // decoders at once.
        player?.release()
        player = null

        // Set before rebuilding so that a second decoder-init failure is not retried and
        // onPlayerError skips the clip instead.
        decoderFallbackEnabled = true
        val renderersFactory = DefaultRenderersFactory(requireContext())
            .setEnableDecoderFallback(true)

        player = ExoPlayer.Builder(requireContext(), renderersFactory)
            .build()
            .apply {
                setRepeatMode(2)
            }

        loadVideo(currentVideo().url)
    }

    private fun resumePlayback() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.progressStories.resume()
            player?.playWhenReady = true
        }
    }

    private fun loadVideo(videoUrl: String) {
        val item = MediaItem.fromUri(Uri.parse(videoUrl))
        player?.setMediaItem(item)
        player?.prepare()
        // The listener is attached on every load because onPause removes it. Without it,
        // onPlaybackStateChanged would never set the segment duration or resume progress.
        player?.addListener(this@RegistrationAlroVioFragment)

        binding.playerView.player = player
        binding.subtitle.text = currentVideoName()
        // The bar starts here, but its real duration is set in onPlaybackStateChanged once the
        // clip is ready.
        binding.progressStories.start(true)
        player?.playWhenReady = true
    }

    private fun goToLastStory() {
        currentIndex = playlist.lastIndex
        // The jump bypasses the normal onNext path, so the bars are rebuilt at the last index
        // before the clip plays.
        binding.progressStories.initialize(playlistSize(), currentIndex)
        showCurrentStory()
    }

    private fun showCurrentStory() {
        binding.progressStories.clear()
        // The player is stopped only when playing; preparePlayer then replaces the media item on
        // the same player.
        if (player?.isPlaying == true) {
            player?.stop()
        }
        preparePlayer()
    }

    private fun trackWatchTime() {
        // Nothing is sent when the view model asks to skip tracking.
        if (viewModel.shouldSkipTracking()) return
        // Integer division truncates to whole seconds, so a 12,500 ms span reports 12.
        val timeSensed = (System.currentTimeMillis() - startTimeMillis) / 1000
        analyticManager.trackEventModel(
            ExperienceEvent.RegistrationAlroVioImpression(
                source,
                timeSensed,
            ),
        )
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_READY -> {
                binding.progressStories
                    .getProgressBar(currentIndex)
                    .setDuration(player?.duration ?: 4000L)
                resumePlayback()
            }
        }
    }

    override fun onPrev() {
        // Ignored at the first clip, so the index never goes below 0.
        if (currentIndex <= 0) return
        --currentIndex
        showCurrentStory()
    }

    override fun onNext(requiredTrackFinish: Boolean) {
        // With four clips the last index is 3, so onNext at index 3 returns unchanged and wrapping
        // is left to onComplete.
        if (currentIndex >= playlistSize() - 1) return
        ++currentIndex
        showCurrentStory()
    }

    override fun onComplete() {
        // After the last segment ends, the sequence restarts from the first clip with fresh bars.
        currentIndex = 0
        binding.progressStories.initialize(playlistSize(), 0)
        showCurrentStory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the view exists so onResume can rebuild the bars at the saved position;
        // 0 on a first launch.
        currentIndex = savedInstanceState?.getInt(KEY_COUNTER) ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        // Cleared so that the next view starts with a normal player and may again try the fallback
        // once.
        decoderFallbackEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Starts the watch-time span that trackWatchTime closes in onPause.
        startTimeMillis = System.currentTimeMillis()
        // Index 0 is already set by the initialize call at the end of onViewCreated; a restored
        // nonzero index needs the bars rebuilt at that position.
        if (currentIndex != 0) {
            binding.progressStories.initialize(playlistSize(), currentIndex)
        }
        showCurrentStory()
    }

    override fun onPause() {
        super.onPause()
        // Reported first, so the span ending at this pause is counted.
        trackWatchTime()
        // Detached until the next loadVideo re-attaches it, and playback is held rather than
        // released so resuming can reuse the player.
        player?.removeListener(this)
        binding.progressStories.clear()
        player?.playWhenReady = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_COUNTER, currentIndex)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clips are bundled raw resources addressed by android.resource URIs built from the
        // package name, so their URLs are not blank.
        val videos = listOf(
            Video(
                id = "1",
                name = getString(R.string.video_onboarding_1_title),
                url = "android.resource://${requireContext().packageName}/${R.raw.alrovio_1}",
            ),
            Video(
                id = "2",
                name = getString(R.string.video_onboarding_2_title),
                url = "android.resource://${requireContext().packageName}/${R.raw.alrovio_2}",
            ),
            Video(
                id = "3",
                name = getString(R.string.video_onboarding_3_title),
                url = "android.resource://${requireContext().packageName}/${R.raw.alrovio_3}",
            ),
            Video(
                id = "4",
                name = getString(R.string.video_onboarding_4_title),
                url = "android.resource://${requireContext().packageName}/${R.raw.alrovio_4}",
            ),
        )

        playlist = videos

        binding.progressStories.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        binding.buttonStart.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(bottom = true)
            }
        }
        // Only the registration_screen source shows the start button, title and bottom gradient;
        // the deeplink source shows only the image view that navigates back.
        binding.buttonStart.visibility = if (source == "registration_screen") VISIBLE else GONE
        binding.buttonStart.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    analyticManager.trackEventModel(
                        ExperienceEvent.RegistrationAlroVioClick(
                            source,
                        ),
                    )
                    navigationListener.authNavigationListener.navigateToRegistration(
                        binding.buttonStart,
                        getString(R.string._get_started),
                    )
                }
            },
        )

        binding.title.visibility = if (source == "registration_screen") VISIBLE else GONE
        // The title shows the current app language and opens language selection when tapped.
        binding.title.text = getString(appLanguage.displayTextRes)
        binding.title.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    findNavController().navigateIfReachable(
                        RegistrationAlroVioFragmentDirections.actionRegistrationAlroVioToLanguageSelectFragment(),
                    )
                }
            },
        )

        binding.imageView.visibility = if (source == "deeplink") VISIBLE else GONE
        binding.imageView.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    findNavController().navigateUp()
                }
            },
        )

        binding.layoutBottomGradient.visibility = if (source == "registration_screen") VISIBLE else GONE

        // A single tap on the end spacer steps back one story through advanceOrWrap.
        val singleTapDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    advanceOrWrap()
                    return true
                }
            },
        )

        // Pressing pauses both player and progress, and releasing or cancelling resumes them.
        // Every event also goes to the tap detector, and returning true keeps the whole gesture on
        // this spacer.
        binding.endSpacer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (player?.isPlaying == true) {
                        pausePlayback()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    resumePlayback()
                }
            }
            singleTapDetector.onTouchEvent(event)
            true
        }

        // A single tap on the start spacer is handled here and skips to the next story.
        val longPressDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    skipStory()
                    return true
                }
            },
        )

        // Same hold-to-pause handling as the end spacer, with taps passed to the skip detector.
        binding.startSpacer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (player?.isPlaying == true) {
                        pausePlayback()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    resumePlayback()
                }
            }
            longPressDetector.onTouchEvent(event)
            true
        }

        // Bars start at index 0 here; the listener is attached last, so progress callbacks begin
        // only once the view is fully set up.
        binding.progressStories.initialize(playlistSize(), 0)
        binding.progressStories.setStoriesListener(this)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        CrashReporter.logException(error)
        // Only the first decoder-init failure, while fallback is off, rebuilds the player. Any
        // other error, or a repeat after the rebuild, skips the clip.
        if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED && !decoderFallbackEnabled) {
            recreatePlayer()
        } else {
            binding.progressStories.skip()
        }
    }

    companion object {
        /**
         * Bundle key under which currentIndex survives recreation.
         */
        private const val KEY_COUNTER = "key_counter"
    }
}
