/*
 * Converts orientation values received from a flow into error reports for the owning camera
 * session.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.exception.InvalidOptionsException
import kotlinx.coroutines.flow.FlowCollector

// Reports every orientation it receives as unsupported.
internal class OrientationErrorCollector(
    private val owner: CameraSession
) : FlowCollector<Orientation> {
    override suspend fun emit(value: Orientation) {
        // The exception message embeds the received value, so each report names the orientation
        // that triggered it, alongside owner.source.
        reportError(
            owner,
            InvalidOptionsException(
                owner.source,
                "Liveness Assurance is currently only supported in portrait orientation (currently: $value)"
            )
        )
    }
}
