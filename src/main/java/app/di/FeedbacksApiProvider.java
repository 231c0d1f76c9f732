package app.di;

import my.setel.client.api.feedbacks.FeedbacksApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * FeedbacksApi shares the retrofitA1 instance, so it uses the same base address as the accounts
 * and sessions services.
 */
public final class FeedbacksApiProvider implements c_2<FeedbacksApi> {
  public static FeedbacksApi provideFeedbacksApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideFeedbacksApi(retrofitA1));
  }
}
