package com.alsaria.zap.pininput.usecases.enterpin;

/**
 * Holds the class name key of the bound view model.
 */
public final class EnterPinScreenNames {
    /**
     * Same value as EnterPinClassNames. Keep both in step.
     */
    public static String className = "com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel";
}
