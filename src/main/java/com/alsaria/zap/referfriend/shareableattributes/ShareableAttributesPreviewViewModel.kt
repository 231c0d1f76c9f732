/*
 * Builds a shareable referral preview from a sticker and an optional background image configured
 * by a feature flag, paired with the account's vehicle data and referral code. prepareShareable
 * starts the referral-performance fetch, reads the flag, builds the download list and hands it to
 * renderShareable. renderShareable downloads the files in parallel and pushes them into
 * previewEvents. previews combines that event with the account flow and referralCodeState, and
 * emits a preview once everything is present. Paths that cannot produce a preview stop loading and
 * emit on completionFlow instead.
 */
package com.alsaria.zap.referfriend.shareableattributes

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.DownloadFileRepository
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.localize
import com.alsaria.zap.utils.ui.saveToFile
import com.alsaria.zap.utils.ui.toColorIntOrNull
import ij.AddGiftCardEvent
import ij.DuitNowTransactionLimitSettings
import jh.DispatchersProvider
import app.featureflags.FeatureFlag
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import okhttp3.MediaType
import base.BaseViewModel
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * ViewModel for the ShareableAttributesPreview screen.
 */
class ShareableAttributesPreviewViewModel @Inject constructor(
    private val downloadFileRepo: DownloadFileRepository,
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    val featureManager: FeatureManager,
    workerManager: WorkSyncScheduler,
    private val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {

    /**
     * Set only after the referral-performance request finishes, whether it succeeds or fails.
     * Until then, a blank referral code does not end previews early.
     */
    private var isLoaded: Boolean = false

    /**
     * Used when the flag's background colour is null or empty.
     */
    private val defaultBackgroundColour = "#0B263E"

    /**
     * Carries the downloaded files, background colour and sub-copy colour from renderShareable
     * into previews. It has no replay, so previews must already be collected when renderShareable
     * emits or the value is dropped.
     */
    private val previewEvents: MutableSharedFlow<
        Triple<List<DuitNowTransactionLimitSettings>, String, String>,
        > = MutableSharedFlow()
    /**
     * Stays null until fetchRafPerformance gets a successful result.
     */
    private val referralCodeState = MutableStateFlow<String?>(null)

    /**
     * Has no replay. It tells collectors that loading ended without a new preview, and several
     * paths may emit it more than once.
     */
    private val completionEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val completionFlow: SharedFlow<Unit> = completionEvents.asSharedFlow()

    /**
     * combine waits until every source has emitted once, so nothing is produced before
     * previewEvents fires. The null branch stops loading and signals completion; filterNotNull
     * then drops it, and distinctUntilChanged drops a preview equal to the previous one.
     */
    val previews: Flow<AnalyticManager> = combine(
        previewEvents,
        accountRepo.accountFlow.map { it?.vehicle },
        referralCodeState,
        accountRepo.accountFlow.map { it?.registeredAt },
    ) { (files, backgroundColour, subCopyColour), accountVehicle, referralCodeState, vehicleRegisteredDate ->

        if (accountVehicle == null ||
            (isLoaded && referralCodeState.isNullOrBlank()) ||
            vehicleRegisteredDate == null
        ) {
            setLoading(false)
            completionEvents.emit(Unit)
            null
        } else {
            // first throws without a Sticker entry, but renderShareable only emits when exactly
            // one sticker was downloaded.
            val qrCodeSettings = files.first { it.downloadFile is AddGiftCardEvent.Sticker }
            val carImageSettings = files.firstOrNull { it.downloadFile is AddGiftCardEvent.CardError }
            val updatedAccountVehicle = accountVehicle.copy(referralCode = referralCodeState)
            // Date takes milliseconds, so registeredAt is treated as epoch millis and rendered as
            // yyyy-MM-dd.
            AnalyticManager(
                qrCodeFile = qrCodeSettings,
                carImageFile = carImageSettings,
                backgroundColour = backgroundColour,
                accountVehicle = updatedAccountVehicle.copy(
                    vehicleRegisteredDate = formatDate(Date(vehicleRegisteredDate), "yyyy-MM-dd"),
                ),
                subCopyColour = subCopyColour,
            )
        }
    }.filterNotNull().distinctUntilChanged()

    init {
        // Queues the user-attributes sync as soon as the ViewModel is created.
        workerManager.enqueueUserAttributesSync()

        // The account is only re-fetched when its registration date is missing, because previews
        // needs that date to emit.
        viewModelScope.launch {
            val currentUser = accountRepo.accountState.value
            if (currentUser?.registeredAt == null) {
                accountRepo.fetchAccount()
            }
        }
    }

    /**
     * Downloads one file, saves it under directory and wraps it with its media type. Returns null
     * when saving returns null or when the download fails with no usable fallback.
     */
    private suspend fun downloadPreviewFile(
        directory: File,
        downloadFile: AddGiftCardEvent,
    ): DuitNowTransactionLimitSettings? {
        return when (val result = downloadFileRepo.download(downloadFile.url)) {
            is Either.Value -> with(result.value) {
                val stream = byteStream()
                // The response is expected to carry a content type; its subtype also becomes the
                // file extension.
                val mediaContentType = contentType() as MediaType
                // For example, a type of image and a subtype of png give "image/png".
                val mediaType = with(mediaContentType) { "$type/$subtype" }
                // Suspends the calling coroutine while the file is written on the IO
                // dispatcher.
                val file = withContext(dispatchersProvider.io()) {
                    saveToFile(
                        stream = stream,
                        parentDir = directory,
                        fileNamePrefix = "shareable",
                        fileExtension = mediaContentType.subtype,
                    )
                }
                file?.let {
                    DuitNowTransactionLimitSettings(
                        mediaType = mediaType,
                        downloadFile = downloadFile,
                        downloadedFile = it,
                    )
                }
            }

            is Either.Failure -> {
                val error = result.error
                // Retry with the fallback sticker when one is set
                if (downloadFile is AddGiftCardEvent.Sticker && downloadFile.fallback != null) {
                    // The fallback built by prepareShareable is an English sticker with no
                    // fallback of its own, so this recurses at most once for those inputs.
                    downloadPreviewFile(directory, downloadFile.fallback!!)
                } else {
                    null
                }
            }
        }
    }

    private fun renderShareable(
        directory: File,
        downloadFiles: List<AddGiftCardEvent>,
        backgroundColour: String,
        subCopyColourHex: String,
    ) = viewModelScope.launch {
        // Every download starts at once, and awaitAll waits for all of them before filtering out
        // the nulls.
        val files = downloadFiles.map { async { downloadPreviewFile(directory, it) } }.awaitAll()
        val filteredFiles = files.filterNotNull()
        // prepareShareable supplies at most one Sticker, so this checks that the sticker, or its
        // fallback, was saved. A missing background image alone does not block the preview.
        if (filteredFiles.filter { it.downloadFile is AddGiftCardEvent.Sticker }.size == 1) {
            previewEvents.emit(Triple(filteredFiles, backgroundColour, subCopyColourHex))
        } else {
            setLoading(false)
            completionEvents.emit(Unit)
        }
    }

    private fun fetchRafPerformance() {
        viewModelScope.launch {
            val result = rafPerformanceRepo.getRafPerformance()
            // The code is stored before isLoaded is set, so previews never sees a loaded state
            // with a stale null code from a success.
            if (result is Either.Value) referralCodeState.value = result.value.code
            if (result is Either.Failure) {
                // Every failure emits completion here, before isLoaded changes and before
                // handleError runs.
                when (result.error) {
                    else -> completionEvents.emit(Unit)
                }
            }
            isLoaded = true
            if (result is Either.Failure) {
                val error = result.error
                handleError(error)
            }
        }
    }

    /**
     * Loads the shareable feature flag and renders its files; when the flag is missing or disabled,
     * loading stops and a completion event is emitted.
     */
    fun prepareShareable(appLanguage: AppLanguage, directory: File) = viewModelScope.launch {
        // Runs in its own coroutine, so the flag lookup below does not wait for the referral code.
        fetchRafPerformance()
        val currentUser = accountRepo.accountState.value
        if (currentUser?.registeredAt == null) {
            accountRepo.fetchAccount()
        }
        // Loading is turned off again by whichever path ends without a preview.
        setLoading(true)

        // Yields null when the flag is absent, which goes to the else branch.
        val shareableAtt = featureManager
            .getJsonVariation(FeatureFlag.APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES, null, ShareableAttributes::class.java)
        if (shareableAtt?.isEnabled == true) {
            val isEngLang = appLanguage == AppLanguage.English
            val carImageUrl = shareableAtt.backgroundImageUrl.orEmpty()
            // The English URL is only computed for non-English languages; in English it stays
            // empty and no fallback sticker is built.
            val engStickerUrl = if (!isEngLang) {
                shareableAtt.stickerTemplateUrls?.let {
                    localize(
                        it,
                        AppLanguage.English,
                    )
                }.orEmpty()
            } else {
                ""
            }
            val qrCodeUrls = shareableAtt.stickerTemplateUrls?.let {
                localize(
                    it,
                    appLanguage,
                )
            }
            // A non-English language with no localized sticker uses the English one. For example,
            // if the current language's entry is blank but the English entry is set, the English
            // URL is used here and is also the fallback.
            val stickerUrl = if (qrCodeUrls.isNullOrBlank() && !isEngLang) {
                engStickerUrl
            } else {
                shareableAtt.stickerTemplateUrls?.let {
                    localize(
                        it,
                        appLanguage,
                    )
                }.orEmpty()
            }

            // English sticker, only set for non-English languages
            val footerLogoSettings = if (engStickerUrl.isBlank()) {
                null
            } else {
                AddGiftCardEvent.Sticker(
                    url = engStickerUrl,
                )
            }

            // Becomes null when the hex string cannot be parsed into a colour.
            val colour = shareableAtt.referralCodeColourHex.toColorIntOrNull()
            val carImageFileSettings = mutableListOf<AddGiftCardEvent>(
                AddGiftCardEvent.Sticker(
                    url = stickerUrl,
                    referralCodeColourDec = colour,
                    fallback = footerLogoSettings,
                ),
            )
            // The background image is downloaded only when the flag gives a non-blank URL.
            if (carImageUrl.isNotBlank()) {
                carImageFileSettings.add(AddGiftCardEvent.CardError(carImageUrl))
            }
            renderShareable(
                directory,
                carImageFileSettings,
                shareableAtt.backgroundColourHex.orEmpty().ifEmpty { defaultBackgroundColour },
                shareableAtt.subCopyColourHex,
            )
        } else {
            // A missing or disabled flag ends loading and signals completion without any download.
            setLoading(false)
            completionEvents.emit(Unit)
        }
    }
}
