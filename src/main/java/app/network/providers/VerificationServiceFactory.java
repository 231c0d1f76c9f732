/*
 * Produces a VerificationService for Dagger from the verification API, its single dependency.
 */
package app.network.providers;

import my.setel.client.api.verifications.VerificationApi;

import com.alsaria.zap.network.services.VerificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationServiceFactory implements Factory<VerificationService> {
  private final Provider<VerificationApi> verificationApiProvider;

  public VerificationServiceFactory(Provider<VerificationApi> verificationApiProvider) {
    this.verificationApiProvider = verificationApiProvider;
  }

  /**
   * Fetches the API lazily and routes construction through createService, so both paths agree.
   */
  @Override
  public VerificationService get() {
    return createService(verificationApiProvider.get());
  }

  /**
   * Each invocation builds a separate VerificationService.
   */
  public static VerificationService createService(VerificationApi verificationApi) {
    VerificationService service = new VerificationService(verificationApi);
    return service;
  }
}
