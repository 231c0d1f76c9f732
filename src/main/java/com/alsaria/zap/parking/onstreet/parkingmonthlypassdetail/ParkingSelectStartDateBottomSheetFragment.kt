/*
 * Shows the available pass start dates from the navigation arguments in a bottom sheet, then
 * returns the tapped date as a fragment result and closes. The argument list is read once and
 * submitted to the adapter after the view exists. Choosing a row sends back the whole
 * NextPassAvailableDates item and dismisses the sheet.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetParkingSelectStartDateBinding
import my.setel.client.model.parking.streetparking.NextPassAvailableDates

class ParkingSelectStartDateBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {}

    override val fullHeight: Boolean = false
    override val contentLayoutId: Int = R.layout.parking_select_start_date_bottom_sheet_fragment_layout_res_id
    override val headerType = HeaderType.CLOSE_BUTTON
    private val binding by viewBinding(BottomSheetParkingSelectStartDateBinding::bind) { contentView }
    private val navArgs by navArgs<ParkingSelectStartDateBottomSheetFragmentArgs>()
    private val args get() = navArgs

    /**
     * Evaluated once, on first use in onViewCreated, after the navigation arguments are available.
     */
    private val availableDates: List<NextPassAvailableDates> by lazy {
        args.nextPassDates.toList()
    }

    private val adapter = ParkingSelectStartDateAdapter {
        onDateSelected(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollView = binding.layoutScroll
        scrollView.attachScrollListener()

        binding.recyclerView.adapter = adapter
        adapter.submitList(availableDates)
    }

    /**
     * A listener must use the request key request_key_select_start_date and read the date from
     * bundle_key_start_date. Changing either string here breaks that exchange.
     */
    private fun onDateSelected(nextPassDate: NextPassAvailableDates) {
        setFragmentResult(
            "request_key_select_start_date",
            bundleOf("bundle_key_start_date" to nextPassDate)
        )
        dismiss()
    }
}
