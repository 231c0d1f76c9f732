/*
 * Runs a CameraX camera session behind the shared camera-manager interface. setup stores the
 * context, callback and configuration, then queues initCamera on the executor. initCamera picks a
 * lens, binds preview, analysis and capture use cases to a scoped lifecycle owner, and reports
 * that the camera is available. Starting, stopping and pausing the preview move that lifecycle
 * owner between CREATED and RESUMED, while lens switches and resumes after a pause rebind every
 * use case. When the provider, the lens lookup or the binding fails, the callback is told the
 * camera is unavailable. The bound controller lives in camera and is read and written under
 * cameraAccessLock, and the geometry the SDK reads (previewSize, cameraSettings, frameMetadata) is
 * recomputed each time a preview is initialised.
 */
package com.ixrerex.camerax

import android.content.Context
import android.graphics.ImageFormat
import android.view.Surface
import android.view.View
import androidx.annotation.Keep
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraCapabilities
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import androidx.camera.core.processing.ShaderProvider
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.plugins.Plugin
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import ixrerex.camerax.ActivityRetainedComponent
import ixrerex.camerax.ApiService
import ixrerex.camerax.CameraAvailableNotifier
import ixrerex.camerax.CameraController
import ixrerex.camerax.CameraXAnalysisUseCase
import ixrerex.camerax.CameraXController
import ixrerex.camerax.CameraXProvider
import ixrerex.camerax.CameraXProviderImpl
import ixrerex.camerax.CaptureResultRecorder
import ixrerex.camerax.FrameAnalyzer
import ixrerex.camerax.HighResolutionSupportProperty
import ixrerex.camerax.ImageCaptureCallback
import ixrerex.camerax.PreviewAvailableNotifier
import ixrerex.camerax.PreviewSnapshotHolder
import ixrerex.camerax.PreviewSurfaceProvider
import ixrerex.camerax.RequestFocusFunction
import ixrerex.camerax.ScopedLifecycleHolder
import ixrerex.camerax.ScopedLifecycleOwner
import ixrerex.camerax.ScopedLifecycleProvider
import ixrerex.camerax.isCameraAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Every collaborator has a default, so the class can be built with no arguments. Several methods
 * cast these collaborators to their concrete default types, so passing other implementations makes
 * those casts throw.
 */
