package paysheet;

import com.alsaria.zap.payments.coolingperiod.CoolingPeriodBottomSheet;

/**
 * Injection entry point of the payment method cooling-period sheet, implemented by the fragment
 * component.
 */
public interface PaySheetFragmentInjector {
  void inject(CoolingPeriodBottomSheet coolingPeriodBottomSheet);
}
