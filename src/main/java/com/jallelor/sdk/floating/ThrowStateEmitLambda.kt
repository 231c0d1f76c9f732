/*
 * Invoking it emits an ExifDataCommand built from the MeasureResult given at construction into
 * flowOwner's command flow, suspending while emit suspends.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.MeasureResult
import com.jallelor.sdk.events.ExifDataCommand
import kotlinx.coroutines.CoroutineScope

internal class ThrowStateEmitLambda(private val flowOwner: ImageFrame, private val throwState: MeasureResult
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flowOwner.commandFlow().emit(ExifDataCommand(throwState))
    }
}
