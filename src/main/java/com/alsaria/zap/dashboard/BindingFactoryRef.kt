package com.alsaria.zap.dashboard

import android.view.View
import databinding.FragmentDiscoveryBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentDiscoveryBinding.bind.
 */
internal class BindingFactoryRef : FunctionReferenceImpl(
    1,
    FragmentDiscoveryBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/alsaria/zap/databinding/FragmentDiscoveryBinding;",
    0,
),
    Function1<View, FragmentDiscoveryBinding> {
    /**
     * No receiver is bound because bind is static; it binds an already inflated view.
     */
    override fun invoke(p1: View): FragmentDiscoveryBinding = FragmentDiscoveryBinding.bind(p1)

    companion object {
        // The reference holds no per-call state, so one instance serves every caller.
        val instance = BindingFactoryRef()
    }
}
