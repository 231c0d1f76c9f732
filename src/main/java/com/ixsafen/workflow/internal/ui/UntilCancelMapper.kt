package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function
import flow.FlowEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

// Passes the observable through until a Ready event is seen on the view model's events.
internal class UntilCancelMapper<T : Any>(
    private val observable: Observable<T>,
    private val model: WorkflowViewModel,
) : Function<FlowEvent.Idle, ObservableSource<out T>> {
    /**
     * Each Idle event yields the source observable, cut off at the first Ready event from
     * uiEvents. A Ready emitted before subscribing is not seen, so a new Idle restarts forwarding.
     */
    override fun apply(it: FlowEvent.Idle): ObservableSource<out T> {
        return observable.takeUntil(model.uiEvents().filter(CancelEventFilter).cast(FlowEvent.Ready::class.java))
    }
}
