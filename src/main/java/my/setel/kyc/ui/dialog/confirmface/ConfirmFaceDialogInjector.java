package my.setel.kyc.ui.dialog.confirmface;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface ConfirmFaceDialogInjector {
    void inject(KycConfirmFaceFragment kycConfirmFaceFragment);
}
