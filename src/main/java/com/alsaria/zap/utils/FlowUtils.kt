package com.alsaria.zap.utils

import com.alsaria.zap.db.model.PaymentMethod
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The flow helpers of this package under one name, for callers that reach them through it.
 */
object FlowUtils {
    fun ticker(period: Duration): Flow<Unit> = tickerFlow(period)

    fun periodicFlow(period: Duration): Flow<Unit> = tickerFlow(period)

    fun normalisePaymentMethods(paymentMethods: List<PaymentMethod>): ArrayList<PaymentMethod> = paymentMethods.toArrayList()

    fun <T1, T2, T3, T4, T5, T6, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
    ): Flow<R> = com.alsaria.zap.utils.combine(flow1, flow2, flow3, flow4, flow5, flow6, transform)

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        flow7: Flow<T7>,
        flow8: Flow<T8>,
        flow9: Flow<T9>,
        flow10: Flow<T10>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R,
    ): Flow<R> = com.alsaria.zap.utils.combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, transform)
}
