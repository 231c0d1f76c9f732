/*
 * Root application-wide Dagger component that gathers the app, core, Hilt wrapper and worker
 * modules into one graph. Dagger generates implementations of the provision and injection methods
 * declared by the interfaces it implements. The activity-retained and service subcomponents sit
 * below it through ActivityModule and ServiceModule. Their builder entry points let Hilt's
 * managers get those builders from this component.
 */
package app.di2;

import app.di.AppSecondModule;
import app.di.AppSixthModule;
import app.di.AppSeventhModule;
import app.di.AppThirdModule;
import app.di.AppFourthModule;
import app.di.AppFifthModule;

import dagger.Component;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import core.CoreTwelfthModule;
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
        app.di.DatabaseModule.class,
        ApplicationContextModule.class,
        AppSecondModule.class,
        AppThirdModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_WorkerFactoryModule.class,
        AppFourthModule.class,
        AppFifthModule.class,
        AppSixthModule.class,
        core.CoreSecondModule.class,
        core.CoreThirdModule.class,
        core.CoreFourthModule.class,
        core.CoreFifthModule.class,
        core.CoreSixthModule.class,
        core.CoreSeventhModule.class,
        core.CoreEighthModule.class,
        core.CoreNinthModule.class,
        core.CoreTenthModule.class,
        core.CoreEleventhModule.class,
        CoreTwelfthModule.class,
        AppSeventhModule.class,
        ActivityModule.class, ServiceModule.class,
        WorkerModule.class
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
