/*
 * Single shared function that returns null for every argument and ignores its input.
 */
package com.alsaria.zap.receipt

import kotlin.jvm.internal.Lambda

object ReceiptNullKeyFunction : Lambda<Nothing?>(1),
    Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
