/*
 * The generated component must implement this, since the base fragment casts it here to inject
 * itself.
 */
package com.alsaria.zap.payments.topup.v2;

public interface RevalidateCardFragmentInjector {
    void injectFragment(RevalidateCardBottomSheetFragment arg0);
}
