package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import i5.a_2

/**
 * Ignores the receiver and always returns the process-wide Crashlytics singleton.
 */
val a_2.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
