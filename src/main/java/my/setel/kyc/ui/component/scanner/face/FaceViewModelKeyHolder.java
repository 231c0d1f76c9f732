package my.setel.kyc.ui.component.scanner.face;

// Fully qualified name of the view model, used as its lookup key.
public final class FaceViewModelKeyHolder {
    public static String viewModelClassName = "my.setel.kyc.ui.component.scanner.face.d";
}
