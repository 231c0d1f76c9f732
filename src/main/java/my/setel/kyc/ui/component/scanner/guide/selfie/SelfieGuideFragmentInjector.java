/*
 * Declares members injection for KycSelfieGuideFragment; implementers populate its injected
 * fields.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie;

public interface SelfieGuideFragmentInjector {
    void inject(KycSelfieGuideFragment kycSelfieGuideFragment);
}
