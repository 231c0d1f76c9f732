package my.setel.kyc.ui.component.scanner.guide.selfie;

// Fully qualified name of the view model, used as its lookup key.
public final class SelfieViewModelKeys {
    public static String viewModelClassName = "my.setel.kyc.ui.component.scanner.guide.selfie.j";
}
