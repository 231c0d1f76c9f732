/*
 * Injects MesraSettingsFragment's googleWalletService by assigning the field directly through the
 * static method; injectMembers always throws UnsupportedOperationException, so only the static
 * method performs injection.
 */
package com.alsaria.zap.loyalty.settings;

import com.alsaria.zap.analytics.services.pay.GoogleWalletService;

import dagger.MembersInjector;

public final class MesraSettingsMembersInjector implements MembersInjector<MesraSettingsFragment> {
    public static void injectGoogleWalletService(MesraSettingsFragment mesraSettingsFragment, GoogleWalletService googleWalletService) {
        mesraSettingsFragment.googleWalletService = googleWalletService;
    }

    @Override
    public void injectMembers(MesraSettingsFragment instance) {
        throw new UnsupportedOperationException();
    }
}
