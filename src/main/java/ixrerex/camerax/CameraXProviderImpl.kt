/*
 * Sets up the process-wide CameraX provider and binds use cases to a lifecycle through it.
 * initialize sets the CameraX log level and requests the provider asynchronously. When the request
 * completes, it stores the provider in cameraProvider on the main thread and reports success or
 * failure through the callback. bindUseCases only binds after that has succeeded; before then it
 * returns null.
 */
package ixrerex.camerax

import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.getDeviceUtil

internal class CameraXProviderImpl : CameraXProvider {

    /**
     * Null until initialize's future completes successfully, and set back to null if the future
     * fails.
     */
    var cameraProvider: ProcessCameraProvider? = null

    private fun handleProviderFuture(
        providerFuture: ListenableFuture<*>,
        callback: (Boolean) -> Unit
    ) {
        // Runs from the listener, which fires only once the future is done, so get() returns at
        // once instead of blocking the main thread.
        cameraProvider = try {
            providerFuture.get() as ProcessCameraProvider
        } catch (e: Exception) {
            // Any failure, including a wrong result type, is logged and treated as no provider.
            Log.d(TAG, e)
            null
        }
        callback(cameraProvider != null)
    }

    override fun bindUseCases(
        lifecycle: ScopedLifecycleOwner,
        cameraSelector: CameraSelector,
        analysisUseCase: CameraXAnalysisUseCase?,
        vararg useCases: UseCase
    ): CameraXController? {
        val groupBuilder = UseCaseGroup.Builder()
        for (useCase in useCases) {
            groupBuilder.addUseCase(useCase)
        }
        // The analysis wrapper is a CameraEffect, so it is attached to the group as an effect
        // rather than as a use case.
        if (analysisUseCase != null) {
            groupBuilder.addEffect(analysisUseCase)
        }
        // With no provider, or if binding yields no camera, nothing is bound and null is returned.
        cameraProvider?.let { provider ->
            provider.bindToLifecycle(lifecycle, cameraSelector, groupBuilder.build())?.let {
                return CameraXController(it)
            }
        }
        return null
    }

    override fun initialize(context: Context, callback: (Boolean) -> Unit) {
        val logLevel = if (getDeviceUtil().isDebug(context)) {
            android.util.Log.DEBUG
        } else {
            android.util.Log.ERROR
        }

        try {
            // CameraX rejects a configuration once one is already set. A second initialize call
            // therefore only logs the exception here and continues with the earlier configuration.
            ProcessCameraProvider.configureInstance(
                CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                    .setMinimumLoggingLevel(logLevel)
                    .build()
            )
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }

        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            Log.e(TAG, e)
            callback(false)
            return
        }
        // From here on, the callback runs on the main thread. A failure at getInstance instead
        // calls it synchronously on the caller's thread.
        future.addListener(
            {
                handleProviderFuture(future, callback)
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    companion object {
        private const val TAG = "DefaultCameraXProvider"
    }
}
