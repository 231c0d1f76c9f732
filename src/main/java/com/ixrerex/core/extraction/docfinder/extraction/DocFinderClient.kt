/*
 * Drives document capture from camera frames. Each preview frame becomes a bitmap, and a
 * corner-detection model turns it into eight relative coordinates. These become absolute corner
 * points, which the handler's current processor turns into a ProcessorState. publishState maps
 * that state to guidance updates. A TakePicture state makes handleTakeImageState crop the frame,
 * optionally classify the document for analytics, and store cropArea, which capture later reuses
 * on the high-resolution frame. The expected order is configure (CDN model and processors), then
 * init (classifiers and frame-rate observation), then process and capture. Model failures and low
 * frame rates end in triggerFallback.
 */
package com.ixrerex.core.extraction.docfinder.extraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.applyPreviewFrameCropToHighResolutionFrame
import com.ixrerex.commons.utils.crop
import com.ixrerex.commons.utils.getCenterCropRoi
import com.ixrerex.commons.utils.toBitmap
import com.ixrerex.commons.utils.use
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.cdn.CDNDecryptException
import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.ProcessingTimesRecorder
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.extraction.docfinder.classifier.CornerDetectionClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifierResult
import com.ixrerex.core.extraction.docfinder.processor.DocfinderProcessorFactory
import com.ixrerex.core.extraction.docfinder.processor.flash.FlashProcessorState
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedProcessorState
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResultProvider
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.performance.FrameRateCallback
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.processor.ImageProcessorHandler
import com.ixrerex.core.processor.ImageProcessorHandlerInterface
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.alignment.AlignmentProcessorState
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorState
import com.ixrerex.core.processor.initProcessorsFromScanPartModel
import com.ixrerex.core.processor.queue.ProcessorQueue
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.sdk.data.IxrerexTiltState
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * The default processorHandler pairs a fresh ProcessorQueue with a DocfinderProcessorFactory whose
 * AlignmentConfig uses the same 0.12f and 0.32f that handleTakeImageState passes to
 * computeCropArea.
 */
