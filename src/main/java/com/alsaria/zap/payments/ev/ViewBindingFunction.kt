/*
 * Function object binding an already inflated view to FragmentPayEvTransactionDetailBinding
 * wherever a (View) -> binding function is expected.
 */
package com.alsaria.zap.payments.ev

import android.view.View
import databinding.FragmentPayEvTransactionDetailBinding

internal object ViewBindingFunction : (View) -> FragmentPayEvTransactionDetailBinding {

    override fun invoke(p1: View): FragmentPayEvTransactionDetailBinding = FragmentPayEvTransactionDetailBinding.bind(p1)
}
