package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.Model

/**
 * Passes only Model.ModelEvent values; anything else is rejected.
 */
object ModelEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is Model.ModelEvent
    }
}
