/*
 * Attaches one exception to another as suppressed. It uses Throwable.addSuppressed on new enough
 * runtimes and the base handler's method otherwise. The SDK level is read once, by reflection, so
 * this class also works off Android.
 */
package app.util.coroutines

import jd.BaseExceptionHandler

open class SuppressingExceptionHandler : BaseExceptionHandler() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(SDK_INT_SDK19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private companion object {
        private object SdkVersion {
            /**
             * Any reflection failure, a value that is not an Int, or a value of zero or below
             * gives null.
             */
            val sdkInt: Int? = kotlin.runCatching {
                val buildVersion = Class.forName("android.os.Build\$VERSION")
                val sdkField = buildVersion.getField("SDK_INT")
                sdkField.get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 } // Filter to only values > 0
        }

        // An unknown SDK version (not on Android) counts as new enough.
        private fun isSdkAtLeast(version: Int): Boolean {
            return SdkVersion.sdkInt == null || SdkVersion.sdkInt >= version
        }

        const val SDK_INT_SDK19 = 19
    }
}
