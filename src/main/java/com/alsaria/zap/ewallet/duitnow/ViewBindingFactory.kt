/*
 * Function object that binds an inflated fragment view to FragmentProxyCashTransferBinding
 * wherever a (View) -> binding function is expected.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.View
import com.alsaria.zap.databinding.FragmentProxyCashTransferBinding

internal object ViewBindingFactory : (View) -> FragmentProxyCashTransferBinding {
    override fun invoke(view: View) = FragmentProxyCashTransferBinding.bind(view)
}
