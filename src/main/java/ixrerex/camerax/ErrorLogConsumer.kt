/*
 * Used as the error listener of CameraXAnalysisUseCase's effect. Each throwable only has its stack
 * trace printed and is not rethrown.
 */
package ixrerex.camerax

import androidx.core.util.Consumer
import com.ixrerex.commons.log.Log

/**
 * Logs errors reported by CameraX.
 */
internal class ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(value: Throwable) {
        Log.printStackTrace(value)
    }
}
