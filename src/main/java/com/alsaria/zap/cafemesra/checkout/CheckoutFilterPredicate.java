/*
 * Adapts a Kotlin one-argument function into a raw java.util.function.Predicate for Java filtering
 * APIs; each test call hands the stored function and the item to
 * CafeMesraCheckoutFragment.applyFilter.
 */
package com.alsaria.zap.cafemesra.checkout;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CheckoutFilterPredicate implements Predicate {
  public final Function1 function;

  public CheckoutFilterPredicate(Function1 function) {
    this.function = function;
  }

  /**
   * and, negate and or delegate to the default bodies of java.util.function.Predicate.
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

  @Override
  public final boolean test(Object item) {
    return CafeMesraCheckoutFragment.applyFilter(this.function, item);
  }
}
