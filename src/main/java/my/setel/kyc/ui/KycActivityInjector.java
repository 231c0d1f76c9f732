package my.setel.kyc.ui;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface KycActivityInjector {
    void injectKycActivity(KycActivity kycActivity);
}
