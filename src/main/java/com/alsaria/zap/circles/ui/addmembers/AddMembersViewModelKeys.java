package com.alsaria.zap.circles.ui.addmembers;

/**
 * Must match the fully qualified name of C.
 */
public final class AddMembersViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.circles.ui.addmembers.C";
}
