package com.alsaria.zap.payments.topup

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

// Pairs two boolean flags; used as a combine transform.
internal object BooleanPairMapper : Function3<Boolean, Boolean, Continuation<Pair<Boolean, Boolean>>, Any?> {
    /**
     * Pairing never suspends, so the continuation is not used and the pair is returned at once,
     * as the combine operator expects of a transform that completes without suspending.
     */
    override fun invoke(p1: Boolean, p2: Boolean, p3: Continuation<Pair<Boolean, Boolean>>): Any? {
        return Pair(p1, p2)
    }
}
