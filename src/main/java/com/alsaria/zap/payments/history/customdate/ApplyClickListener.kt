/*
 * Turns the two dates picked in the sheet into a custom-range ItemDate, posts it as the
 * "apply_action" fragment result under the "item_date" key, then closes the sheet.
 */
package com.alsaria.zap.payments.history.customdate

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.payments.history.selectdate.ItemDate
import app.ui.DebouncedClickListener
import java.time.ZoneId
import java.util.Date

class ApplyClickListener(
    delay: Long,
    private val fragment: CustomDateBottomSheetDialogFragment
) : DebouncedClickListener(delay) {

    /**
     * The apply button is bound in updateViews, which enables it only when both dates are set.
     * Each date becomes midnight of that day in the system zone.
     */
    override fun onDebouncedClick(view: View) {
        val date = ItemDate(
            ItemDate.DateType.CUSTOM_DATE,
            Date.from(fragment.fromDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant()),
            Date.from(fragment.toDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
        )
        fragment.setFragmentResult(
            "apply_action",
            bundleOf("item_date" to date)
        )
        fragment.dismiss()
    }
}
