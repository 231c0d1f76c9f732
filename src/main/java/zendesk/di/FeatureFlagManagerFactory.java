/*
 * Supplies the FeatureFlagManager exposed by the conversation-kit module and rejects a null result
 * with NullPointerException.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.core.android.internal.app.FeatureFlagManager;

public final class FeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  private final ConversationKitModule module;

  public FeatureFlagManagerFactory(ConversationKitModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagManager get() {
    return provideFeatureFlagManager(module);
  }

  /**
   * The child component obtains this factory through create. The factory holds the module and asks
   * it for the manager only when get() runs.
   */
  public static FeatureFlagManagerFactory create(ConversationKitModule module) {
    return new FeatureFlagManagerFactory(module);
  }

  public static FeatureFlagManager provideFeatureFlagManager(ConversationKitModule module) {
    FeatureFlagManager instance = Preconditions.checkNotNullFromProvides(module.featureFlagManager());
    return instance;
  }
}
