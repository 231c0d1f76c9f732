/*
 * Shows a bottom sheet that asks the user to confirm going to a nearby fuel or EV station.
 * newInstance stores the station name, location, type and optional icon address through argument
 * delegates, and onViewCreated reads them back to fill the texts and the icon. Both actions report
 * to the parent fragment, which must implement OnActionClickListener, and then close the sheet
 * with dismissAllowingStateLoss.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetGoToNearestStationBinding
import app.ui.DebouncedClickListener
import org.norvevik.g.maps.model.LatLng

class GoToNearestStationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    enum class StationType {
        FUEL, EV
    }

    /**
     * The parent fragment implements this. Calls arrive only from the two buttons of this sheet.
     */
    interface OnActionClickListener {
        fun onNavigateToLocation(latitude: Double, longitude: Double)
        fun onOtherStationsClicked(stationType: StationType)
    }

    /**
     * This binds to the contentView supplied by the base class, not to the fragment root.
     */
    private val bindingDelegate = viewBinding(
        BottomSheetGoToNearestStationBinding::bind,
        { contentView },
    )
    private val binding by bindingDelegate

    override val contentLayoutId = R.layout.bottom_sheet_go_to_nearest_station

    override val isScrollable = true

    override val headerType = HeaderType.CLOSE_BUTTON

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The station type picks the title, header and icon. Each branch sets all three so no
        // stale value remains.
        when (stationType) {
            StationType.FUEL -> {
                binding.text4.setText(R.string.confirm_to_nearest_station_fuel_title)
                binding.text1.setText(R.string.confirm_to_nearest_station_fuel_header)
                binding.icon.setImageResource(R.drawable.ic_fuel_station_full_tank)
            }

            StationType.EV -> {
                binding.text4.setText(R.string.confirm_to_nearest_station_ev_title)
                binding.text1.setText(R.string.confirm_to_nearest_station_ev_header)
                // With an icon address, Glide loads it centre-cropped and shows the EV drawable
                // while loading or on failure. Without one, the drawable is set directly.
                customIcon?.let {
                    Glide.with(requireContext())
                        .load(it)
                        .placeholder(R.drawable.ic_ev_station)
                        .error(R.drawable.ic_ev_station)
                        .centerCrop()
                        .into(binding.icon)
                        ?: run {
                            binding.icon.setImageResource(R.drawable.ic_ev_station)
                        }
                } ?: run {
                    binding.icon.setImageResource(R.drawable.ic_ev_station)
                }
            }
        }

        binding.text2.text = stationName

        // Only latitude and longitude are passed on. The station name is not sent to the listener.
        binding.button.setOnDebouncedClickListener {
            actionListener.onNavigateToLocation(stationLocation.latitude, stationLocation.longitude)
            dismissAllowingStateLoss()
        }

        // This uses an explicit 800 ms debounce window, so repeated taps within it count once.
        binding.textViewOtherStations.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                actionListener.onOtherStationsClicked(stationType)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * The cast runs on every access. It throws if there is no parent fragment or the parent does
     * not implement the interface.
     */
    private val actionListener: OnActionClickListener
        get() = parentFragment as OnActionClickListener

    /**
     * Set only by newInstance and read in onViewCreated.
     */
    private var stationName: String by argument()

    private var stationLocation: LatLng by argument()

    private var stationType: StationType by argument()

    private var customIcon: String? by nullableArgument()

    companion object {
        // customIcon defaults to null, which selects the built-in EV drawable.
        fun newInstance(
            stationName: String,
            stationLocation: LatLng,
            stationType: StationType,
            customIcon: String? = null,
        ): GoToNearestStationBottomSheetFragment = GoToNearestStationBottomSheetFragment().also { f ->
            f.stationName = stationName
            f.stationLocation = stationLocation
            f.stationType = stationType
            f.customIcon = customIcon
        }
    }
}
