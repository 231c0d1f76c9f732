/*
 * Rx consumer that pushes each UiState it receives into the given BehaviorSubject, which keeps
 * that state as the latest value for new subscribers.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import flow.UiState
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class SubjectForwarder(private val subject: BehaviorSubject<UiState>) : Consumer<UiState> {
    fun emit(uiState: UiState) = subject.onNext(uiState)

    override fun accept(uiState: UiState) = emit(uiState)
}
