/*
 * Hooks the bottom sheet into Hilt. onAttach builds the fragment component through the lazy
 * component manager and injects the fragment once, while getContext and onGetLayoutInflater return
 * contexts wrapped for that component. The cast in onAttach means only
 * LinkTrustedDeviceBottomSheetFragment can extend this class.
 */
package ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import location.LocationFragmentInjector

/**
 * Hilt base of LinkTrustedDeviceBottomSheetFragment, as it and its injector
 * (location.LocationFragmentInjector) use it: a design-system bottom sheet whose context is wrapped for
 * the fragment component, injected once on first attach, with view models from the Hilt factory.
 */
abstract class BaseFragment : AlertBottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Cached so that every getContext call after attach returns the same wrapper; it stays null
     * until the fragment has a host context.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Prevents a second injection when the fragment is attached again after a detach.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach there is no base context, so no wrapper is made and null is returned.
        val base = super.getContext() ?: return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(base, this).also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as LocationFragmentInjector).inject(this as LinkTrustedDeviceBottomSheetFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a context wrapped for the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
