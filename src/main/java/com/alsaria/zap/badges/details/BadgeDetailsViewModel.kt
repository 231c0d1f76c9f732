/*
 * Fetches one user badge and prepares a share of it. load, loadUserBadge and refreshBadge only set
 * badgeId and periodIndex, and each then calls fetchBadge. Every badge it loads reaches state
 * paired with the sharing options. A share takes three calls in order: showSharingPreview stores
 * the URLs and caption, onShareClicked stores the button, and clearCache downloads the files and
 * emits the share. Badge fetches and shares share one loading flag through setShareInProgress.
 */
package com.alsaria.zap.badges.details

import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import app.remote.api.RewardsApi
import app.sharing.Background
import app.sharing.StoryShareFile
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptions
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptionsButton
import com.alsaria.zap.network.services.RafPerformanceRepository
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.setel.client.model.rewards.UserBadgeDto
import okhttp3.MediaType
import repository.DownloadFileRepository
import ui.copyToTempFile

/**
 * The badge details screen: loads the user's badge with the sharing options from the feature flag,
 * and prepares the sticker and background files of a share.
 */
class BadgeDetailsViewModel @Inject constructor(
    private val rewardsRepo: RewardsApi,
    private val featureManager: FeatureManager,
    private val downloadFileRepo: DownloadFileRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val dispatchersProvider: DispatcherProvider,
) : BaseViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val userBadge = MutableStateFlow<UserBadgeDto?>(null)
    /**
     * Emits nothing until a fetch succeeds. The feature flag is read again for each badge emitted,
     * so a flag change shows with the next badge.
     */
    val state: Flow<Pair<UserBadgeDto, BadgeSharingOptions>> = userBadge.filterNotNull().map { it to sharingOptions() }

    /**
     * This flow has no replay and no buffer. A share emitted while nothing collects it is dropped.
     * The triple holds the referral code, the sticker and background files, and the chosen button
     * with the caption.
     */
    private val _shareState = MutableSharedFlow<Triple<String, List<StoryShareFile>, Pair<BadgeSharingOptionsButton, String>>>()
    val shareState: SharedFlow<Triple<String, List<StoryShareFile>, Pair<BadgeSharingOptionsButton, String>>> = _shareState.asSharedFlow()

    /**
     * Read by fetchBadge. A null periodIndex asks getBadge for no period.
     */
    private var badgeId: String? = null
    private var periodIndex: Int? = null

    // The sticker, background and caption of the share, set when the share buttons are bound.
    private var stickerUrl = ""
    private var backgroundImageUrl = ""
    private var englishStickerUrl = ""
    private var captionText = ""
    private var selectedButton: BadgeSharingOptionsButton? = null

    /**
     * When the flag gives null, falls back to options whose parts are all null.
     */
    private fun sharingOptions(): BadgeSharingOptions =
        featureManager.getValue(FeatureFlag.APP_GAMIFICATION_BADGE_SHARING_OPTIONS, clazz = BadgeSharingOptions::class.java)
            ?: BadgeSharingOptions(buttons = null, stickerTemplateUrls = null, backgroundImageUrl = null, captionText = null)

    /** Loads the badge once; a view created again keeps the badge already loaded. */
    fun load(badgeId: String, periodIndex: Int) {
        // Only the same id with a badge already loaded skips the fetch. For example, load("a", 2)
        // after "a" has loaded returns at once, even if the earlier period was 0. A failed earlier
        // fetch leaves the badge null, so the same id fetches again.
        if (this.badgeId == badgeId && userBadge.value != null) return
        loadUserBadge(badgeId, periodIndex)
    }

    /** A period index of -1 stands for none. */
    fun loadUserBadge(userBadgeId: String, periodIndex: Int) {
        badgeId = userBadgeId
        // Negative indexes become null: -1 gives null, while 0 stays 0.
        this.periodIndex = periodIndex.takeIf { it >= 0 }
        fetchBadge()
    }

    /**
     * Keeps the previous periodIndex; only the id changes.
     */
    fun refreshBadge(badgeId: String) {
        this.badgeId = badgeId
        fetchBadge()
    }

    /**
     * Does nothing until one of the load methods or refreshBadge has set an id.
     */
    private fun fetchBadge() {
        val id = badgeId ?: return
        viewModelScope.launch {
            setShareInProgress(true)
            // On failure the previously loaded badge stays in state.
            when (val result = rewardsRepo.getBadge(id, periodIndex)) {
                is Either.Value -> userBadge.value = result.value
                is Either.Failure -> handleError(result.error)
            }
            setShareInProgress(false)
        }
    }

    /**
     * Only stores these values for clearCache; nothing is downloaded here.
     */
    fun showSharingPreview(stickerUrl: String, backgroundImageUrl: String, englishStickerUrl: String, previewText: String) {
        this.stickerUrl = stickerUrl
        this.backgroundImageUrl = backgroundImageUrl
        this.englishStickerUrl = englishStickerUrl
        this.captionText = previewText
    }

    /**
     * The button stored here is needed by clearCache, which returns early without it.
     */
    fun onShareClicked(button: BadgeSharingOptionsButton) {
        selectedButton = button
        setShareInProgress(true)
    }

    /**
     * Keeps isLoading and the base class's loading state in step.
     */
    fun setShareInProgress(inProgress: Boolean) {
        _isLoading.value = inProgress
        setLoading(inProgress)
    }

    /**
     * Empties the share cache, then downloads the sticker (the English one when the localised one
     * fails) and the background into it, and emits the share with the user's referral code.
     */
    fun clearCache(directory: File) {
        val button = selectedButton ?: return
        viewModelScope.launch {
            withContext(dispatchersProvider.backgroundDispatcher) {
                // Runs on the background dispatcher and deletes only files with the share prefix.
                // listFiles gives null for a directory it cannot list, and then nothing is
                // deleted.
                directory.listFiles { file -> file.name.startsWith(FILE_PREFIX) }?.forEach { it.delete() }
            }
            // A blank English URL gives no fallback, so a failed sticker download ends the share.
            val fallback = englishStickerUrl.takeIf { it.isNotBlank() }?.let { Background.Sticker(it) }
            val sticker = download(directory, Background.Sticker(stickerUrl, fallback = fallback))
            val background = download(directory, Background.BackgroundImage(backgroundImageUrl))
            // If either file is missing, the loading flag is cleared and nothing is emitted.
            if (sticker == null || background == null) {
                setShareInProgress(false)
                return@launch
            }
            // A failed referral lookup still shares, with an empty code.
            val referralCode = when (val raf = rafPerformanceRepo.getRafPerformance()) {
                is Either.Value -> raf.value.code
                is Either.Failure -> ""
            }
            _shareState.emit(Triple(referralCode, listOf(sticker, background), button to captionText))
        }
    }

    /**
     * Gives null when the response has no content type or the file cannot be written. A failed
     * sticker download recurses into its fallback, if it has one.
     */
    private suspend fun download(directory: File, background: Background): StoryShareFile? =
        when (val response = downloadFileRepo.downloadFile(background.url)) {
            is Either.Value -> {
                // A content type of image/png gives the MIME string "image/png" and the file
                // extension "png".
                response.value.contentType()?.let { mediaType: MediaType ->
                    cacheFile(directory, response.value.byteStream(), mediaType.subtype)
                        ?.let { StoryShareFile("${mediaType.type}/${mediaType.subtype}", background, it) }
                }
            }
            is Either.Failure -> (background as? Background.Sticker)?.fallback?.let { download(directory, it) }
        }

    /** Writes the stream to a new file of the share cache; null when the write fails. */
    fun cacheFile(directory: File, inputStream: InputStream, extension: String): File? =
        inputStream.copyToTempFile(context = directory, filePrefix = FILE_PREFIX, fileExtension = extension)

    private companion object {
        // Marks the files that clearCache may delete from the directory.
        const val FILE_PREFIX = "badge_share"
    }
}
