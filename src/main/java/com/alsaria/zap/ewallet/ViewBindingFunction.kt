/*
 * Binds an already-inflated view to the transaction detail layout binding, as a reusable function
 * object.
 */
package com.alsaria.zap.ewallet

import android.view.View
import databinding.FragmentPayTransactionDetailBinding

internal object ViewBindingFunction : (View) -> FragmentPayTransactionDetailBinding {
    override fun invoke(view: View): FragmentPayTransactionDetailBinding =
        FragmentPayTransactionDetailBinding.bind(view)
}
