/*
 * Stateless singleton function turning a fragment's view into a FragmentPumpSelectBinding by
 * calling its bind method.
 */
package com.alsaria.zap.fuel.purchase.select

import android.view.View
import com.alsaria.zap.fuel.purchase.select.FragmentPumpSelectBinding

internal object ViewBindingFactory : Function1<View, FragmentPumpSelectBinding> {

    override fun invoke(p1: View): FragmentPumpSelectBinding = FragmentPumpSelectBinding.bind(p1)
}
