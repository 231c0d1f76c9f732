/*
 * Single-method contract through which the fragment's component injects a SelectFuelTypeFragment.
 */
package com.alsaria.zap.fuel.purchase.select;

public interface SelectFuelTypeFragmentInjector {
  void injectFragment(SelectFuelTypeFragment fragment);
}
