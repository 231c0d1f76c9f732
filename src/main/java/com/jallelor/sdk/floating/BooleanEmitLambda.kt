/*
 * Invoking it emits an ExposureLockCommand carrying the stored flag into flowOwner's command flow,
 * suspending while emit suspends.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.ExposureLockCommand
import kotlinx.coroutines.CoroutineScope

internal class BooleanEmitLambda(private val flowOwner: ImageFrame, private val emitFlag: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flowOwner.commandFlow().emit(ExposureLockCommand(emitFlag))
    }
}
