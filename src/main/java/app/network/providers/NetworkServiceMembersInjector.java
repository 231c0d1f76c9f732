/*
 * Fills two fields of an already constructed BaseNetworkService: the Application and an
 * ErrorBodyParser. injectMembers resolves both providers and delegates to two static helpers, each
 * of which performs a single field assignment. The helpers assign straight to instance fields from
 * another package, so those fields must be public.
 */
package app.network.providers;

import android.app.Application;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.alsaria.zap.network.services.BaseNetworkService;
import com.alsaria.zap.utils.ErrorBodyParser;

public final class NetworkServiceMembersInjector implements MembersInjector<BaseNetworkService> {
  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, this provider yields the ErrorBodyParser that is stored in the instance's
   * jsonConverter field.
   */
  private final Provider<ErrorBodyParser> jsonConverterProvider;

  public NetworkServiceMembersInjector(Provider<Application> applicationProvider,
      Provider<ErrorBodyParser> jsonConverterProvider) {
    this.applicationProvider = applicationProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  /**
   * The application is set before the parser. The two assignments are independent, and each call
   * overwrites any value already in those fields.
   */
  @Override
  public void injectMembers(BaseNetworkService instance) {
    injectApplication(instance, applicationProvider.get());
    injectServiceConfig(instance, jsonConverterProvider.get());
  }

  /**
   * Static so generated or test code can set the application without creating an injector.
   */
  public static void injectApplication(BaseNetworkService instance, Application application) {
    instance.application = application;
  }

  /**
   * Assigns the parser to jsonConverter. No other state is touched, whatever the method name
   * suggests.
   */
  public static void injectServiceConfig(BaseNetworkService instance,
      ErrorBodyParser jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
