/*
 * Supplies a VisibleScreenTracker by calling MessagingModule's screen-tracker method, which takes
 * no inputs. get() delegates to the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package zendesk.messaging.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.messaging.android.internal.VisibleScreenTracker;

public final class MessagingModule_ScreenTracker$zendesk_messaging_messaging_androidFactory implements Factory<VisibleScreenTracker> {
  private final MessagingModule module;

  public MessagingModule_ScreenTracker$zendesk_messaging_messaging_androidFactory(
      MessagingModule module) {
    this.module = module;
  }

  public static MessagingModule_ScreenTracker$zendesk_messaging_messaging_androidFactory create(
      MessagingModule module) {
    return new MessagingModule_ScreenTracker$zendesk_messaging_messaging_androidFactory(module);
  }

  public static VisibleScreenTracker screenTracker$zendesk_messaging_messaging_android(
      MessagingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.screenTracker$zendesk_messaging_messaging_android());
  }

  @Override
  public VisibleScreenTracker get() {
    // The module method runs on every call, so whether callers share one tracker depends on
    // MessagingModule, not on this factory.
    return screenTracker$zendesk_messaging_messaging_android(module);
  }
}
