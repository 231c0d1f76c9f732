package com.alsaria.zap.deals.main

import android.view.View
import databinding.FragmentMesraDealsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unbound reference with arity 1 (no receiver passed), wrapping the static
 * FragmentMesraDealsBinding.bind.
 */
internal object MesraDealsBinder2 : FunctionReferenceImpl(
    1,
    FragmentMesraDealsBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/alsaria/zap/databinding/FragmentMesraDealsBinding;",
    0,
), (View) -> FragmentMesraDealsBinding {
    override fun invoke(view: View): FragmentMesraDealsBinding = FragmentMesraDealsBinding.bind(view)
}
