package com.alsaria.zap.auth.creatingwallet;

/**
 * Implemented by the generated activity component that injectCreatingWalletActivity() is called on.
 */
public interface CreatingWalletInjector {
  void injectCreatingWalletActivity(CreatingWalletActivity creatingWalletActivity);
}
