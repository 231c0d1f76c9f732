/*
 * Wraps a plain two-argument lambda as OnPointsSelectedListener, so setOnPointsSelectedListener
 * can take a lambda while submitInput calls the interface method.
 */
package com.alsaria.zap.loyalty.redemption

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class PointsSelectedListenerAdapter(
    private val action: (BottomSheetDialogFragment, Int) -> Unit,
) : ManualInputRedemptionBottomSheetFragment.OnPointsSelectedListener {

    override fun onPointsSelected(dialog: BottomSheetDialogFragment, points: Int) {
        action.invoke(dialog, points)
    }
}
