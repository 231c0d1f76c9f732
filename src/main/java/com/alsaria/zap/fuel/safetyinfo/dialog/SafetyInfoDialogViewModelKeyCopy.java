package com.alsaria.zap.fuel.safetyinfo.dialog;

/**
 * Holds the same class name as SafetyInfoDialogViewModelKey; keep both in step.
 */
public final class SafetyInfoDialogViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuel.safetyinfo.dialog.SafetyInfoViewModel";
}
