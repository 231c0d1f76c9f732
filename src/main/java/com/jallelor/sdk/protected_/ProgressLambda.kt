/*
 * Passes each progress Float straight to the view's updateProgress, adding no other work.
 */
package com.jallelor.sdk.protected_

import kotlin.jvm.internal.Lambda

internal class ProgressLambda(private val view: ImageFrame) : Lambda<Unit>(1), ((Float) -> Unit) {
    override fun invoke(progress: Float) {
        view.updateProgress(progress)
    }
}
