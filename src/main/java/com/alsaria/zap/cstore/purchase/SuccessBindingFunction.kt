/*
 * A stateless singleton that binds an already inflated view to FragmentCstoreSuccessBinding
 * wherever a view-to-binding function is expected.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import com.alsaria.zap.databinding.FragmentCstoreSuccessBinding

internal object SuccessBindingFunction : (View) -> FragmentCstoreSuccessBinding {
    override fun invoke(p1: View): FragmentCstoreSuccessBinding = FragmentCstoreSuccessBinding.bind(p1)
}
