package com.ixrerex.core.environment

import android.content.Context
import com.ixrerex.commons.log.Log
import java.io.File
import org.tensorflow.lite.TensorFlowLite

/**
 * Where the SDK keeps its temporary files, and the native libraries it loads on first use.
 */
object Environment {
    private const val TAG = "Environment"
    private const val DATA_DIRECTORY = "ixrerex"
    private const val DA_CLIENT_LIBRARY = "daclient"

    private var tensorflowLoaded = false
    private var daClientLoaded = false

    /**
     * The directory of the SDK's temporary files, made on first use.
     */
    @JvmStatic
    fun getDataDirectory(context: Context): File =
        File(context.filesDir, DATA_DIRECTORY).apply { mkdirs() }

    /**
     * Loads the TensorFlow Lite runtime once; false when it can't be loaded.
     */
    @JvmStatic
    @Synchronized
    fun loadTensorflow(context: Context): Boolean {
        if (!tensorflowLoaded) {
            tensorflowLoaded = try {
                TensorFlowLite.init()
                true
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "TensorFlow Lite could not be loaded", e)
                false
            } catch (e: IllegalStateException) {
                Log.e(TAG, "TensorFlow Lite could not be loaded", e)
                false
            }
        }
        return tensorflowLoaded
    }

    /**
     * Loads the liveness client's native library once; false when it can't be loaded, or, with
     * [rethrow], the load error is thrown to the caller.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun loadDaClientLib(context: Context, rethrow: Boolean = false): Boolean {
        if (!daClientLoaded) {
            daClientLoaded = try {
                System.loadLibrary(DA_CLIENT_LIBRARY)
                true
            } catch (e: UnsatisfiedLinkError) {
                if (rethrow) throw e
                Log.e(TAG, "The liveness client library could not be loaded", e)
                false
            }
        }
        return daClientLoaded
    }
}
