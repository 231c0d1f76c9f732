package app.di;

import my.setel.client.api.autoassistance.AutoAssistanceApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * AutoAssistanceApi needs the retrofitI1 instance, which is built through provideRetrofitUrlC39.
 */
public final class AutoAssistanceApiProvider implements c_2<AutoAssistanceApi> {
  public static AutoAssistanceApi provideAutoAssistanceApi(NetworkModule2 instance,
      Retrofit retrofitI1) {
    return f_2.e(instance.provideAutoAssistanceApi(retrofitI1));
  }
}
