package app.di2;

import app.di.AppSecondModule;
import app.di.AppSixthModule;
import app.di.AppSeventhModule;
import app.di.AppThirdModule;
import app.di.AppFourthModule;
import app.di.AppFifthModule;

import dagger.Component;

import generated.GeneratedComponent;

import javax.inject.Singleton;

import core.CoreTwelfthModule;

@Singleton
@Component(
    modules = {
        app.di.AppModule.class,
        core.CoreModule.class,
        dagger.hilt.android.internal.modules.b_2.class,
        AppSecondModule.class,
        AppThirdModule.class,
        dagger.hilt.android.flags.b_2.class,
        androidx.hilt.work.b_2.class,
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
        ActivityModule.class, ServiceModule.class
    }
)
public abstract class SingletonComponent
    implements
        ApplicationInjector,
        application.ApplicationEntryPoint,
        di.component.AppComponent,
        dagger.hilt.android.flags.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.k_2.a_2,
        GeneratedComponent {
}