@Keep
class CameraXManager(
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val cameraProvider: CameraXProvider = CameraXProviderImpl(),
    private val lifecycleHandler: ScopedLifecycleProvider = ScopedLifecycleHolder(mainScope),
    private val cameraUi: PreviewSurfaceProvider = PreviewSnapshotHolder(),
    private var executor: Executor = Executors.newSingleThreadExecutor(),
    private var cameraXEffectHandler: ApiService = ActivityRetainedComponent()
) : CameraManagerInterface, Plugin {

    /**
     * Version of this plugin
     */
    override val version: String = "4.14.0 (1)"

    /**
     * Starts at 0x0 and is overwritten in place by updateCameraSettings with the resolution
     * CameraX chose for the analysis use case. Until a preview has been initialised on a non-empty
     * view, it stays 0x0.
     */
    override val previewSize = Size(0, 0)

    /**
     * Contains settings describing the preview.
     */
    override val cameraSettings = CameraSettings()
    /**
     * Filled by initPreview with the effective image orientation, the format and the portrait flag
     * for the frames passed on to the callback.
     */
    override val frameMetadata = Frame.Metadata()
    /**
     * Holds the currently bound controller, or null before the first successful binding and after
     * destroy. Reads that may run on the executor thread take cameraAccessLock.
     */
    private var camera: CameraController? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Records the requested lens, not necessarily the bound one. It can change while nothing is
     * bound, and the next binding then picks it up.
     */
    override var isFrontFacing = false
        private set
    /**
     * When true, initCamera does not start the preview and startPreview rebinds before resuming.
     * stopPreview sets it, and startPreview and destroy clear it.
     */
    override var isPausePreview = false
    private var rotationManager: DeviceRotationManager? = null
    /**
     * Held weakly so the manager does not keep an Activity alive. initCamera quietly does nothing
     * once the context has been collected.
     */
    private var context: WeakReference<Context>? = null
    var cameraCallback: WeakReference<CameraCallbackInterface>? = null
    /**
     * Preview size requested by the config. When it is null, getPreviewResolutionSelector targets
     * the full-HD resolution instead.
     */
    private var requestedSize: Size? = null
    override var focusing = false
        private set
    private var currentLensFacing = 0
    override var collectCameraConnection = true
    override val cameraCapabilities: CameraCapabilities
    /**
     * Monitor for the camera field. Java monitors are reentrant, so startPreview and
     * setCameraFacing can call setFlash, initCamera and initPreview, which take the same lock,
     * without deadlocking.
     */
    private val cameraAccessLock = Any()

    /**
     * Flag whether to use shaders with CameraX.
     */
    private var shouldUseShader = false

    /**
     * Flash will be turned on once the use case binding is done if set to true.
     */
    private var enableFlashOnStart = false

    /**
     * True when the high resolution is supported by the device
     */
    var hasHighResolutionSupport = false

    /**
     * Observes the state of the bound camera on the scoped lifecycle. Reaching OPEN removes the
     * snapshot that setCameraFacing captured before a lens switch.
     */
    private val stateObserver = Observer<CameraState> { state ->
        if (state.type == CameraState.Type.OPEN) {
            (cameraUi as PreviewSnapshotHolder).clearSnapshot()
        }
        // Every error is logged and reported to analytics as type|error, whatever state it arrived
        // with.
        state.error?.let { error ->
            val metaInfo = MetaInfo()
            metaInfo.put("additionalData", "${state.type}|$error")
            Analytics.add(MobileEvents.misc("cameraXError", metaInfo))
            Log.e("CameraX Error - State ${state.type} - Error: $error")
            // Only errors raised while the camera is pending, opening or open trigger the
            // fallback. Errors seen while closing or closed are only reported.
            if (listOf(
                    CameraState.Type.PENDING_OPEN, CameraState.Type.OPENING, CameraState.Type.OPEN
                ).contains(state.type)
            ) {
                fallbackToCamera1()
            }
        }
    }

    /**
     * Session capture callback registered on the preview use case.
     */
    val imageAnalysisCaptureCallback = CaptureResultRecorder()

    /**
     * The capabilities object gets the controller through a lambda that reads camera under the
     * lock, so it always queries whichever controller is bound at call time rather than a copy
     * taken here.
     */
    init {
        cameraCapabilities = CameraXCapabilities(
            cameraProvider,
            HighResolutionSupportProperty(this)
        ) { synchronized(cameraAccessLock) { camera } }
    }

    /**
     * Runs on the executor when called from setup and reinitCamera, and on the caller's thread
     * when called from startPreview. Nothing happens if the weakly held context is gone.
     */
    private fun initCamera() {
        synchronized(cameraAccessLock) {
            val context = context?.get() ?: return
            (cameraProvider as CameraXProviderImpl).initialize(context) { available ->
                if (!available) {
                    // The provider reported that CameraX cannot be used, so the callback is told
                    // the camera is unavailable and no binding is attempted.
                    fallbackToCamera1()
                    return@initialize
                }
                // Prefer the requested front camera, then the back camera, then any front camera
                val preferredCamera = when {
                    // A front request is honoured only if a front camera exists. Otherwise the
                    // back camera is used, and a front camera is used only when no back camera
                    // exists.
                    isFrontFacing && cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_FRONT_CAMERA) ->
                        CameraSelector.LENS_FACING_FRONT

                    cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                    cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                    else -> {
                        // No usable lens at all, which is handled the same way as an unavailable
                        // provider.
                        fallbackToCamera1()
                        return@initialize
                    }
                }
                // Binding must come before initPreview, because initPreview returns early while
                // camera is still null.
                bindUseCases(preferredCamera)
                initPreview(preferredCamera)
                // A manager paused by stopPreview(true) stays paused. startPreview is then left to
                // the caller.
                if (!isPausePreview) startPreview()
                // Torch is turned on only after binding, and only when the device reports a flash
                // and flash-on-start was requested in setup.
                if (cameraCapabilities.hasFlash && enableFlashOnStart)
                    setFlash(true)
            }
        }
    }

    /**
     * Returns the launched Job. The notification is posted on the main scope, so the callback
     * always receives it on that scope's dispatcher, and it is dropped if the callback has been
     * collected.
     */
    private fun fallbackToCamera1() = mainScope.launch {
        cameraCallback?.get()?.collect(CameraAvailableNotifier(false))
    }

    /**
     * Selector for the still-capture use case, aimed at the UHD resolution defined by the
     * interface.
     */
    private fun getCaptureResolutionSelector(): ResolutionSelector {
        return ResolutionSelector.Builder().setResolutionFilter { supportedSizes, _ ->
            val hasHighQuality = supportedSizes.firstOrNull { size ->
                CameraManagerInterface.UHD_CAMERA_RESOLUTION.width == size.width &&
                        CameraManagerInterface.UHD_CAMERA_RESOLUTION.height == size.height
            }
            // Side effect: hasHighResolutionSupport reflects whether the UHD size was among the
            // supported sizes the last time CameraX ran this filter, which happens during binding.
            hasHighResolutionSupport = hasHighQuality != null

            // Keeps only sizes whose float width/height equals the UHD ratio exactly. For example,
            // 3840x2160 and 1920x1080 both give the same float and are kept, while 1920x1088 is
            // dropped.
            supportedSizes.filter {
                it.width.toFloat() / it.height.toFloat() == CameraManagerInterface.UHD_CAMERA_RESOLUTION.ratio
            }
        }.setResolutionStrategy(
            ResolutionStrategy(
                android.util.Size(
                    CameraManagerInterface.UHD_CAMERA_RESOLUTION.width,
                    CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                ),
                3
            )
        ).build()
    }

    /**
     * Shared by the preview and analysis use cases, so analysis frames have the aspect ratio of
     * the preview. Each call builds a new selector instance.
     */
    private fun getPreviewResolutionSelector(): ResolutionSelector {
        // Without requested size - force Full HD
        val requestedSize = this.requestedSize ?: CameraManagerInterface.FHD_CAMERA_RESOLUTION
        return ResolutionSelector.Builder().setResolutionFilter { supportedSizes, _ ->
            supportedSizes.filter {
                // Exact float comparison against the requested ratio. Sizes with a slightly
                // different aspect are removed before the resolution strategy picks the closest
                // remaining size.
                it.width.toFloat() / it.height.toFloat() == requestedSize.ratio
            }
        }.setResolutionStrategy(
            ResolutionStrategy(
                android.util.Size(requestedSize.width, requestedSize.height),
                3
            )
        ).build()
    }

    /**
     * The analysis use case delivers frames in YUV_420_888.
     */
    private fun getAndroidImageFormat() = ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888

    /**
     * Rebuilds all three use cases from scratch for the given lens and binds them together. Only
     * the callers initCamera, setCameraFacing and startPreview invoke it, and each of them holds
     * cameraAccessLock.
     */
    private fun bindUseCases(cameraLens: Int) {
        // Unbinding first clears the old analyzer and releases the previous use cases, so the new
        // set does not compete with them for the camera.
        unbindUseCases()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(cameraLens)
            .build()
        // Recorded on every binding attempt, including attempts that later fail in bindUseCases.
        currentLensFacing = cameraLens

        val previewBuilder = Preview.Builder().setResolutionSelector(getPreviewResolutionSelector())
        // Registers the recorder on the preview's capture session. adjustCaptureSettings later
        // passes its snapshot to the controller.
        Camera2Interop.Extender(previewBuilder).setSessionCaptureCallback(imageAnalysisCaptureCallback)
        preview = previewBuilder.build()
        // The surface provider is attached only if the preview view is still referenced. Otherwise
        // the preview use case is bound without an output surface.
        val surfaceProvider = (cameraUi as PreviewSnapshotHolder).previewView?.get()?.surfaceProvider
        if (surfaceProvider != null) {
            preview?.setSurfaceProvider(surfaceProvider)
        }

        val previewResolutionSelector = getPreviewResolutionSelector()
        val androidImageFormat = getAndroidImageFormat()
        // With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while the analyzer is still busy are
        // dropped, and only the newest one is kept for the next call.
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(previewResolutionSelector)
            .setOutputImageFormat(androidImageFormat)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Flash mode for still captures follows the flash-on-start choice made in setup.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(getCaptureResolutionSelector())
            .setFlashMode(if (enableFlashOnStart) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()

        // The analyzer is attached only while the callback is still reachable. It runs on the same
        // executor used for camera initialisation and image capture.
        cameraCallback?.get()?.let { callback ->
            imageAnalysis?.setAnalyzer(
                executor,
                FrameAnalyzer(this, callback)
            )
        }

        // Replace the shader use case with a fresh one
        if (shouldUseShader) {
            // The previous effect's analysis is released before it is replaced, so two effects
            // never hold frame resources at the same time.
            val effectHandler = cameraXEffectHandler as ActivityRetainedComponent
            effectHandler.analysisUseCase?.let {
                it.analysis.release()
                effectHandler.analysisUseCase = null
            }
            // A new analysis use case is created on every binding while shaders are enabled. Its
            // effect is passed to the provider below.
            effectHandler.analysisUseCase = CameraXAnalysisUseCase()
        }

        // The effect is null when shaders are disabled or no analysis use case exists.
        try {
            val curCamera = (cameraProvider as CameraXProviderImpl).bindUseCases(
                (lifecycleHandler as ScopedLifecycleHolder).lifecycle, cameraSelector,
                (cameraXEffectHandler as ActivityRetainedComponent).analysisUseCase?.effect,
                preview, imageCapture, imageAnalysis
            )
            (camera as CameraXController?)?.apply {
                // Inside apply, camera resolves to the controller's own camera property, not to
                // this class's field, so the observer is detached from the previously bound
                // device.
                camera.cameraInfo?.cameraState?.removeObserver(stateObserver)
            }
            // The state observer is attached to the new device on the scoped lifecycle, so its
            // callbacks stop when that lifecycle is destroyed.
            curCamera?.apply {
                camera.cameraInfo?.cameraState?.observe(
                    (lifecycleHandler as ScopedLifecycleHolder).lifecycle,
                    stateObserver
                )
            }
            camera = curCamera

            // Signals that preview output is available once binding has returned without throwing.
            mainScope.launch {
                cameraCallback?.get()?.collect(PreviewAvailableNotifier(true))
            }
        } catch (e: Exception) {
            // Any exception from binding, for example no camera matching the selector, ends in the
            // fallback notification instead of propagating.
            Log.e("CameraXManager", "Use case binding failed $e")
            fallbackToCamera1()
        }
    }

    /**
     * Safe to call when nothing is bound. Each step is skipped when its target is null.
     */
    private fun unbindUseCases() {
        // The analyzer is cleared before unbinding so no frame reaches it while the use cases are
        // being torn down.
        imageAnalysis?.clearAnalyzer()

        (cameraProvider as CameraXProviderImpl).cameraProvider?.unbindAll()

        // camera is left as it is here. bindUseCases replaces it, and destroy clears it.
        imageCapture = null
        imageAnalysis = null
        preview = null
    }

    /**
     * Tears down everything setup and binding created. Afterwards the manager needs another setup
     * call before it can be used again.
     */
    override fun destroy() {
        (lifecycleHandler as ScopedLifecycleHolder).lifecycle.let { lifecycle ->
            lifecycle.scope.launch { lifecycle.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED }
        }
        // The DESTROYED transition above is launched asynchronously on the lifecycle's scope, so
        // the use cases are unbound directly here rather than relying on the lifecycle to do it.
        unbindUseCases()
        rotationManager = null
        isPausePreview = false
        requestedSize = null

        context?.clear()
        context = null

        // Clear CameraX effects and its underlying frameProvider
        val effectHandler = cameraXEffectHandler as ActivityRetainedComponent
        // Releases the effect's frame resources before dropping the reference, mirroring what
        // bindUseCases does when it replaces the effect.
        effectHandler.analysisUseCase?.let { it.analysis.release() }
        effectHandler.analysisUseCase = null

        // de-reference camera ui
        val previewHolder = cameraUi as PreviewSnapshotHolder
        // Listeners are removed before the weak references are cleared, so the views no longer
        // call back into this manager.
        previewHolder.clearSnapshot()
        previewHolder.previewView?.get()?.let {
            it.setOnClickListener(null)
            it.setOnTouchListener(null)
        }
        previewHolder.previewView?.clear()
        previewHolder.previewView = null
        previewHolder.snapshotView?.clear()
        previewHolder.snapshotView = null

        (camera as CameraXController?)?.apply {
            // Inside apply, camera is the controller's device. Its state observer is removed
            // before the field is cleared.
            camera.cameraInfo?.cameraState?.removeObserver(stateObserver)
        }
        camera = null

        val providerImpl = cameraProvider as CameraXProviderImpl
        providerImpl.cameraProvider?.unbindAll()
        providerImpl.cameraProvider = null

        // Cleared last, so fallbacks or notifiers launched during teardown find no callback and
        // are dropped.
        cameraCallback = null
    }

    /**
     * Queues the same initialisation that setup does, using the context and config already stored.
     */
    override fun reinitCamera() {
        executor.execute {
            initCamera()
        }
    }

    /**
     * Sets exposure and white balance state.
     *
     * @param lock The lock state to set.
     */
    override fun setExposureAndWhiteBalanceLock(lock: Boolean) {
        (camera as CameraXController?)?.setAeAwbLock(lock)
    }

    /**
     * Passes the latest recorded capture results along with the new settings. This does nothing
     * while no camera is bound.
     */
    override fun adjustCaptureSettings(settings: CaptureSettings) {
        (camera as CameraXController?)?.applySettings(settings, imageAnalysisCaptureCallback.snapshot())
    }

    /**
     * Controls the torch mode of the bound camera. This does nothing before binding and after
     * destroy.
     */
    override fun setFlash(turnFlashOn: Boolean) {
        Log.i("CameraXManager", "Flash is turned on: $turnFlashOn")

        synchronized(cameraAccessLock) {
            (camera as CameraXController?)?.enableTorch(turnFlashOn, executor)
        }
    }

    /**
     * This does nothing when no capture use case exists, which is before the first binding and
     * after unbindUseCases. The result goes to ImageCaptureCallback on the executor.
     */
    override fun captureImage() {
        imageCapture?.takePicture(executor, ImageCaptureCallback(this))
    }

    /**
     * Returns false when no camera is bound.
     */
    override fun isExposureAndWhiteBalanceLocked(): Boolean {
        synchronized(cameraAccessLock) {
            return (camera as CameraXController?)?.isAeAwbLocked() ?: false
        }
    }

    /**
     * Uses hardware functionality of the camera to focus at given position.
     *
     * @param x the x position where the camera should focus in the preview view
     * @param y the y position where the camera should focus in the preview view
     */
    override fun requestFocus(x: Int, y: Int) {
        // Taps are ignored while the preview is paused, and also before updateCameraSettings has
        // recorded a non-empty surface size.
        if (!isPausePreview) {
            Log.d("CameraXManager", "Focus requested on $x $y!")
            if (cameraSettings.surface.isEmpty()) return

            (camera as CameraXController?)?.apply {
                // The factory maps view coordinates onto the surface size. For example, a tap at
                // (540, 960) on a 1080x1920 surface becomes the centre point (0.5, 0.5).
                val factory = SurfaceOrientedMeteringPointFactory(
                    cameraSettings.surface.width.toFloat(),
                    cameraSettings.surface.height.toFloat()
                )
                val point = factory.createPoint(x.toFloat(), y.toFloat())
                // Inside apply, camera is the controller's device. The action requests autofocus
                // only.
                camera?.cameraControl?.let { cameraControl ->
                    val builder = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    // Without auto-cancel the focus stays locked on this point until another focus
                    // or metering action replaces it.
                    builder.disableAutoCancel()
                    cameraControl.startFocusAndMetering(builder.build())
                }
            }
        }
    }

    /**
     * Set the facing the camera should face towards. Switches camera device
     *
     * @param facing the requested camera facing
     */
    override fun setCameraFacing(facing: IxrerexCameraFacing) {
        // A front request counts as front-facing when the provider is not initialised yet (null
        // gives true) or when the provider reports a front camera. A back request always clears
        // the flag.
        isFrontFacing = if (facing == IxrerexCameraFacing.FRONT) {
            (cameraProvider as CameraXProviderImpl).cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                ?: true
        } else {
            false
        }
        // The lens is switched right away only when the preview is bound, not paused, a controller
        // exists and the lifecycle is at least STARTED. In every other case only isFrontFacing
        // changes, and the next binding uses it.
        val previewValue = preview
        val isCameraBound =
            if (previewValue != null) {
                (cameraProvider as CameraXProviderImpl).cameraProvider?.isBound(previewValue) ?: false
            } else false
        if (isCameraBound && !isPausePreview && camera != null &&
            (lifecycleHandler as ScopedLifecycleHolder).lifecycle.lifecycleRegistry.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            // Order matters. The snapshot covers the view until the new device reports OPEN, and
            // the torch is switched off while the old camera is still bound.
            synchronized(cameraAccessLock) {
                try {
                    (cameraUi as PreviewSnapshotHolder).captureSnapshot()
                    setFlash(false) // Turn torch off
                    val requestedCameraLens =
                        if (isFrontFacing) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK

                    bindUseCases(
                        requestedCameraLens
                    )
                    initPreview(requestedCameraLens)
                } catch (e: Exception) {
                    // Failures during the switch are only logged. No fallback is sent from here.
                    Log.printStackTrace(e)
                }
            }
        }
    }

    /**
     * Enables or disables the shader logic to apply filters on preview.
     */
    override fun enableShader(
        enable: Boolean,
        onEnable: ((GLUtils.Program2D) -> Unit)?,
        onRender: ((GLUtils.Program2D) -> Unit)?
    ) {
        (cameraXEffectHandler as ActivityRetainedComponent).analysisUseCase?.let {
            // This does nothing when no analysis use case exists, which is when shaders are
            // disabled in the config or before the first binding.
            it.analysis.enableShader(enable, onEnable, onRender)
        }
    }

    /**
     * Must run before binding for the preview to get a surface, because bindUseCases reads the
     * preview view from the holder.
     */
    override fun setupUiViews(context: Context, addView: ((View) -> Unit)) {
        (cameraUi as PreviewSnapshotHolder).attachViews(context, addView)
    }

    /**
     * Prepares a fresh session and then queues initCamera. The config values read here decide
     * lens, resolution, shader use and flash for every later binding.
     */
    override fun setup(
        context: Context,
        config: CameraManagerConfig,
        cameraCallback: CameraCallbackInterface
    ) {
        // Steps from here up to the executor call reset the provider and the lifecycle owner and
        // copy the config. initCamera is queued only at the end, so it sees all of them.
        Log.d("CameraXManager", "Setting up ${CameraXManager::class.simpleName}")
        // Only a weak reference to the context is kept.
        this.context = WeakReference(context)
        // Start fresh
        val providerImpl = cameraProvider as CameraXProviderImpl
        // Drops any provider state left from an earlier session. initCamera then initialises the
        // provider again.
        providerImpl.cameraProvider?.unbindAll()
        providerImpl.cameraProvider = null
        (lifecycleHandler as ScopedLifecycleHolder).lifecycle = ScopedLifecycleOwner(mainScope)

        rotationManager = config.rotationManager
        // Read before any rebinding, from whichever controller is still set. If the torch is on,
        // it stays on in the new session through enableFlashOnStart.
        val torchOn = isFlashOn()
        enableFlashOnStart = torchOn || config.enableFlashOnStart
        // A null requested size makes the preview and analysis selectors fall back to full HD.
        requestedSize = config.requestedSize
        shouldUseShader = config.shouldUseShader
        // Front-facing requires a front request in the config. A missing provider counts as a
        // front camera being present.
        isFrontFacing =
            config.requestedCameraFacing == IxrerexCameraFacing.FRONT &&
                    (providerImpl.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: true)

        (lifecycleHandler as ScopedLifecycleHolder).lifecycle.let { lifecycle ->
            lifecycle.scope.launch { lifecycle.lifecycleRegistry.currentState = Lifecycle.State.CREATED }
        }
        (cameraUi as PreviewSnapshotHolder).addFocusListener(RequestFocusFunction(this))
        // Stored before initCamera is queued, so the analyzer and availability notifications have
        // a callback to reach.
        this.cameraCallback = WeakReference(cameraCallback)
        executor.execute { initCamera() }
    }

    /**
     * Toggles between the two lenses, with the same preconditions for an immediate switch as
     * setCameraFacing.
     */
    override fun changeCamera() {
        setCameraFacing(if (isFrontFacing) IxrerexCameraFacing.BACK else IxrerexCameraFacing.FRONT)
    }

    /**
     * This does nothing while no analysis use case exists.
     */
    override fun setShader(shaderProvider: ShaderProvider) {
        (cameraXEffectHandler as ActivityRetainedComponent).analysisUseCase?.let {
            it.analysis.setShader(shaderProvider)
        }
    }

    /**
     * Reports the requested lens and the screen orientation, or null when no rotation manager was
     * configured.
     */
    override fun fillImageData(imageData: ImageData) {
        imageData.setCameraPosition(if (isFrontFacing) ImageData.CameraPosition.FRONT else ImageData.CameraPosition.BACK)
        imageData.setOrientationMode(rotationManager?.getScreenOrientation())
    }

    override fun stopPreview(pause: Boolean) {
        Log.i("CameraXManager", "Stopping preview")
        // This cancels the running children of the main scope; the scope's job stays active, so
        // later launches on mainScope, including notifier calls, still run.
        mainScope.coroutineContext.cancelChildren(CancellationException("Preview stopped"))
        // The torch is switched off and the lifecycle drops to CREATED, a state in which CameraX
        // does not stream from the bound camera. The use cases themselves stay bound.
        setFlash(false)
        (lifecycleHandler as ScopedLifecycleHolder).lifecycle.let { lifecycle ->
            lifecycle.scope.launch { lifecycle.lifecycleRegistry.currentState = Lifecycle.State.CREATED }
        }
        // With pause true, the next startPreview rebinds before resuming. With false, it only
        // resumes the lifecycle.
        isPausePreview = pause
    }

    /**
     * Resumes the scoped lifecycle, so CameraX streams from the bound use cases. After a pause the
     * use cases are first rebuilt.
     */
    override fun startPreview() {
        synchronized(cameraAccessLock) {
            Log.i("CameraXManager", "Starting preview")
            if (isPausePreview) {
                // Uses the same lens preference as initCamera: the requested front camera, then
                // the back camera, then any front camera.
                val preferredCamera = when {
                    isFrontFacing && cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_FRONT_CAMERA) ->
                        CameraSelector.LENS_FACING_FRONT

                    cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                    cameraProvider.isCameraAvailable(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                    else -> {
                        fallbackToCamera1()
                        // Returns while still paused and without resuming the lifecycle, so the
                        // preview stays stopped.
                        return
                    }
                }
                bindUseCases(preferredCamera)
                initCamera()
            }
            // Cleared in both paths, so a later initCamera on this manager starts the preview
            // itself.
            isPausePreview = false
            (lifecycleHandler as ScopedLifecycleHolder).lifecycle.let { lifecycle ->
                lifecycle.scope.launch { lifecycle.lifecycleRegistry.currentState = Lifecycle.State.RESUMED }
            }
        }
    }

    /**
     * Returns false when no camera is bound.
     */
    override fun isFlashOn() = synchronized(cameraAccessLock) { (camera as CameraXController?)?.torchEnabled ?: false }

    /**
     * Derives preview geometry and frame metadata for the given lens and then announces that the
     * camera is available. It returns quietly if no controller is bound.
     */
    private fun initPreview(requestedCameraLens: Int) {
        synchronized(cameraAccessLock) {
            val controller = camera as CameraXController? ?: return
            // Defaults to portrait when no rotation manager was configured.
            var isScreenPortrait = rotationManager?.isScreenPortrait() ?: true

            updateCameraSettings(
                isScreenPortrait,
                controller.camera.cameraInfo?.sensorRotationDegrees ?: 0
            )

            val sensorRotation = controller.camera.cameraInfo?.sensorRotationDegrees ?: 0
            val rotation = rotationManager?.getDisplayRotation() ?: Surface.ROTATION_0

            // Converts the display rotation constant into degrees. Unknown values count as 0.
            val degrees = when (rotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }

            // Combine sensor rotation and display rotation; the front camera image is mirrored
            val effectiveOrientation =
                if (requestedCameraLens == CameraSelector.LENS_FACING_FRONT) {
                    (360 - (sensorRotation + degrees) % 360) % 360
                } else {
                    (sensorRotation - degrees + 360) % 360
                }

            frameMetadata.apply {
                orientation = effectiveOrientation
                // The frame format recorded here is NV21.
                imageFormat = ImageFormat.NV21
                portrait = isScreenPortrait
            }

            // Posted on the main scope after the metadata is set, so the callback sees updated
            // metadata when it hears the camera is available.
            mainScope.launch {
                cameraCallback?.get()?.collect(CameraAvailableNotifier(true))
            }
        }
    }

    /**
     * Fills cameraSettings from the preview view's current size and the analysis resolution. It
     * returns early when the view is missing or its size is empty, which leaves the previous
     * settings in place.
     */
    private fun updateCameraSettings(isPortrait: Boolean, sensorRotation: Int) {
        val surfaceSize = (cameraUi as PreviewSnapshotHolder).previewView?.get()?.let {
            Size(it.width, it.height)
        } ?: Size(0, 0)
        if (surfaceSize.isEmpty()) return

        // The analysis resolution stands in for the preview size, because both use cases use the
        // same resolution selector.
        imageAnalysis?.resolutionInfo?.resolution?.let {
            previewSize.width = it.width
            previewSize.height = it.height
        }

        cameraSettings.apply {
            surface = surfaceSize

            // create the preview according to the current screen orientation
            preview =
                this@CameraXManager.previewSize.run {
                    // Square sizes are kept as they are, portrait uses the flipped size, and
                    // landscape uses a copy, so cameraSettings.preview never shares the
                    // previewSize object.
                    if (ratio == 1f) Size(width, height) else if (isPortrait) flip() else copy()
                }

            // calculate scaled preview so it fits into the surface
            val ratio = this@CameraXManager.previewSize.ratio
            var previewWidth = surface.width
            var previewHeight = surface.height
            val surfaceRatio: Float
            // surfaceRatio is always the long side over the short side, so it is at least 1 for
            // either orientation.
            surfaceRatio = if (previewWidth > previewHeight) {
                previewWidth / previewHeight.toFloat()
            } else {
                previewHeight / previewWidth.toFloat()
            }

            // scale the preview to fit the surface
            if (ratio == 1f) {
                // For a square preview, the short side grows to the long one. A 1080x1920 surface
                // gives 1920x1920.
                if (previewWidth > previewHeight) {
                    previewHeight = previewWidth
                } else {
                    previewWidth = previewHeight
                }
            } else if (isPortrait) {
                // Portrait example with ratio 1.5 on a 1080x1920 surface: surfaceRatio is about
                // 1.78, ratio is smaller, so width becomes (1920 / 1.5).toInt() = 1280, giving
                // 1280x1920.
                if (ratio >= surfaceRatio) {
                    previewHeight = (ratio * previewWidth).toInt()
                } else {
                    previewWidth = (previewHeight / ratio).toInt()
                }
            } else {
                // Landscape example with ratio 1.5 on a 1920x1080 surface: ratio is at most
                // surfaceRatio, so height becomes (1920 / 1.5).toInt() = 1280, giving 1920x1280.
                if (ratio <= surfaceRatio) {
                    previewHeight = (previewWidth / ratio).toInt()
                } else {
                    previewWidth = (ratio * previewHeight).toInt()
                }
            }
            // The scaled size can be larger than the surface on one axis. toInt truncates, so the
            // result can be one pixel short of the exact value.
            scaledPreview = Size(previewWidth, previewHeight)
            // Copies the requested lens flag and sensor rotation, so consumers of cameraSettings
            // see the same values that initPreview used.
            frontFacing = this@CameraXManager.isFrontFacing
            this.sensorRotation = sensorRotation
            capabilities = this@CameraXManager.cameraCapabilities
        }
        (cameraXEffectHandler as ActivityRetainedComponent).analysisUseCase?.let {
            // The shader effect, when one exists, renders at the orientation-adjusted preview
            // size, not at the scaled size.
            it.analysis.setFrameSize(cameraSettings.preview)
        }
    }
}
