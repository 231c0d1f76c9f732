/*
 * Passes one fixed progress value to the activity each time run is called.
 */
package com.jallelor.sdk.flow2

internal class BackProgressUpdater(private val owner: VerificationActivity, private val progress: Float) {

    suspend fun run() {
        owner.updateProgress(progress)
    }
}
