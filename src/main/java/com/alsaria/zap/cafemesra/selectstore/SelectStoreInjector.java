/*
 * Contract the generated component implements to inject SelectFnbStoreBottomSheetFragment.
 */
package com.alsaria.zap.cafemesra.selectstore;

public interface SelectStoreInjector {
  void injectSelectStore(SelectFnbStoreBottomSheetFragment fragment);
}
