package com.alsaria.zap.pininput.forgotpin.phone;

/**
 * Holds the class name key of the bound view model.
 */
public final class PhoneForgotPinClassNames {
    /**
     * Must equal the bound view model's fully qualified class name. Renaming that class breaks the
     * key.
     */
    public static String className = "com.alsaria.zap.pininput.forgotpin.phone.ForgotPinPhoneViewModel";
}
