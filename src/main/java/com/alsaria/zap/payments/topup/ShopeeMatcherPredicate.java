/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by passing it, together with each
 * tested object, to PaymentOutcome.TopupStateLambda.matchesShopee.
 */
package com.alsaria.zap.payments.topup;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ShopeeMatcherPredicate implements Predicate {
    /**
     * Set once in the constructor and handed to the Shopee matcher on every test call.
     */
    public final Function1 function;

    public ShopeeMatcherPredicate(Function1 function) {
        this.function = function;
    }

    /**
     * Forwards to the interface default, so composition works like any Predicate's.
     */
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
        return PaymentOutcome.TopupStateLambda.matchesShopee(this.function, obj);
    }
}
