package com.alsaria.zap.search

import android.view.View
import databinding.FragmentPlacesBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the binding's static bind(View) taking one argument, usable where a
 * view-to-binding lambda is expected.
 */
internal object PlacesBindingFunction : FunctionReferenceImpl(
    1,
    FragmentPlacesBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/alsaria/zap/databinding/FragmentPlacesBinding;",
    0
), (View) -> FragmentPlacesBinding {

    override fun invoke(p1: View): FragmentPlacesBinding = FragmentPlacesBinding.bind(
        p1
    )
}
