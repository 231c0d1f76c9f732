package com.alsaria.zap.pininput.usecases.registration;

/**
 * Holds the class name key of the bound view model.
 */
public final class RegistrationScreenNames {
    /**
     * Same value as RegistrationClassNames. Keep both strings identical.
     */
    public static String className = "com.alsaria.zap.pininput.usecases.registration.RegistrationPinViewModel";
}
