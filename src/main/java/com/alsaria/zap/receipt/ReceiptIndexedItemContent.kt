/*
 * Returns transform(items[index]) for a Number argument converted with toInt; a non-Number
 * argument or an out-of-range index throws.
 */
package com.alsaria.zap.receipt

import kotlin.jvm.internal.Lambda

class ReceiptIndexedItemContent(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        invoke(
            index = (p1 as Number).toInt(),
        )

    fun invoke(index: Int): Any? = transform(items.get(index))
}
