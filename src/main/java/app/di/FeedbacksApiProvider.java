/*
 * Dagger factory for FeedbacksApi, built by NetworkModule2.provideFeedbacksApi from a Retrofit
 * that retrofitA1Provider supplies when get() runs.
 */
package app.di;

import my.setel.client.api.feedbacks.FeedbacksApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbacksApiProvider implements Factory<FeedbacksApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public FeedbacksApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public FeedbacksApi get() {
    // No caching here: each call fetches a Retrofit and builds through the module again.
    return provideFeedbacksApi(instance, retrofitA1Provider.get());
  }

  public static FeedbacksApi provideFeedbacksApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbacksApi(retrofitA1));
  }
}
