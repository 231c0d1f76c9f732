/*
 * Lets the generated component inject an AlroVioPagerFragment. AlroVioFragmentBase.injectIfNeeded
 * calls it.
 */
package com.alsaria.zap.dashboard.alrovio;

public interface AlroVioInjector {
  void inject(AlroVioPagerFragment fragment);
}
