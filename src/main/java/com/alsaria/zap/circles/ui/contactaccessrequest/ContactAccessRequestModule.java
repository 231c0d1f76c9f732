package com.alsaria.zap.circles.ui.contactaccessrequest;

import dagger.Module;
import dagger.Provides;

@Module
public final class ContactAccessRequestModule {
    /**
     * Only static provider methods, so the class is never instantiated.
     */
    private ContactAccessRequestModule() {
    }

    /**
     * Always provides true; nothing here reads a flag or setting.
     */
    @Provides
    public static boolean isEnabled() {
        return true;
    }
}
