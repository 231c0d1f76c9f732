/*
 * Function object handed to viewBinding that binds the failure layout's root view to its generated
 * binding.
 */
package com.alsaria.zap.cstore.purchase.ui

import android.view.View
import databinding.FragmentCstoreFailBinding

internal object FailBindingFactory : (View) -> FragmentCstoreFailBinding {

    override fun invoke(view: View) = FragmentCstoreFailBinding.bind(view)
}