class DocFinderClient(
    context: Context,
    scopeProvider: ScopeProviderInterface,
    private val settingsModel: DocfinderSettingsModel,
    private val processorHandler: ImageProcessorHandlerInterface = ImageProcessorHandler(
        ProcessorQueue(),
        DocfinderProcessorFactory(AlignmentConfig(0.12f, 0.32f))
    ),
    private val timesRecorder: ProcessingTimesRecorder = ProcessingTimesRecorder()
) : ExtractionClient(context, scopeProvider), FrameRateCallback {

    /**
     * Guards cancel, destroy, shouldFeed, timesRecorder resets and the scheduling step of process.
     * The coroutine launched by process runs after the lock is released.
     */
    private val lock: Any = Any()
    /**
     * Stays null until init creates it. shouldFeed reports false while it is null, so no frames
     * are fed before init succeeds.
     */
    private var cornerClassifier: CornerDetectionClassifier? = null
    /**
     * Stays null if its model entry is missing or fails to load. process then passes
     * classifyDocument = false, and no document classification happens.
     */
    private var documentClassifier: DocumentClassifier? = null
    /**
     * Written on every TakePicture state in handleTakeImageState. capture reads it as the ROI that
     * maps the preview crop onto the high-resolution frame. It is an empty Rect until the first
     * TakePicture.
     */
    private var cropArea: Rect = Rect()
    /**
     * Replaced with the latest detected corners only when document classification runs for a
     * TakePicture state.
     */
    private var corners: CornerPoints = CornerPoints()
    /**
     * True between an ApplyCaptureSettings state and the next Finished state. While it is set,
     * recognizeCorners returns no recognitions and frame-rate observation stays stopped.
     */
    private var captureSettingsApplied = false
    /**
     * Filled by configure from the DataManager. If it is null, or lacks the corner model entry,
     * init takes the fallback path.
     */
    private var cdnModel: CDNFeatureModel? = null
    /**
     * Holds the last measured init duration as text, built near the end of init.
     */
    private var initInfo: String = ""

    /**
     * Built from the settings' threshold and violation limit. onFramesSampled asks it after each
     * sampling period whether the measured frame count is acceptable.
     */
    override var frameRateCheck: FrameRateCheck? = FrameRateCheck(
        settingsModel.frameRateThreshold, settingsModel.violationLimit
    )

    init {
        // The TensorFlow runtime is loaded at construction, so it is present before init creates
        // any classifier.
        Environment.loadTensorflow(context)
        shouldInitAsync = true
        centerCropExtractionArea = true
    }

    override fun cancel() {
        // Holding the lock keeps cancellation from interleaving with process scheduling or a
        // timesRecorder reset.
        synchronized(lock) {
            super.cancel()
            cornerClassifier?.cancel()
            documentClassifier?.cancel()
            // Clears recorded timings, so a later session starts with an empty recorder.
            timesRecorder.reset()
        }
    }

    /**
     * Publishes the high-resolution counterpart of the last accepted crop. With no current
     * processor it ends at once with setResult(false). A null frame publishes nothing but still
     * records the "uhd" time.
     */
    override fun capture(frame: Frame?) {
        super.capture(frame)
        val processor = processorHandler.currentProcessor ?: let {
            setResult(false)
            return
        }

        frame?.let { frame ->
            val highResolutionImage =
                frame.applyPreviewFrameCropToHighResolutionFrame(cameraSettings, extractionArea, roi = cropArea)
            val classifier = processor.image.classifier
            // The processor may be in a state other than TakePicture. Then batchId and
            // imageMetadata are published as null.
            val state = processor.state as? ProcessorState.TakePicture
            publishUpdate(
                ExtractionUpdateInterface.build(
                    ExtractionUpdateState.saveHighResolutionImage,
                    ImageExtractionResult(
                        image = highResolutionImage,
                        configuredScanPart = configuredPart,
                        assignedClassifier = classifier,
                        previewImageBatchId = state?.batchId,
                        imageMetadata = state?.imageMetadata,
                        cameraConnectionData = frame.metadata.cameraConnectionData
                    )
                )
            )
        }

        timesRecorder.addRecord("uhd")
        // Every path through capture ends with setResult(false), matching every path in process.
        setResult(false)
    }

    /**
     * A model of the wrong type marks the client unconfigured and returns early. In that case
     * cdnModel keeps its previous value and processors are not initialised.
     */
    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        if (configurationModel !is PhysicalIdScanPartModel) {
            Log.w(
                TAG,
                "Configuration model must be an instance of ${PhysicalIdScanPartModel::class.simpleName}"
            )
            isConfigured = false
            return
        }

        // May store null if the DataManager has no CDNFeatureModel. init then triggers a
        // SCANNING_ERROR fallback.
        cdnModel = dataManager.get(CDNFeatureModel::class.java)
        processorHandler.initProcessorsFromScanPartModel(configurationModel)
    }

    override fun destroy() {
        // Both classifiers are destroyed under the same lock that shouldFeed and process take, so
        // teardown does not overlap those calls.
        synchronized(lock) {
            super.destroy()
            cornerClassifier?.destroy()
            documentClassifier?.destroy()
        }
    }

    /**
     * Builds the corner classifier, which is required, and the document classifier, which is
     * optional. It then starts frame-rate observation and resets the current processor. Any
     * corner-model failure returns early after a fallback, so observation never starts and the
     * processor is not reset.
     */
    override fun init() {
        super.init()

        // The start time measures how long the whole classifier setup takes, for the performance
        // event sent at the end.
        val startTime = SystemClock.uptimeMillis()

        cameraSettings.preview.width
        cameraSettings.preview.height

        val model = cdnModel
        if (model != null && model.has("docfinderModel")) {
            val opts: Classifier.Device = classifierDevice
            val docFinderEntry = model.get("docfinderModel")
            // A corner-model failure is fatal. The failing entry is cleaned from the CDN model, an
            // analytics event tells decryption failures apart from other errors, and the scan
            // falls back.
            try {
                if (docFinderEntry != null) {
                    if (docFinderEntry.isPreloadedFile) {
                        Analytics.add(MobileEvents.misc("docFinderPreloaded"))
                    }
                    // A ClassCastException from this cast is an Exception, so a model of the wrong
                    // kind also goes through the catch branch below.
                    cornerClassifier =
                        createClassifier(docFinderEntry, opts) as CornerDetectionClassifier
                } else {
                    Analytics.add(MobileEvents.misc("docfinderModelNotAvailable"))
                    triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                    return
                }
            } catch (e: Exception) {
                if (docFinderEntry != null && docFinderEntry.isAssetFile && deviceUtil.isDebug(context)) {
                    docFinderEntry.file.substringAfterLast("/")
                }
                Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                model.clean("docfinderModel")
                val eventId: String = if (e is CDNDecryptException) {
                    "docfinderModelDecryptionFailed"
                } else {
                    "docFinderModelInitFailed"
                }
                Analytics.add(MobileEvents.misc(eventId))
                triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                return
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                Analytics.add(MobileEvents.exception(e))
                Analytics.add(MobileEvents.misc("docfinderModelUnsatifiedLink"))
                triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                return
            }

            val documentClassifierOpts: Classifier.Device = classifierDevice
            val fullDocEntry = model.get("classifierOnDeviceV2")
            // A document-classifier failure is logged and reported but not fatal. init continues
            // with documentClassifier left null.
            try {
                if (fullDocEntry != null) {
                    if (fullDocEntry.isPreloadedFile) {
                        Analytics.add(MobileEvents.misc("classifierOnDevicePreloaded"))
                    }
                    documentClassifier =
                        createClassifier(fullDocEntry, documentClassifierOpts) as DocumentClassifier
                } else {
                    // A missing entry is thrown on purpose, so it takes the same clean-and-report
                    // path as a load failure. It reports "classifierOnDeviceInitFailed".
                    throw java.lang.IllegalArgumentException("Could not find encrypted model classifierOnDeviceV2")
                }
            } catch (e: Exception) {
                if (fullDocEntry != null && fullDocEntry.isAssetFile && deviceUtil.isDebug(context)) {
                    fullDocEntry.file.substringAfterLast("/")
                }
                Log.e(TAG, "Failed to create classifierOnDeviceV2 classifier.", e)
                model.clean("classifierOnDeviceV2")
                val eventId: String = if (e is CDNDecryptException) {
                    "classifierOnDeviceDecryptionFailed"
                } else {
                    "classifierOnDeviceInitFailed"
                }
                Analytics.add(MobileEvents.misc(eventId))
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                Analytics.add(MobileEvents.exception(e))
                Analytics.add(MobileEvents.misc("classifierOnDeviceUnsatifiedLink"))
            }

            // Converts the sampling period for the frame-rate observer. For example, 1000 ms
            // becomes 1,000,000,000 ns.
            val samplingTimeInNs =
                TimeUnit.NANOSECONDS.convert(settingsModel.samplingTimeInMs, TimeUnit.MILLISECONDS)
            startFrameRateObservation(samplingTimeInNs, this@DocFinderClient)
            Log.d(
                TAG, "Frame rate observation initialised with:\n${settingsModel.frameRateThreshold} FPS threshold\n$samplingTimeInNs Ns sampling time\n${settingsModel.violationLimit} violation limit"
            )

            // The measured time covers creating both classifiers, including any that failed.
            val initTime = SystemClock.uptimeMillis() - startTime
            initInfo = "Initialization: $initTime ms"
            val metaInfo = MetaInfo()
            metaInfo["initTime"] = initTime
            Analytics.add(MobileEvents.performance("DocFinderClient", metaInfo))
            Log.v(TAG, initInfo)
            // The current processor is reset only after a successful setup, so processing starts
            // from a clean processor state.
            processorHandler.resetCurrentProcessor()
        } else {
            // This branch runs when configure left no CDN model, or the model has no
            // "docfinderModel" entry.
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
            triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
        }
    }

    /**
     * With a null frameRateCheck the comparison `null == false` is false, so no fallback happens.
     * A failed check triggers a LOW_PERFORMANCE fallback.
     */
    override fun onFramesSampled(frames: Int) {
        if (frameRateCheck?.checkFrameRate(frames) == false) {
            Analytics.add(MobileEvents.misc("docFinderFrameRateFallback"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            // Stores a mode model marking the corner detector inactive, if a DataManager is
            // present, as the log line below reports.
            dataManager?.put(
                ExtractionModeModel::class.java, ExtractionModeModel(
                    isDocfinderActive = false
                )
            )
            Log.w(
                TAG, "DocFinder disabled for the session - Reason: fallback"
            )
        }
    }

    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        // The lock covers only the dataExtraction check and the launch. The frame work runs later
        // on the background dispatcher.
        synchronized(lock) {
            if (dataExtraction) {
                scopeProvider.mainScope.launch(scopeProvider.backgroundDispatcher) {
                    val processor = processorHandler.currentProcessor
                    // Without a current processor, the frame is dropped with no skip update.
                    if (processor == null) {
                        setResult(false)
                        return@launch
                    }
                    val classifier = processor.image.classifier
                    // Any exception from bitmap conversion, recognition, processing or publishing
                    // turns this frame into a skipImage update under the processor's classifier.
                    try {
                        val bitmap = convertFrameToBitmap(frame, cameraSettings, extractionArea)
                        val recognitions = recognizeCorners(bitmap)
                        // Zero padding maps the relative coordinates straight onto the bitmap. An
                        // invalid recognition list yields a default CornerPoints, which the
                        // processor still receives.
                        val imageCorners = getAbsoluteCornerPointsFromRelativeRecognitions(
                            recognitions,
                            bitmap.width,
                            bitmap.height,
                            0,
                            0
                        )
                        // The processor decides the next state from the corners. publishState
                        // turns that state into updates before any picture is taken.
                        val state = processor.process(imageCorners)
                        publishState(state, processor.image, imageCorners)
                        // TakePicture gets its own handling here, because publishState only logs
                        // it.
                        if (state is ProcessorState.TakePicture) {
                            handleTakeImageState(
                                bitmap,
                                state,
                                recognitions,
                                classifier,
                                documentClassifier != null,
                                frame.metadata.cameraConnectionData
                            )
                        }
                        // Resets the timing recorder after each frame whose state was computed.
                        dumpProcessingTimesDebugInfo(state.toString())
                    } catch (e: Exception) {
                        Log.w(TAG, "Frame processing failed", e)
                        skipImage(classifier)
                    }
                    // setResult(false) is reached after both success and failure, so each launched
                    // frame reports once.
                    setResult(false)
                }
            } else {
                setResult(false)
            }
        }
    }

    override fun shouldFeed(): Boolean {
        // Returns true only once init has created the corner classifier and it reports itself
        // active.
        synchronized(lock) { return cornerClassifier?.isActive == true }
    }

    /**
     * Creates a classifier from an encrypted CDN entry with four threads. The timeout is
     * modelInitTimeoutInMs from a stored DocfinderSettingsModel, or 5000 ms if none is stored.
     * opts appears only in the log message and is not passed to Classifier.create. The caller
     * casts the returned Classifier to the kind it needs.
     */
    @Throws(
        CDNDecryptException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        JSONException::class
    )
    fun createClassifier(
        modelEntry: CDNEncryptedEntry,
        opts: Classifier.Device
    ): Classifier {
        val startModelCreation = SystemClock.uptimeMillis()
        val numThreads = 4
        Log.v(
            TAG,
            "Creating " + modelEntry + " classifier (device=%s, numThreads=%d) " + opts + ", " + numThreads
        )

        // Reads the settings from the DataManager rather than the constructor's settingsModel. A
        // null DataManager also leads to the 5000 ms timeout.
        val settings =
            dataManager?.get(DocfinderSettingsModel::class.java)
        val docFinderClassifier = Classifier.create(
            context, modelEntry, numThreads,
            (if (settings != null) {
                settings.modelInitTimeoutInMs.toLong()
            } else {
                5000L
            })
        )

        // The creation time is only logged. init measures the total time for both classifiers
        // separately.
        val creationTime = SystemClock.uptimeMillis() - startModelCreation
        Log.v(TAG, "$modelEntry classifier creation time: $creationTime")
        return docFinderClassifier
    }

    /**
     * Runs the conversion on the background dispatcher. The result covers only extractionArea of
     * the frame.
     */
    private suspend fun convertFrameToBitmap(
        frame: Frame,
        cameraSettings: CameraSettings,
        extractionArea: Rect
    ): Bitmap = withContext(scopeProvider.backgroundDispatcher) {
        frame.toBitmap(cameraSettings, extractionArea)
    }

    /**
     * Clears the recorder under the lock, so it cannot race with cancel.
     */
    private fun dumpProcessingTimesDebugInfo(label: String) {
        synchronized(lock) {
            timesRecorder.reset()
        }
    }

    /**
     * Uses the same recognitions as process, so the corners match the state the processor
     * produced. When classification is enabled, the bitmap is first cropped tightly to the corner
     * bounds with zero padding and classified; use releases that crop afterwards.
     */
    private suspend fun handleTakeImageState(
        bitmap: Bitmap,
        state: ProcessorState.TakePicture,
        recognitions: List<Classifier.Recognition>,
        classifier: String,
        classifyDocument: Boolean,
        cameraConnectionData: CameraConnectionData?
    ) {
        val imageCorners = getAbsoluteCornerPointsFromRelativeRecognitions(recognitions, bitmap.width, bitmap.height, 0, 0)
        if (classifyDocument) {
            corners = imageCorners
            bitmap.crop(computeCropArea(imageCorners, 0.0f, 0.0f), false).use {
                runDocumentClassification(it)
            }
        }

        val outputSize = state.outputSize
        val updateState: Int
        // A processor-supplied outputSize selects a centered crop of that size, sent as a debug
        // image. Otherwise the crop is the padded document area, sent as the final image.
        if (outputSize != null) {
            updateState = ExtractionUpdateState.saveDebugImage
            // This ROI is stored for capture, as in the other branch.
            cropArea = bitmap.getCenterCropRoi(outputSize)
        } else {
            Log.d(TAG, "Final document corners projected to image: $imageCorners")
            updateState = ExtractionUpdateState.saveImage
            // Padding is 0.12 of the corner width and 0.32 of the corner height, split evenly
            // between the two sides. See computeCropArea for a worked example.
            cropArea = computeCropArea(imageCorners, 0.12f, 0.32f)
        }
        // The crop is not wrapped in use here, because it is handed on in the published result.
        val croppedImage = bitmap.crop(cropArea, false)
        publishUpdate(
            ExtractionUpdateInterface.build(
                updateState,
                ImageExtractionResult(
                    croppedImage,
                    configuredPart,
                    classifier,
                    state.batchId,
                    state.imageMetadata,
                    cameraConnectionData
                )
            )
        )
    }

    private fun logClassificationsDebugInfo(result: DocumentClassifierResult) {
        // Produces no output at the configured log level.
    }

    /**
     * Alignment and HoldStill states get corner-overlay and guidance updates, then return early.
     * All other states go to the second when, which maps them to result, skip, flash, tilt or
     * challenge updates.
     */
    private fun publishState(state: ProcessorState, image: ProcessorImage, corners: CornerPoints) {
        if (state is AlignmentProcessorState || state is ProcessorState.HoldStill) {
            // HoldStill marks the corners valid and sends the remaining hold time. Alignment
            // states other than Valid mark them invalid.
            if (state is ProcessorState.HoldStill) {
                publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.validCorners, corners.asList()))
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStill, state.time))
            } else if (state !is AlignmentProcessorState.Valid) {
                publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.invalidCorners, corners.asList()))
            }
            // Valid and HoldStill have no guidance entry and reach the log branch.
            when (state) {
                is AlignmentProcessorState.CenterId ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.centerId, null))
                is AlignmentProcessorState.TooClose ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.tooClose, null))
                is AlignmentProcessorState.MoveCloser ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.moveCloser, null))
                is AlignmentProcessorState.HoldStraight ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStraight, null))
                else -> Log.v(TAG, "Nothing to publish for state: $state")
            }
            return
        }

        when (state) {
            is ProcessorState.Finished -> {
                // Frame-rate observation restarts only if a camera challenge stopped it. Clearing
                // the flag also resumes corner detection.
                if (captureSettingsApplied) {
                    captureSettingsApplied = false
                    frameRateObserver?.start()
                }
                val result = state.result
                // A result that provides its own ExtractionResult is asked for it. Otherwise a
                // plain result with configuredPart, the image classifier and the batch id is sent.
                val extractionResult = if (result is ExtractionResultProvider) {
                    result.getExtractionResult(configuredPart, image.classifier, state.batchId)
                } else {
                    ExtractionResult(configuredPart, image.classifier, state.batchId)
                }
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.shotTaken, extractionResult))
            }
            is ProcessorState.Skip ->
                publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.skipImage,
                        ExtractionResult(configuredPart, image.classifier)
                    )
                )
            is FlashProcessorState.Flash ->
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.flash, state.requestedState))
            is TiltedProcessorState.Flash ->
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.flash, state.requestedState))
            is TiltedProcessorState.Tilt ->
                publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.tilt,
                        IxrerexTiltState(state.currentAngle, state.targetAngle)
                    )
                )
            is CameraChallengeProcessorState.ApplyCaptureSettings -> {
                // Setting the flag pauses corner detection in recognizeCorners. Observation stays
                // stopped until the next Finished state.
                captureSettingsApplied = true
                frameRateObserver?.stop()
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.setChallenge, state.settings))
            }
            else -> Log.v(TAG, "Nothing to publish for state: $state")
        }
    }

    private suspend fun recognizeCorners(bitmap: Bitmap): List<Classifier.Recognition> {
        // Corner detection is paused while capture settings are being applied
        if (captureSettingsApplied) {
            return emptyList()
        }
        // A null cornerClassifier yields an empty list, which leads to default corner points.
        return withContext(scopeProvider.backgroundDispatcher) {
            cornerClassifier?.recognizeImage(bitmap) ?: emptyList()
        }
    }

    /**
     * Each classifier entry becomes one analytics field, formatted as
     * "label;confidence;aboveThreshold". The model file of the classifier entry is added, or null
     * if the CDN model lacks it.
     */
    private fun reportDocumentClassification(result: DocumentClassifierResult) {
        val metaInfo = MetaInfo()
        for (entry in result.entries) {
            metaInfo[entry.key] = "${entry.label};${entry.confidence};${entry.aboveThreshold}"
        }
        metaInfo["file"] = cdnModel?.get("classifierOnDeviceV2")?.file
        Analytics.add(MobileEvents.misc("classifierOnDeviceV2", metaInfo))
    }

    private suspend fun runDocumentClassification(bitmap: Bitmap) {
        withContext(scopeProvider.backgroundDispatcher) {
            // A null classifier or a null result ends the block, so nothing is logged or reported.
            val result = documentClassifier?.classify(bitmap) ?: return@withContext
            logClassificationsDebugInfo(result)
            reportDocumentClassification(result)
        }
    }

    /**
     * Sends a skip update with no batch id. process uses it when a frame fails.
     */
    private fun skipImage(classifier: String) {
        publishUpdate(
            ExtractionUpdateInterface.build(
                ExtractionUpdateState.skipImage,
                ExtractionResult(configuredPart, classifier)
            )
        )
    }

    companion object {
        private const val TAG = "DocFinderClient"

        /**
         * Pads the corner bounds by padding * width / 2 on the left and right, and keepAspectRatio
         * * height / 2 on the top and bottom. Example with 0.12 and 0.32: width 1000, height 600,
         * left 100, top 200, right 1100, bottom 800. That gives widthCrop 60 and heightCrop 96, so
         * Rect(40, 104, 1160, 896), which is 1120 by 792.
         */
        private fun computeCropArea(
            corners: CornerPoints,
            padding: Float,
            keepAspectRatio: Float
        ): Rect {
            val widthCrop = padding * corners.width / 2f
            val heightCrop = keepAspectRatio * corners.height / 2f
            Log.d(TAG, "Document Crop Area | Size: ${Size((corners.width + (widthCrop * 2f)).toInt(), (corners.height + (heightCrop * 2f)).toInt())}")
            // Fractions are truncated toward zero by toInt. The rect is not clamped to the bitmap
            // bounds here.
            return Rect(
                (corners.left - widthCrop).toInt(),
                (corners.top - heightCrop).toInt(),
                (corners.right + widthCrop).toInt(),
                (corners.bottom + heightCrop).toInt()
            )
        }

        // Recognitions hold relative x/y pairs for the four corners, each within [0, 1].
        private fun getAbsoluteCornerPointsFromRelativeRecognitions(
            recognitions: List<Classifier.Recognition>,
            width: Int,
            height: Int,
            paddingX: Int,
            paddingY: Int
        ): CornerPoints {
            // Exactly eight values are required, each within [0, 1]. Anything else, including the
            // empty list from a paused or missing classifier, gives a default CornerPoints.
            if (recognitions.size != 8 || !recognitions.all { it.confidence in 0.0f..1.0f }) {
                return CornerPoints()
            }
            val ptfs = ArrayList<PointF>()
            // Corner i takes x from index 2i and y from index 2i + 1. For example, with a 640 by
            // 480 bitmap, values 0.1 and 0.2 give corner 0 at (64, 96).
            for (cornerIndex in 0..3) {
                val recognitionIndex = cornerIndex * 2
                ptfs.add(
                    cornerIndex, PointF(
                        recognitions[recognitionIndex].confidence * width + paddingX,
                        recognitions[recognitionIndex + 1].confidence * height + paddingY
                    )
                )
            }
            // The corners are passed in recognition order, so CornerPoints expects the model's
            // corner order.
            return CornerPoints(ptfs[0], ptfs[1], ptfs[2], ptfs[3])
        }
    }
}
