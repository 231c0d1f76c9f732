/*
 * Adds a crashlytics property to Firebase that returns FirebaseCrashlytics.getInstance() on every
 * read.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
