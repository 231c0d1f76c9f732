/*
 * Lambda that binds an inflated view to the amount-input fragment's generated binding class.
 */
package com.alsaria.zap.ewallet

import android.view.View
import databinding.FragmentPayWithQrAmountInputBinding

internal val ViewBinder = { it: View ->
    FragmentPayWithQrAmountInputBinding.bind(it)
}
