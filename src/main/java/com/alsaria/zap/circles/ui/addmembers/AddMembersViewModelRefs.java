package com.alsaria.zap.circles.ui.addmembers;

/**
 * Duplicate of AddMembersViewModelKeys.className.
 */
public final class AddMembersViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.circles.ui.addmembers.C";
}
