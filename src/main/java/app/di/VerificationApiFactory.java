package app.di;

import my.setel.client.api.verifications.VerificationApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationApiFactory implements Factory<VerificationApi> {
  /**
   * Builds the VerificationApi from whichever Retrofit the caller passes; nothing is cached here.
   */
  public static VerificationApi provideVerificationApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVerificationApi(retrofit));
  }

}
