/*
 * Rx predicate that passes only Model.ModelEvent instances and rejects any other object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.Model

object ModelEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is Model.ModelEvent
    }
}
