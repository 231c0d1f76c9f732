/*
 * Adapts a Kotlin one-argument function to a raw Java Predicate. Its test hands the wrapped
 * function and the tested object to SearchParkingOnStreetViewModel.testPredicate.
 */
package com.alsaria.zap.parking.onstreet.searchlocation;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    /**
     * Predicates built by these combinators call back into this class's test, so they keep the
     * same delegation.
     */
    public Predicate and(Predicate predicate) {
        // The default combinators come from the platform interface.
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The tested object is passed unchanged, as a raw Object, together with the function given
        // at construction.
        return SearchParkingOnStreetViewModel.testPredicate(function, obj);
    }
}
