package com.alsaria.zap.payments.topup

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

// Pairs two boolean flags; used as a combine transform.
internal object BooleanPairMapper : Function3<Boolean, Boolean, Continuation<Pair<Boolean, Boolean>>, Any?> {
    /**
     * The continuation is passed through so the suspending toBooleanPair can complete or suspend
     * as the combine operator expects.
     */
    override fun invoke(p1: Boolean, p2: Boolean, p3: Continuation<Pair<Boolean, Boolean>>): Any? {
        return TopupViewModel.toBooleanPair(p1, p2, p3)
    }
}
