/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. test hands the stored function and
 * the item to a static method of the itemised order variation bottom sheet fragment, which decides
 * the result. The and, negate and or overrides only delegate to Predicate's default methods.
 */
package com.alsaria.zap.cafemesra.catalogue;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CafeMesraOrderVariationPredicate implements Predicate {
    public final Function1 function;

    public CafeMesraOrderVariationPredicate(Function1 function1) {
        this.function = function1;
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

    @Override
    public final boolean test(Object item) {
        return CafeMesraItemisedOrderVariationBottomSheetFragment.testPredicate(this.function, item);
    }
}
