package my.setel.kyc.ui.component.status;

// Fully qualified name of the view model, used as its lookup key.
public final class SubmissionStatusViewModelKeyHolder {
    public static String viewModelClassName = "my.setel.kyc.ui.component.status.KycSubmissionStatusViewModel";
}
