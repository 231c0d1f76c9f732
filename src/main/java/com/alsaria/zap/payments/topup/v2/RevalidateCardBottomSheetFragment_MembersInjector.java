package com.alsaria.zap.payments.topup.v2;

import com.alsaria.zap.analytics.AnalyticManager;

import dagger.MembersInjector;

public final class RevalidateCardBottomSheetFragment_MembersInjector implements MembersInjector<RevalidateCardBottomSheetFragment> {
    /**
     * Assigns the field directly, so analyticManager must not be private in the fragment.
     */
    public static void injectAnalyticManager(final com.alsaria.zap.payments.topup.v2.RevalidateCardBottomSheetFragment revalidateCardBottomSheetFragment, final AnalyticManager analyticManager) {
        revalidateCardBottomSheetFragment.analyticManager = analyticManager;
    }
}
