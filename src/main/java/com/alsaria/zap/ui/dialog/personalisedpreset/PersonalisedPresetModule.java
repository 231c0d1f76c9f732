package com.alsaria.zap.ui.dialog.personalisedpreset;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant flag to the graph.
 */
@Module
public final class PersonalisedPresetModule {
    // Prevent direct instantiation.
    private PersonalisedPresetModule() { }

    @Provides
    public static boolean provideEnabled() {
        // Always true; every consumer of this unqualified boolean gets true.
        return true;
    }
}
