package app.network.providers;

import my.setel.client.api.verifications.VerificationApi;

import com.alsaria.zap.network.services.VerificationService;

import dagger.internal.Factory;

/**
 * Builds a VerificationService from the verification API.
 */
public final class VerificationServiceFactory implements Factory<VerificationService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static VerificationService createService(VerificationApi verificationApi) {
    VerificationService service = new VerificationService(verificationApi);
    return service;
  }
}
