/*
 * Type the fragment component is cast to when injecting the wallet-upgraded fragment.
 */
package app.feature.viewmodel;

import com.alsaria.zap.payments.paymentmethods.dialog.walletupgraded.WalletUpgradedBottomSheetDialogFragment;

public interface WalletUpgradedInjector {
    void injectFragment(WalletUpgradedBottomSheetDialogFragment fragment);
}
