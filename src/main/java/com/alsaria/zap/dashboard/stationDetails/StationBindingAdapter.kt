/*
 * Stateless singleton that turns an already inflated root view into a
 * FragmentStationDetailsBinding through the generated bind method.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import databinding.FragmentStationDetailsBinding

internal object StationBindingAdapter : Function1<View, FragmentStationDetailsBinding> {
    override fun invoke(p1: View): FragmentStationDetailsBinding = FragmentStationDetailsBinding.bind(p1)
}
