package kycflow;

import my.setel.kyc.ui.dialog.hightraffic.KycHighTrafficBottomSheetDialogFragment;

/**
 * Injection entry point of the KYC high-traffic sheet, implemented by the fragment component.
 */
public interface KycFlowFragmentInjector {
  void inject(KycHighTrafficBottomSheetDialogFragment kycHighTrafficBottomSheetDialogFragment);
}
