package com.alsaria.zap.circles.ui.addmembers;

import dagger.Module;
import dagger.Provides;

@Module
public final class AddMembersFlagModule {
  private AddMembersFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 79 + 65 != 36;
  }
}
