/*
 * Wraps the generated view-binding bind call as a function value that turns the fragment's root
 * view into its binding.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import com.alsaria.zap.databinding.FragmentVoucherDetailsBinding

internal object BindingFactory : (View) -> FragmentVoucherDetailsBinding {
    override fun invoke(view: View): FragmentVoucherDetailsBinding = FragmentVoucherDetailsBinding.bind(view)
}
