package com.alsaria.zap.utils

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until that view is destroyed;
 * the next view gets a new binding. [viewProvider] gives the view to bind, the fragment's own view
 * unless the caller names another one.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    viewProvider: () -> View = { requireView() },
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingProperty(viewBindingFactory, viewProvider)

/**
 * Handles system back while the fragment's view lives; [onBackPressed] runs instead of the default
 * back handling.
 */
fun Fragment.onBackPressed(onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = onBackPressed)

private class FragmentViewBindingProperty<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T,
    private val viewProvider: () -> View,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        return viewBindingFactory(viewProvider()).also { newBinding ->
            binding = newBinding
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
}
