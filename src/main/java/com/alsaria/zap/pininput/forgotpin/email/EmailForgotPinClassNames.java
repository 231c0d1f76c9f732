package com.alsaria.zap.pininput.forgotpin.email;

/**
 * Holds the class name key of the bound view model.
 */
public final class EmailForgotPinClassNames {
    /**
     * Must equal the bound view model's fully qualified class name. Renaming that class breaks the
     * lookup.
     */
    public static String className = "com.alsaria.zap.pininput.forgotpin.email.ForgotPinEmailViewModel";
}
