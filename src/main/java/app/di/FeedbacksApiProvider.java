package app.di;

import my.setel.client.api.feedbacks.FeedbacksApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FeedbacksApi shares the retrofitA1 instance, so it uses the same base address as the accounts
 * and sessions services.
 */
public final class FeedbacksApiProvider implements Factory<FeedbacksApi> {
  public static FeedbacksApi provideFeedbacksApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbacksApi(retrofitA1));
  }
}
