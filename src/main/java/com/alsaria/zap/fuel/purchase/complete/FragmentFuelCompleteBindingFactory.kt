package com.alsaria.zap.fuel.purchase.complete

import android.view.View
import com.alsaria.zap.databinding.FragmentFuelCompleteBinding

/**
 * Binds an inflated view to the completion screen's generated view binding, usable wherever a
 * view-to-binding function is expected.
 */
object FragmentFuelCompleteBindingFactory : (View) -> FragmentFuelCompleteBinding {

    override fun invoke(p1: View): FragmentFuelCompleteBinding = FragmentFuelCompleteBinding.bind(p1)
}
