/*
 * Opens an alert bottom sheet on a tap, showing the location-permission title and message, a
 * not-now negative button tied to a request key, a drag handle, a pin icon and a text-style
 * positive button. The sheet lives in the fragment's child fragment manager.
 */
package com.alsaria.zap.dashboard

import android.view.View
import app.ui.DebouncedClickListener
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R

/**
 * intervalMs is handed unchanged to the DebouncedClickListener base.
 */
internal class LocationSettingsClickListener(intervalMs: Long, private val fragment: DiscoveryBaseFragment) :
    DebouncedClickListener(intervalMs) {
    override fun onDebouncedClick(view: View) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            fragment.getString(R.string.dialog_enable_location_permission_title),
            fragment.getString(R.string.dialog_enable_location_permission),
        )
            .withNegativeButton(fragment.getString(R.string.not_now), "request_key_go_to_setting_button")
            .withHeaderType(HeaderType.DragHandle)
            .withIcon(R.drawable._2_setel_ic_pin_o)
            .withPositiveButtonType(ButtonType.Text)
            .show(fragment.childFragmentManager, "AlertBottomSheetDialogFragment")
    }
}
