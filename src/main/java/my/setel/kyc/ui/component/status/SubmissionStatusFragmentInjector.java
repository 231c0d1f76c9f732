/*
 * Declares members injection for KycSubmissionStatusFragment, filling its injected fields when
 * called.
 */
package my.setel.kyc.ui.component.status;

public interface SubmissionStatusFragmentInjector {
    void inject(KycSubmissionStatusFragment kycSubmissionStatusFragment);
}
