/*
 * Forwards each Int it is invoked with to the view's updateValue.
 */
package com.jallelor.sdk.protected_

import kotlin.jvm.internal.Lambda

internal class IntUpdateLambda(private val view: ImageFrame) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        view.updateValue(p1)
    }
}
