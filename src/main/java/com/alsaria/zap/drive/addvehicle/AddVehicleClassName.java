package com.alsaria.zap.drive.addvehicle;

public final class AddVehicleClassName {
   /**
    * Names class A; it must track any rename of A.
    */
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.A";
}
