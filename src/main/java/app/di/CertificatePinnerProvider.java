package app.di;

import okhttp3.CertificatePinner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no other inputs; whatever the module returns is used, and null throws.
 */
public final class CertificatePinnerProvider implements Factory<CertificatePinner> {
  public static CertificatePinner provideCertificatePinner(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCertificatePinner());
  }
}
