/*
 * Builds the refer-a-friend share sticker preview. generateShareableStickers reads a
 * ShareableAttributes feature flag, picks a localized sticker URL and an optional background
 * image, and downloads both at once into temp files in the given directory. It then emits those
 * files, with colour settings, into _resultFlow. Alongside this, loadRafPerformance fetches the
 * referral code into _referralCodeState, and the account badge flow supplies the user attributes
 * and the creation timestamp. shareableItems combines these four sources and yields a preview once
 * all are present; the other outcomes call setLoading(false) and emit on doneEventsShared.
 */
package com.alsaria.zap.referfriend.shareableattributes

import com.alsaria.zap.utils.formatDate
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import app.sharing.Background
import app.sharing.StoryShareFile
import ui.copyToTempFile
import ui.parseColorOrNull
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import base.BaseViewModel
import okhttp3.MediaType
import repository.DownloadFileRepository
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ShareableAttributesViewModel @Inject constructor(
    private val downloadFileRepo: DownloadFileRepository,
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    val featureManager: FeatureManager,
    workerManager: WorkSyncScheduler,
    private val dispatchersProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * True from the moment loadRafPerformance starts until its fetch returns, so shareableItems
     * can tell a referral code that is still pending from one that came back null or blank.
     */
    private var loading = false
    /**
     * Holds the downloaded files, the background colour and the optional sub-copy colour;
     * generateStickerFiles only emits lists that contain exactly one sticker.
     */
    private val _resultFlow =
        MutableSharedFlow<Triple<List<StoryShareFile>, String, String?>>()

    private val _referralCodeState = MutableStateFlow<String?>(null)

    /**
     * Emitted when generation ends without producing a preview, so the screen can stop waiting.
     */
    private val _doneEvents = MutableSharedFlow<Unit>()
    val doneEventsShared = _doneEvents.asSharedFlow()

    /**
     * combine emits only after every source has produced a value, so no preview appears before
     * generateStickerFiles has emitted at least once.
     */
    val shareableItems = combine(
        _resultFlow,
        accountRepo.badgeFlow.map { it?.userAttributes },
        _referralCodeState,
        accountRepo.badgeFlow.map { it?.createdTimestamp }
    ) { items, attributesData, referralCodeData, createDateData ->
        if (attributesData != null && (
                !loading || !referralCodeData.isNullOrBlank()
            ) && createDateData != null
        ) {
            // first cannot throw here, because _resultFlow only receives lists with exactly one
            // Background.Sticker entry.
            val stickerImgFile =
                items.first.first { it.downloadFile is Background.Sticker }
            // we might have a sticker with alpha background only
            val backgroundFile =
                items.first.firstOrNull { it.downloadFile is Background.BackgroundImage }
            // update referral code and register date
            val shareableAttributes = attributesData.copy(
                rewardReferralCode = referralCodeData
            ).copy(
                accountRegisterCompleteDate = Date(
                    createDateData
                ).formatDate("yyyy-MM-dd")
            )
            ShareableAttributesImagePreview(
                stickerShareFile = stickerImgFile,
                backgroundShareFile = backgroundFile,
                backgroundColor = items.second,
                userAttributes = shareableAttributes,
                subCopyColor = items.third
            )
        } else {
            // A null from here is dropped by filterNotNull below, so this branch only stops
            // loading and signals completion; while the referral code is still loading it waits
            // quietly, as the code's arrival runs this combine again.
            if (!loading || !referralCodeData.isNullOrBlank()) {
                setLoading(false)
                _doneEvents.emit(Unit)
            }
            null
        }
    }.filterNotNull().distinctUntilChanged()

    /**
     * Account settings are refreshed only when the badge has no creation timestamp, because the
     * preview cannot be built without one.
     */
    init {
        workerManager.enqueueUserAttributesSync()
        viewModelScope.launch {
            val defaultBadge = accountRepo.badgeState
            if (defaultBadge.value?.createdTimestamp == null) {
                accountRepo.refreshAccountSettings()
            }
        }
    }

    /**
     * loadRafPerformance sets loading to true before anything here suspends, so a result that
     * reaches shareableItems waits for the referral code instead of finishing early.
     */
    fun generateShareableStickers(
        appLanguage: AppLanguage,
        directory: File
    ) = viewModelScope.launch {
        loadRafPerformance()
        // we need to make sure we have the badge created timestamp
        val defaultBadge = accountRepo.badgeState
        if (defaultBadge.value?.createdTimestamp == null) {
            accountRepo.refreshAccountSettings()
        }
        setLoading(true)
        val rafShareableAttributes =
            featureManager.getValue<ShareableAttributes?>(
                FeatureFlag.APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES,
                fallback = null,
                clazz = ShareableAttributes::class.java
            )
        // Generation ends at once when the flag is missing (fallback null) or not enabled.
        if (rafShareableAttributes?.isEnabled() == true) {
            val isUseBaseLanguage = appLanguage == AppLanguage.English
            val shareableTemplateSticker = rafShareableAttributes.backgroundImageUrl ?: ""
            // For English, baseStickerUrl stays blank and no fallback is made. For another
            // language with no URL of its own, the English URL serves as both the sticker and its
            // fallback. For a language with its own URL, the English one is only the fallback.
            val baseStickerUrl = if (isUseBaseLanguage) {
                ""
            } else {
                rafShareableAttributes.stickerTemplateUrls?.getLocalizedText(
                    AppLanguage.English
                ) ?: ""
            }
            val stickerUrl = rafShareableAttributes.stickerTemplateUrls?.getLocalizedText(
                appLanguage
            )

            val shareableSticker = if (stickerUrl.isNullOrBlank() && !isUseBaseLanguage) {
                baseStickerUrl
            } else {
                rafShareableAttributes.stickerTemplateUrls?.getLocalizedText(
                    appLanguage
                ) ?: ""
            }
            // fallback to be used if the localized sticker can't be downloaded
            val fallbackSticker = if (baseStickerUrl.isBlank()) {
                null
            } else {
                Background.Sticker(baseStickerUrl)
            }
            // The asset list always starts with the sticker, so its download is attempted even
            // when shareableSticker is blank.
            val referralColour = rafShareableAttributes.referralCodeColourHex.parseColorOrNull()
            val assets = mutableListOf<Background>(
                Background.Sticker(
                    shareableSticker,
                    fallback = fallbackSticker,
                    color = referralColour
                )
            )
            // we don't always have a background image url
            if (shareableTemplateSticker.isNotBlank()) {
                assets.add(
                    Background.BackgroundImage(
                        shareableTemplateSticker
                    )
                )
            }
            // Only null or empty values get the default; a blank string is passed through
            // unchanged.
            val bgColour = rafShareableAttributes.backgroundColourHex.let {
                if (it.isNullOrEmpty()) {
                    DEFAULT_BG_COLOUR
                } else {
                    it
                }
            }

            generateStickerFiles(
                directory,
                assets,
                bgColour,
                rafShareableAttributes.subCopyColourHex
            )
        } else {
            setLoading(false)
            _doneEvents.emit(Unit)
        }
    }

    private fun generateStickerFiles(
        directory: File,
        downloadFiles: List<Background>,
        backgroundColor: String,
        subCopyColor: String?
    ) = viewModelScope.launch {
        // Downloads run concurrently, and awaitAll keeps the input order. A failed download yields
        // null, which filterNotNull then drops.
        val files = downloadFiles.map { downloadFile ->
            async { downloadSharedFileSuspend(directory, downloadFile) }
        }.awaitAll()
        files.filterNotNull().let {
            // A fallback sticker is still a Background.Sticker, so a download that only succeeded
            // through its fallback passes this check. A missing background image does not stop
            // emission.
            if (it.filter { it.downloadFile is Background.Sticker }.size == 1) {
                _resultFlow.emit(Triple(it, backgroundColor, subCopyColor))
            } else {
                setLoading(false)
                _doneEvents.emit(Unit)
            }
        }
    }

    private fun loadRafPerformance() {
        loading = true
        viewModelScope.launch {
            val response = rafPerformanceRepo.getRafPerformance()
            // This is cleared once the fetch finishes, whether it succeeded or failed, and before
            // the code is published, so the combines in shareableItems that follow no longer wait
            // for a referral code (a blank code included).
            loading = false
            // On failure, the done event is emitted before handleError runs. On success, only the
            // code is published.
            when (response) {
                is Either.Value -> _referralCodeState.value = response.value.code
                is Either.Failure -> _doneEvents.emit(Unit)
            }
            when (response) {
                is Either.Value -> {}
                is Either.Failure -> handleError(response.error)
            }
        }
    }

    /**
     * Returns null when the download, the content type or the file copy fails. For a sticker with
     * a fallback, a failed download is retried with the fallback, and this recurses until a
     * sticker has no fallback.
     */
    private suspend fun downloadSharedFileSuspend(
        directory: File,
        downloadFile: Background
    ): StoryShareFile? {
        // use closes the response body on every path, including the early return for a missing
        // content type.
        return when (val response = downloadFileRepo.downloadFile(downloadFile.url)) {
            is Either.Value -> response.value.use { body ->
                // A response without a content type is dropped, like a failed download.
                val mediaType: MediaType = body.contentType() ?: return null
                val inputStream = body.byteStream()
                // A content type of image/png gives the MIME type "image/png" and the file
                // extension "png"; parameters such as charset are left out of both.
                val mimeType = "${mediaType.type}/${mediaType.subtype}"
                // Reading the body stream happens inside the copy, so it runs on the background
                // dispatcher rather than the caller's.
                val file = withContext(dispatchersProvider.backgroundDispatcher) {
                    inputStream.copyToTempFile(
                        context = directory,
                        filePrefix = "shareable",
                        fileExtension = mediaType.subtype
                    )
                }
                if (file != null) {
                    StoryShareFile(
                        mediaType = mimeType,
                        downloadFile = downloadFile,
                        file = file
                    )
                } else {
                    null
                }
            }

            is Either.Failure -> {
                if (downloadFile is Background.Sticker && downloadFile.fallback != null) {
                    downloadSharedFileSuspend(directory, downloadFile.fallback)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Used when the flag gives no background colour.
     */
    private val DEFAULT_BG_COLOUR = "#0B263E"
}
