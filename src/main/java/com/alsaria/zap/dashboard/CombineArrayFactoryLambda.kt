/*
 * Allocates the null-filled array of latest values, one slot per combined flow.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow

class CombineArrayFactoryLambda(
    private val flows: Array<Flow<*>>,
) {
    operator fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
