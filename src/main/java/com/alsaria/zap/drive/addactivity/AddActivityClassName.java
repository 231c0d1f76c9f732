package com.alsaria.zap.drive.addactivity;

public final class AddActivityClassName {
   /**
    * Must name the class exactly as it is bound in AddActivityBindingModule.
    */
   public static String viewModelClassName = "com.alsaria.zap.drive.addactivity.AddActivityViewModel";
}
