package com.alsaria.zap.badges.details

import android.view.View
import databinding.FragmentBadgeDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference with arity 1 to the generated bind(View); it turns an inflated fragment root
 * view into its binding.
 */
internal object BindingFunctionReference : FunctionReferenceImpl(1, FragmentBadgeDetailsBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/alsaria/zap/databinding/FragmentBadgeDetailsBinding;", 0), (View) -> FragmentBadgeDetailsBinding {
    override fun invoke(view: View): FragmentBadgeDetailsBinding {
        return FragmentBadgeDetailsBinding.bind(view)
    }
}
