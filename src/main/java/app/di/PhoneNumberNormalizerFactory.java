package app.di;

import com.alsaria.zap.manager.PhoneNumberNormalizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fields and takes no constructor arguments, so every instance behaves the same; get()
 * just forwards to the static method.
 */
public final class PhoneNumberNormalizerFactory implements Factory<PhoneNumberNormalizer> {
  @Override
  public PhoneNumberNormalizer get() {
    return providePhoneNumberNormalizer();
  }

  /**
   * Takes no arguments and reads everything from the shared AppModule.INSTANCE.
   */
  public static PhoneNumberNormalizer providePhoneNumberNormalizer() {
    // The module method is providePhoneNumberManager; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePhoneNumberManager());
  }

}
