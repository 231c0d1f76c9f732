/*
 * Dagger members injector for RevalidateCardBottomSheetFragment. injectMembers calls get() on the
 * Provider each time it runs and passes the result to the static injectAnalyticManager, which
 * writes it into the fragment's analyticManager field. Because that helper is static, generated
 * components can call it without an injector instance.
 */
package com.alsaria.zap.payments.topup.v2;

import com.alsaria.zap.analytics.AnalyticManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevalidateCardBottomSheetFragment_MembersInjector implements MembersInjector<RevalidateCardBottomSheetFragment> {
    private final Provider<AnalyticManager> analyticManagerProvider;

    public RevalidateCardBottomSheetFragment_MembersInjector(
        Provider<AnalyticManager> analyticManagerProvider) {
        this.analyticManagerProvider = analyticManagerProvider;
    }

    @Override
    public void injectMembers(RevalidateCardBottomSheetFragment instance) {
        // A Provider that fails or returns null passes the failure or null straight through into
        // the field.
        injectAnalyticManager(instance, analyticManagerProvider.get());
    }

    public static void injectAnalyticManager(final com.alsaria.zap.payments.topup.v2.RevalidateCardBottomSheetFragment revalidateCardBottomSheetFragment, final AnalyticManager analyticManager) {
        // Direct field write, so the field cannot be private.
        revalidateCardBottomSheetFragment.analyticManager = analyticManager;
    }
}
