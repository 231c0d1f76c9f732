package com.alsaria.zap.pininput.forgotpin.email;

/**
 * Holds the class name key of the bound view model.
 */
public final class EmailForgotPinScreenNames {
    /**
     * Same value as EmailForgotPinClassNames. Keep the two strings identical.
     */
    public static String className = "com.alsaria.zap.pininput.forgotpin.email.ForgotPinEmailViewModel";
}
