/*
 * Single member-injection method that the singleton component offers for ZapApplication.
 */
package app.di2;

import com.alsaria.zap.ZapApplication;

public interface ApplicationInjector {
  void inject(ZapApplication application);
}
