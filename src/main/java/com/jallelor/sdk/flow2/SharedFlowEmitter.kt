/*
 * Invoking it emits false into the controller's readyFlow and suspends until that emit returns.
 */
package com.jallelor.sdk.flow2

internal class SharedFlowEmitter(
    private val controller: PreviewController
) {
    suspend operator fun invoke() {
        controller.readyFlow.emit(false)
    }
}
