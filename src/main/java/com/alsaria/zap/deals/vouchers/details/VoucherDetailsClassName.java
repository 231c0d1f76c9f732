package com.alsaria.zap.deals.vouchers.details;

public final class VoucherDetailsClassName {
   /**
    * Points at class C; the name breaks silently if C is renamed or moved.
    */
   public static String viewModelClassName = "com.alsaria.zap.deals.vouchers.details.C";
}
