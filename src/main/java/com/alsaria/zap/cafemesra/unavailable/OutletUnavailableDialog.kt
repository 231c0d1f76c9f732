/*
 * Extension that shows the outlet-closed message as an alert bottom sheet with a success icon, no
 * header and a single OK button that carries a request key.
 */
package com.alsaria.zap.cafemesra.unavailable

import androidx.fragment.app.Fragment
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R

fun Fragment.showChangeOutletDialog() {
    AlertBottomSheetDialogFragment.newAlertInstance(
        getString(R.string.outlet_closed_title),
        getString(R.string.outlet_unavailable_subtitle)
    )
        .withIcon(R.drawable.activity_icon_success_64)
        .withHeaderType(HeaderType.None)
        .withPositiveButton(getString(R.string.common_ok), "request_key_change_outlet")
        .apply {
            // Back presses and taps outside the sheet will not close it, so OK is the only way
            // out.
            isCancelable = false
        }
        .show(childFragmentManager, "AlertBottomSheetDialogFragment")
}
