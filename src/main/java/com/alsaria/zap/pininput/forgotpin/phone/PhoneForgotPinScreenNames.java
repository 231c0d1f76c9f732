package com.alsaria.zap.pininput.forgotpin.phone;

/**
 * Holds the class name key of the bound view model.
 */
public final class PhoneForgotPinScreenNames {
    /**
     * Same value as PhoneForgotPinClassNames. Keep both in step.
     */
    public static String className = "com.alsaria.zap.pininput.forgotpin.phone.ForgotPinPhoneViewModel";
}
