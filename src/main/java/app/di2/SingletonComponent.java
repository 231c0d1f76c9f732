package app.di2;


import dagger.Component;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

@Singleton
@Component(
    modules = {
        app.di.AppModule.class,
        app.di.NetworkModule2.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_WorkerFactoryModule.class,
        ActivityModule.class, ServiceModule.class
    }
)
public abstract class SingletonComponent
    implements
        ApplicationInjector,
        state.provider.AppModuleDependencies,
        di.component.AppComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
