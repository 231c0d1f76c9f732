package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import databinding.FragmentStationDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards to FragmentStationDetailsBinding.bind, which throws if the view lacks the required
 * child views.
 */
internal object StationBindingAdapter : Function1<View, FragmentStationDetailsBinding>,
    FunctionReferenceImpl(
        1,
        FragmentStationDetailsBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/alsaria/zap/databinding/FragmentStationDetailsBinding;",
        0
    ) {
    override fun invoke(p1: View): FragmentStationDetailsBinding = FragmentStationDetailsBinding.bind(p1)
}
