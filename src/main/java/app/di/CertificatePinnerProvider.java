/*
 * Supplies the OkHttp CertificatePinner by calling provideCertificatePinner on the stored
 * NetworkModule2, with no other inputs.
 */
package app.di;

import okhttp3.CertificatePinner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificatePinnerProvider implements Factory<CertificatePinner> {
  private final NetworkModule2 module;

  public CertificatePinnerProvider(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public static CertificatePinner provideCertificatePinner(NetworkModule2 module) {
    // A null pinner from the module throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideCertificatePinner());
  }
}
