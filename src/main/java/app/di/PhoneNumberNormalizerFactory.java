package app.di;

import com.alsaria.zap.manager.PhoneNumberNormalizer;

import zc.c_2;
import zc.f_2;

public final class PhoneNumberNormalizerFactory implements c_2<PhoneNumberNormalizer> {
  /**
   * Takes no inputs, so every call goes straight to the static provider.
   */
  @Override
  public PhoneNumberNormalizer get() {
    return providePhoneNumberNormalizer();
  }

  /**
   * Takes no arguments and reads everything from the shared AppModule.instance.
   */
  public static PhoneNumberNormalizer providePhoneNumberNormalizer() {
    return f_2.e(AppModule.instance.provideFlagsManager());
  }

}
