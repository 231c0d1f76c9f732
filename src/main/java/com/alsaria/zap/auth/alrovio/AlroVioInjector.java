package com.alsaria.zap.auth.alrovio;

/**
 * Injects the members of the registration video onboarding fragment.
 */
public interface AlroVioInjector {
  /**
   * Called once per fragment instance from the base fragment's injectIfNeeded.
   */
  void injectRegistrationAlroVioFragment(
      RegistrationAlroVioFragment registrationAlroVioFragment);
}
