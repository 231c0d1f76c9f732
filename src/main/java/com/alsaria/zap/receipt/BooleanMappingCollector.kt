/*
 * Casts each emitted value to a nullable Account and forwards its emailVerified flag, or false for
 * a null account.
 */
package com.alsaria.zap.receipt

import app.model.Account
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Account?)?.emailVerified ?: false)
    }
}
