package com.alsaria.zap.payments.topup;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Same adapter shape as FunctionPredicateOne, but test goes through the boost matcher instead of
 * the card matcher.
 */
public final class FunctionPredicateTwo implements Predicate {
    public final Function1 function;

    public FunctionPredicateTwo(Function1 function) {
        this.function = function;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Delegates to matchesBoost, so swapping the matcher changes which payment option is
        // selected.
        return PaymentOutcome.TopupStateLambda.matchesBoost(this.function, obj);
    }
}
