package com.alsaria.zap.payments.topup;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Same adapter shape as CardMatcherPredicate, but test goes through the boost matcher instead of
 * the card matcher.
 */
public final class BoostMatcherPredicate implements Predicate {
    public final Function1 function;

    public BoostMatcherPredicate(Function1 function) {
        this.function = function;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Delegates to matchesBoost, so swapping the matcher changes which payment option is
        // selected.
        return PaymentOutcome.TopupStateLambda.matchesBoost(this.function, obj);
    }
}
