/*
 * Supplies Dagger with a FeedbacksService wrapping the feedbacks API.
 */
package app.network.providers;

import my.setel.client.api.feedbacks.FeedbacksApi;

import com.alsaria.zap.network.services.FeedbacksService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbacksServiceFactory implements Factory<FeedbacksService> {
  private final Provider<FeedbacksApi> feedbacksApiProvider;

  public FeedbacksServiceFactory(Provider<FeedbacksApi> feedbacksApiProvider) {
    this.feedbacksApiProvider = feedbacksApiProvider;
  }

  /**
   * Resolves the API from its provider when asked and hands it to createService.
   */
  @Override
  public FeedbacksService get() {
    return createService(feedbacksApiProvider.get());
  }

  /**
   * A new FeedbacksService is created on each call.
   */
  public static FeedbacksService createService(FeedbacksApi feedbacksApi) {
    FeedbacksService service = new FeedbacksService(feedbacksApi);
    return service;
  }
}
