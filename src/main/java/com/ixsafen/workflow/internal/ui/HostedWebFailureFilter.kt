/*
 * Rx predicate that keeps only HostedWebModuleFailed values, so the operators after it see hosted
 * web failures alone.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.hosted.web.module.model.HostedWebModuleFailed

object HostedWebFailureFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is HostedWebModuleFailed
    }
}
