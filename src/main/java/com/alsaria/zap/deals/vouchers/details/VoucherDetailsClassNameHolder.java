/*
 * Stores VoucherDetailsViewModel's fully qualified name in a reassignable static field.
 */
package com.alsaria.zap.deals.vouchers.details;

public final class VoucherDetailsClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.deals.vouchers.details.VoucherDetailsViewModel";
}
