/*
 * A function object that turns an inflated receipt view into its binding by delegating to bind.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.databinding.FragmentReceiptBinding

internal object FragmentReceiptBindingFactory : Function1<View, FragmentReceiptBinding> by FragmentReceiptBinding::bind
