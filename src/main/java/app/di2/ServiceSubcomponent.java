/*
 * Child component for services, created through the builder that ServiceModule exposes. It injects
 * the two messaging service types named in its interfaces, with the running Service bound as an
 * instance.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ServiceComponent;

@Subcomponent
public abstract class ServiceSubcomponent
    implements
        app.messaging.GoogleMessagingInjector,
        app.messaging.HuaweiMessagingInjector,
        ServiceComponent,
        GeneratedComponent {

  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {

    @Override
    ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
