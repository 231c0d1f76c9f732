package com.alsaria.zap.zendesk.describeissue;

import dagger.Module;
import dagger.Provides;

@Module
public final class DescribeIssueFlagModule {
    private DescribeIssueFlagModule() {}

    /**
     * This flag is always provided as true, so any dependant always sees it enabled.
     */
    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
