/*
 * Reports a camera permission failure as a back event on the activity's result event stream, with
 * the exception built from this activity.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.events.BackEvent

internal suspend fun VerificationActivity.emitPermissionFailure() {
    stateHolder.resultEvents.emit(BackEvent.PermissionEvent(CameraPermissionException(this)))
}
