package app.di;

import my.setel.client.api.autoassistance.AutoAssistanceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AutoAssistanceApi needs the retrofitI1 instance, which is built through provideRetrofitUrlC39.
 */
public final class AutoAssistanceApiProvider implements Factory<AutoAssistanceApi> {
  public static AutoAssistanceApi provideAutoAssistanceApi(NetworkModule2 instance,
      Retrofit retrofitI1) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoAssistanceApi(retrofitI1));
  }
}
