package com.alsaria.zap.parking.onstreet.searchlocation;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to a Predicate, so Kotlin lambdas can be passed to predicate-based
 * filters.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    public Predicate and(Predicate predicate) {
        // The default combinators come from the j$ desugared library through Predicate$_CC, not
        // from the platform interface.
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Filtering is done by the view model's static helper, so this class holds the function
        // but does not call it itself.
        return SearchParkingOnStreetViewModel.testPredicate(function, obj);
    }
}
