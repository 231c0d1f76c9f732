/*
 * Forwards log lines, errors and the user identifier to Firebase Crashlytics. The identifier also
 * goes to Firebase Analytics and, when GlobalEnvSetting reports HMS, to AGConnect crash reporting.
 * Every method except configure returns without doing anything while debugLogging is true.
 */
package com.alsaria.zap.manager

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.crashlytics
import com.huawei.agconnect.crash.AGConnectCrash
import org.norvevik.g.utils.GlobalEnvSetting

object CrashReporter {
    private var debugLogging = false

    @JvmStatic
    fun logMessage(message: String) {
        if (debugLogging) return
        Firebase.crashlytics.log(message)
    }

    @JvmStatic
    fun logError(message: String) {
        if (debugLogging) return
        // The message is wrapped in an IllegalStateException so it is recorded as a non-fatal
        // exception rather than as a plain log line.
        Firebase.crashlytics.recordException(IllegalStateException(message))
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        if (debugLogging) return
        Firebase.crashlytics.recordException(throwable)
    }

    @JvmStatic
    fun configure(init: KeyValueBuilder.() -> Unit) {
        val firebaseCrashlytics = Firebase.crashlytics
        KeyValueBuilder(firebaseCrashlytics).apply(init)
    }

    @JvmStatic
    fun setUserIdentifier(identifier: String) {
        if (debugLogging) return
        Firebase.analytics.setUserId(identifier)
        Firebase.crashlytics.setUserId(identifier)
        if (GlobalEnvSetting.isHms()) {
            AGConnectCrash.getInstance().setUserId(identifier)
        }
    }
}
