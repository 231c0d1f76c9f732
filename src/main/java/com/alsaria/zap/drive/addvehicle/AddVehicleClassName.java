package com.alsaria.zap.drive.addvehicle;

public final class AddVehicleClassName {
   /**
    * Names AddVehicleViewModel; it must track any rename of it.
    */
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleViewModel";
}
