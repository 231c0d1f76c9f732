package my.setel.kyc.ui.component.scanner.document;

// Fully qualified name of the view model, used as its lookup key.
public final class DocumentViewModelKeyHolder {
    public static String viewModelClassName = "my.setel.kyc.ui.component.scanner.document.KycDocumentViewModel";
}
