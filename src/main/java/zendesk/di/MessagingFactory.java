/*
 * Supplies the Messaging instance exposed by the conversation-kit module.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.android.messaging.Messaging;

public final class MessagingFactory implements Factory<Messaging> {
  private final ConversationKitModule module;

  public MessagingFactory(ConversationKitModule module) {
    this.module = module;
  }

  @Override
  public Messaging get() {
    // Asks the module again on each call; the child component's DoubleCheck wrapper keeps one
    // Messaging per child.
    return provideMessaging(module);
  }

  public static MessagingFactory create(ConversationKitModule module) {
    return new MessagingFactory(module);
  }

  public static Messaging provideMessaging(ConversationKitModule module) {
    // Throws NullPointerException if messaging() returns null.
    Messaging instance = Preconditions.checkNotNullFromProvides(module.messaging());
    return instance;
  }

}
