/*
 * Drives the refer-a-friend screen: it loads referral performance as soon as it is created and
 * publishes a loading flag while work runs. Performance is paired with the sharing-options feature
 * flag, and two other flags are combined into banner settings. A story share downloads each
 * background asset concurrently and writes it to a temp file, re-rendering stickers first. It then
 * emits the saved files with the two gradient colours as a one-off event. Failures go to
 * handleError and leave the loading flag cleared.
 */
package com.alsaria.zap.referfriend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.sharing.Background
import app.sharing.toPresentationModel
import app.sharing.RafPresentationModel
import app.sharing.renderSticker
import app.sharing.StoryShareFile
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.RafShareableBannerSettings
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import okhttp3.MediaType
import repository.DownloadFileRepository
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ReferFriendViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val downloadFileRepository: DownloadFileRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Shared by prepareStoryShare and refreshPerformance, so whichever finishes first clears it.
     */
    private val mutableIsLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    private val mutablePerformance: MutableStateFlow<RafPresentationModel?> = MutableStateFlow(null)

    /**
     * Emits only after performance has loaded at least once, because a null performance yields
     * null and is filtered out. The flag value itself may still be null, its default. Equal
     * consecutive pairs are dropped.
     */
    val sharingOptionsFlow =
        combine(
            mutablePerformance,
            featureManager.observeValue(
                FeatureFlag.APP_REWARDS_RAF_SHARING_OPTIONS,
                null,
                SharingOptions::class.java
            )
        ) { value, sharingOptions -> value?.let { Pair(it, sharingOptions) } }
            .filterNotNull()
            .distinctUntilChanged()

    /**
     * No replay and no buffer: an event emitted while nothing is collecting is lost, so the screen
     * must collect before calling prepareStoryShare.
     */
    private val mutableShareEvents =
        MutableSharedFlow<Triple<List<StoryShareFile>, String, String>>()
    val shareEvents = mutableShareEvents.asSharedFlow()

    val bannerSettingsFlow = combine(
        featureManager.observeValue(
            FeatureFlag.APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES,
            null,
            ShareableAttributes::class.java
        ),
        featureManager.observeValue(
            FeatureFlag.APP_GAMIFICATION_RAF_SHAREABLE_BANNER,
            null,
            RafShareableBannerSettings::class.java
        ),
    ) { attributes, settings ->
        val showBanner = attributes?.isEnabled() == true
        // The banner shows only when the attributes flag exists and reports enabled. The banner
        // settings are passed on even when null.
        showBanner to settings
    }.distinctUntilChanged()

    init {
        // Performance is requested as soon as the view model is constructed. Later calls reload
        // it.
        refreshPerformance()
    }

    fun prepareStoryShare(
        directory: File,
        downloadFiles: List<Background>,
        backgroundTopColor: String,
        backgroundBottomColor: String,
    ) = viewModelScope.launch {
        setLoading(true)
        if (downloadFiles.isEmpty()) {
            handleError(DomainError.UnknownError)
            setLoading(false)
            return@launch
        }

        // Each asset downloads in its own coroutine. Failed ones come back null and are dropped,
        // and the surviving files keep their input order.
        val files = downloadFiles.map { downloadFile ->
            async {
                downloadStoryImage(directory, downloadFile)
            }
        }.awaitAll().filterNotNull()
        // Sharing needs at least one sticker
        if (files.isEmpty() || files.all { it.downloadFile !is Background.Sticker }) {
            handleError(DomainError.UnknownError)
            setLoading(false)
            return@launch
        }
        // The order is files, top colour, bottom colour, and collectors must read the Triple in
        // that order.
        mutableShareEvents.emit(Triple(files, backgroundTopColor, backgroundBottomColor))
        setLoading(false)
    }

    private suspend fun downloadStoryImage(
        directory: File,
        downloadFile: Background,
        isFirstTime: Boolean = true,
    ): StoryShareFile? {
        // The response body is closed by use on every success path, including the early return
        // when the server sends no content type.
        return when (val download = downloadFileRepository.downloadFile(downloadFile.url)) {
            is Either.Value -> download.value.use { responseBody ->
                val mediaType: MediaType = responseBody.contentType() ?: return null
                // For example, a type of image and a subtype of png give "image/png". The subtype
                // also becomes the file extension ".png".
                val mimeType = "${mediaType.type}" + "/" + mediaType.subtype
                val bitmapFile = saveStoryImage(
                    directory,
                    responseBody.byteStream(),
                    downloadFile,
                    mediaType.subtype
                )
                bitmapFile?.let {
                    StoryShareFile(mimeType, downloadFile, it)
                }
            }
            is Either.Failure -> {
                val error = download.error
                // try again with fallback if it is the first time
                if (isFirstTime && downloadFile is Background.BackgroundVideo) {
                    // The fallback is fetched with isFirstTime false, so it is attempted only
                    // once. A failed video without a fallback, and any failed non-video asset,
                    // yields null.
                    val fallback = downloadFile.fallback
                    fallback?.let {
                        downloadStoryImage(directory, it, false)
                    }
                } else {
                    null
                }
            }
        }
    }

    private suspend fun saveStoryImage(
        directory: File,
        content: InputStream,
        downloadFile: Background,
        fileType: String,
    ): File? = withContext(Dispatchers.IO) {
        try {
            val file = File.createTempFile("story", ".$fileType", directory)
            FileOutputStream(file).use {
                // Stickers are decoded and re-rendered, then always written as PNG whatever the
                // extension says. PNG is lossless, so the quality argument of 0 has no effect. If
                // decoding fails, the empty file is deleted and null is returned.
                if (downloadFile is Background.Sticker) {
                    BitmapFactory.decodeStream(content)?.let { bitmap ->
                        downloadFile.renderSticker(bitmap)
                            .compress(Bitmap.CompressFormat.PNG, 0, it)
                    } ?: return@withContext null.also { file.delete() }
                } else {
                    it.write(content.readBytes())
                }
            }
            // The file is removed only when the JVM exits normally. Until then it stays in the
            // directory for the share.
            file.deleteOnExit()
            file
        } catch (e: Exception) {
            // Any I/O or decoding exception turns into a null result, which the caller drops.
            CrashReporter.logException(e)
            null
        }
    }

    fun refreshPerformance() {
        viewModelScope.launch {
            mutableIsLoading.value = true

            val result = rafPerformanceRepo.getRafPerformance()
            when (result) {
                is Either.Value -> {
                    val performance = result.value
                    // On failure the previous performance is kept, so sharingOptionsFlow keeps its
                    // last pair.
                    mutablePerformance.value = performance.toPresentationModel()
                }
                is Either.Failure -> Unit
            }
            // Loading is cleared before the error is reported, so an error shown in the UI never
            // appears alongside a spinner from this call.
            mutableIsLoading.value = false

            if (result is Either.Failure) {
                val error = result.error
                handleError(error)
            }
        }
    }
}
