package my.setel.kyc.ui.dialog.error;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface ErrorDialogInjector {
    void inject(KycDocumentScanErrorFragment kycDocumentScanErrorFragment);
}
