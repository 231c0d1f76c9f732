package com.alsaria.zap.deals.vouchers.details;

public final class VoucherDetailsClassName {
   /**
    * Points at VoucherDetailsViewModel; the name breaks silently if it is renamed or moved.
    */
   public static String viewModelClassName = "com.alsaria.zap.deals.vouchers.details.VoucherDetailsViewModel";
}
