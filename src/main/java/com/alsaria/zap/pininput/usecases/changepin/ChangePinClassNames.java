package com.alsaria.zap.pininput.usecases.changepin;

/**
 * Holds the class name key of the bound view model.
 */
public final class ChangePinClassNames {
    /**
     * Must equal the bound view model's fully qualified class name. Renaming that class breaks the
     * key.
     */
    public static String className = "com.alsaria.zap.pininput.usecases.changepin.ChangePinViewModel";
}
