/*
 * Turns each camera size and orientation pair into a PreviewRenderer sized to the host's overlay,
 * or the screen when that is null, then stores it on the host. The Int returned by
 * PreviewRenderer.dispatch for that renderer is emitted on the host's previewSink.
 */
package com.jallelor.sdk.floating

import android.util.Size
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.config.ConfigProvider
import com.jallelor.sdk.core.PreviewRenderer
import kotlinx.coroutines.flow.FlowCollector

class PreviewCollector(
    private val host: CameraSession,
    private val camera: CameraHandle,
    private val config: ConfigProvider,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val (camSize, camOrient) = value as Pair<Size, Orientation>
        // Without a known overlay size, the screen size is used instead
        val displaySize = host.overlaySize ?: host.context.resources.displayMetrics.let { displayMetrics ->
            Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        val preview = PreviewRenderer(
            host.context,
            camera,
            camSize,
            displaySize,
            config.scaleType(),
            host.facing,
            camOrient,
        )
        // The renderer is stored before dispatch runs, so the host keeps it even if dispatch or
        // the emit throws.
        host.preview = preview

        val startState = PreviewRenderer.dispatch(
            arrayOf<Any?>(preview), 1248015206, -1248015203, System.identityHashCode(preview),
        ) as Int
        host.previewSink.emit(startState)
    }
}
