/*
 * Exposes FragmentDiscoveryBinding.bind as a function object, with one shared instance.
 */
package com.alsaria.zap.dashboard

import android.view.View
import databinding.FragmentDiscoveryBinding

/**
 * Function reference to FragmentDiscoveryBinding.bind.
 */
internal class BindingFactoryRef : Function1<View, FragmentDiscoveryBinding> {
    override fun invoke(p1: View): FragmentDiscoveryBinding = FragmentDiscoveryBinding.bind(p1)

    companion object {
        // The class holds no state, so this single instance can be reused.
        val instance = BindingFactoryRef()
    }
}
