package app.di.secondary;

public final class PackageTagHolder {

    // Class name of the bound view model, used as a map key.
    public static String tag = "app.di.secondary.OnboardingPaymentViewModel";
}
