package app.di;

import my.setel.client.api.verifications.VerificationApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class VerificationApiFactory implements c_2<VerificationApi> {
  /**
   * Builds the VerificationApi from whichever Retrofit the caller passes; nothing is cached here.
   */
  public static VerificationApi provideVerificationApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideVerificationApi(retrofit));
  }

}
