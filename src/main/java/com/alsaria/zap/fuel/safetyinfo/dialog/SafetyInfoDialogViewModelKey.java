package com.alsaria.zap.fuel.safetyinfo.dialog;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class SafetyInfoDialogViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuel.safetyinfo.dialog.SafetyInfoViewModel";
}
