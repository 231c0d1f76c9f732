/*
 * Members-injection entry point: calling inject fills the fragment's injected fields.
 */
package my.setel.kyc.ui.component.scanner.guide.id;

public interface ScanIdGuideFragmentInjector {
    void inject(KycScanIdGuideFragment kycScanIdGuideFragment);
}
