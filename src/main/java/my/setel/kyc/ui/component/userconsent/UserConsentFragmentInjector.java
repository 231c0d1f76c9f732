package my.setel.kyc.ui.component.userconsent;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface UserConsentFragmentInjector {
    void inject(KycUserConsentFragment kycUserConsentFragment);
}
