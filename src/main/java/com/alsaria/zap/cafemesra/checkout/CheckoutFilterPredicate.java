package com.alsaria.zap.cafemesra.checkout;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to java.util.function.Predicate; testing goes through
 * CafeMesraCheckoutFragment.applyFilter.
 */
public final class CheckoutFilterPredicate implements Predicate {
  public final Function1 function;

  public CheckoutFilterPredicate(Function1 function) {
    this.function = function;
  }

  /**
   * and, negate and or delegate to the desugared default bodies, because this type is used through
   * the j$ backport.
   */
  public Predicate and(Predicate predicate) {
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
    return CafeMesraCheckoutFragment.applyFilter(this.function, obj);
  }
}
