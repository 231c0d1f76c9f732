package my.setel.kyc.ui.component.intro;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface KycIntroFragmentInjector {
    void inject(KycIntroFragment kycIntroFragment);
}
