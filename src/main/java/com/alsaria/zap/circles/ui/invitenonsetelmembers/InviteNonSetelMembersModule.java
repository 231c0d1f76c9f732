/*
 * Adds InviteNonSetelMembersViewModel to the Hilt ViewModel key set, so Hilt's ViewModel factory
 * accepts requests for that class.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class InviteNonSetelMembersModule {
    /**
     * The constructor is private because Dagger only calls the static provider.
     */
    private InviteNonSetelMembersModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(InviteNonSetelMembersViewModel.class) @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
        return true;
    }
}
