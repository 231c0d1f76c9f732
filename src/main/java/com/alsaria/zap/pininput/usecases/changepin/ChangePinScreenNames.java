package com.alsaria.zap.pininput.usecases.changepin;

/**
 * Holds the class name key of the bound view model.
 */
public final class ChangePinScreenNames {
    /**
     * Same value as ChangePinClassNames. Keep both strings identical.
     */
    public static String className = "com.alsaria.zap.pininput.usecases.changepin.ChangePinViewModel";
}
