package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.hosted.web.module.model.HostedWebModuleFailed

/**
 * Passes only HostedWebModuleFailed values; any other hosted web outcome is rejected.
 */
object HostedWebFailureFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is HostedWebModuleFailed
    }
}
