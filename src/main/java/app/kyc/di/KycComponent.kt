/*
 * Declares a Dagger component that injects KycActivity, built from a Context bound as an instance
 * and an AppModuleDependencies object that supplies upstream bindings.
 */
package app.kyc.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import state.provider.AppModuleDependencies
import my.setel.kyc.ui.KycActivity

@Component(dependencies = [AppModuleDependencies::class])
internal interface KycComponent {
    fun inject(target: KycActivity)

    @Component.Builder
    interface KycComponentBuilder {
        fun build(): KycComponent

        // Dagger's generated builder needs this and dependencies() called before build().
        fun context(@BindsInstance context: Context): KycComponentBuilder

        fun dependencies(appModuleDependencies: AppModuleDependencies): KycComponentBuilder
    }
}
