/*
 * Invoking it passes one fixed size to the controller's renderer; the collector runs it on the
 * main dispatcher.
 */
package com.jallelor.sdk.flow2

import android.util.Size

internal class PreviewSizeApplier(
    private val controller: PreviewController,
    private val size: Size
) {
    suspend operator fun invoke() {
        controller.renderer.setPreviewSize(size)
    }
}
