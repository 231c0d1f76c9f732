/*
 * Dagger factory that produces a MessagingView from five dependencies: the activity, the messaging
 * store, the input handler, the list adapter and the list presenter. create wraps five providers
 * in a factory. get pulls one value from each provider in that fixed order and hands them to
 * newInstance, which calls the MessagingView constructor directly.
 */
package zendesk.classic.messaging.ui;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import zendesk.classic.messaging.MessageListPresenter;
import zendesk.classic.messaging.MessagingInputHandler;
import zendesk.classic.messaging.MessagingStore;
import dagger.internal.Factory;

public final class MessagingViewFactory implements Factory<MessagingView> {
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<MessagingStore> storeProvider;
  private final Provider<MessagingInputHandler> inputHandlerProvider;
  private final Provider<MessagingAdapter> adapterProvider;
  private final Provider<MessageListPresenter> presenterProvider;

  public MessagingViewFactory(
      Provider<AppCompatActivity> activityProvider,
      Provider<MessagingStore> storeProvider,
      Provider<MessagingInputHandler> inputHandlerProvider,
      Provider<MessagingAdapter> adapterProvider,
      Provider<MessageListPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.storeProvider = storeProvider;
    this.inputHandlerProvider = inputHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MessagingViewFactory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<MessagingStore> storeProvider,
      Provider<MessagingInputHandler> inputHandlerProvider,
      Provider<MessagingAdapter> adapterProvider,
      Provider<MessageListPresenter> presenterProvider) {
    return new MessagingViewFactory(
        activityProvider, storeProvider, inputHandlerProvider, adapterProvider, presenterProvider);
  }

  /**
   * Static entry point that needs no providers; get uses it, and code that already holds the five
   * objects can call it too. The argument order must match the MessagingView constructor.
   */
  public static MessagingView newInstance(
      AppCompatActivity activity,
      MessagingStore store,
      MessagingInputHandler inputHandler,
      MessagingAdapter adapter,
      MessageListPresenter presenter) {
    return new MessagingView(activity, store, inputHandler, adapter, presenter);
  }

  @Override
  public MessagingView get() {
    return newInstance(
        activityProvider.get(),
        storeProvider.get(),
        inputHandlerProvider.get(),
        adapterProvider.get(),
        presenterProvider.get());
  }
}
