/*
 * Assigns the analytic manager and feature manager fields of an
 * AutoTopupPaymentMethodBottomSheetFragment through static setters, one for each field.
 */
package com.alsaria.zap.payments.autotopup;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.FeatureManager;

import dagger.MembersInjector;

public final class AutoTopupPaymentMethodMembersInjector implements MembersInjector<AutoTopupPaymentMethodBottomSheetFragment> {
  /**
   * Empty body, so calling this leaves both manager fields unchanged; only the static methods
   * below assign them.
   */
  @Override
  public void injectMembers(AutoTopupPaymentMethodBottomSheetFragment instance) {
  }

  /**
   * Overwrites any earlier value; the field must be visible from this package.
   */
  public static void injectAnalyticManager(
      AutoTopupPaymentMethodBottomSheetFragment autoTopupPaymentMethodBottomSheetFragment,
      AnalyticManager analyticManager) {
    autoTopupPaymentMethodBottomSheetFragment.analyticManager = analyticManager;
  }

  public static void injectFeatureManager(
      AutoTopupPaymentMethodBottomSheetFragment autoTopupPaymentMethodBottomSheetFragment,
      FeatureManager featureManager) {
    autoTopupPaymentMethodBottomSheetFragment.featureManager = featureManager;
  }
}
