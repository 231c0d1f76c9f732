/*
 * Rx predicate that passes only MotionHostFragment.AvcHostResult.Error values and drops any other
 * object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment

internal object AvcHostErrorFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is MotionHostFragment.AvcHostResult.Error
}
