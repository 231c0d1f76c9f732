/*
 * Publishes the activity's current orientation to its state holder's deviceOrientation flow;
 * callers must run in a coroutine.
 */
package com.jallelor.sdk.flow2

suspend fun VerificationActivity.emitOrientation() {
    stateHolder.deviceOrientation.emit(orientation)
}
