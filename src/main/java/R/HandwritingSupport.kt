package R

import android.os.Build

// Stylus handwriting support check
object HandwritingSupport {
    @JvmStatic
    fun isHandwritingSupported(): Boolean {
        // Supported from Android 14 (API 34).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }
}
