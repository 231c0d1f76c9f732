package app.network.providers;

import my.setel.client.api.feedbacks.FeedbacksApi;

import com.alsaria.zap.network.services.FeedbacksService;

import dagger.internal.Factory;

/**
 * Builds a FeedbacksService from the feedbacks API.
 */
public final class FeedbacksServiceFactory implements Factory<FeedbacksService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static FeedbacksService createService(FeedbacksApi feedbacksApi) {
    FeedbacksService service = new FeedbacksService(feedbacksApi);
    return service;
  }
}
