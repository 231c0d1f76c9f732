package com.alsaria.zap.drive.addactivity;

public final class AddActivityClassName {
   /**
    * Must name class c exactly as it is bound in AddActivityBindingModule.
    */
   public static String viewModelClassName = "com.alsaria.zap.drive.addactivity.c";
}
