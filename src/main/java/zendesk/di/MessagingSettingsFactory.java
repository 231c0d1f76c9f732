/*
 * Supplies the ConversationClient from the conversation-kit module's conversationClient() and
 * throws NullPointerException if that returns null.
 */
package zendesk.di;

import conversation.ConversationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingSettingsFactory implements Factory<ConversationClient> {
  private final ConversationKitModule module;

  public MessagingSettingsFactory(ConversationKitModule module) {
    this.module = module;
  }

  @Override
  public ConversationClient get() {
    // Delegates to the static method, which callers can also use directly without a factory
    // instance.
    return provideMessagingSettings(module);
  }

  public static MessagingSettingsFactory create(ConversationKitModule module) {
    return new MessagingSettingsFactory(module);
  }

  public static ConversationClient provideMessagingSettings(ConversationKitModule module) {
    ConversationClient instance = Preconditions.checkNotNullFromProvides(module.conversationClient());
    return instance;
  }

}
