/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. The test method passes the stored
 * function and the item to ShopInCarCheckoutFragment.testPredicate and returns its answer.
 */
package com.alsaria.zap.shopincar.checkout;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ShopInCarCheckoutPredicate implements Predicate {
    /**
     * Set once by the constructor, as given, with no checks.
     */
    public final Function1 function;

    public ShopInCarCheckoutPredicate(Function1 function) {
        this.function = function;
    }

    /**
     * Returns Predicate's default composition, which runs the other predicate only when this test
     * returns true. The default negate and or below are returned the same way.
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

    /**
     * The result depends only on what the helper returns for the stored function and item.
     */
    @Override
    public final boolean test(Object item) {
        return ShopInCarCheckoutFragment.testPredicate(function, item);
    }
}
