/*
 * Shows parking zones as radio rows. Each row's title is built from the zone's fee rate and
 * minimum duration, with the maximum duration in hours added when it is set. Each row's checked
 * state comes from the zone's isSelected flag. A tap goes to the caller's callback and does not
 * toggle the radio itself, so the check only moves when a new list is submitted. Rows are matched
 * by title when lists are diffed.
 */
package com.alsaria.zap.parking.onstreet

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import databinding.RadioItemBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.parking.streetparking.SelectParkingZone

class SelectParkingZoneAdapter(
    private val onItemClick: (SelectParkingZone) -> Unit
) : ListAdapter<SelectParkingZone, SelectParkingZoneAdapter.ParkingZoneViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingZoneViewHolder =
        ParkingZoneViewHolder(
            binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ParkingZoneViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick, )
    }

    class ParkingZoneViewHolder(
        private val binding: RadioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(selectParkingZone: SelectParkingZone, onItemClick: (SelectParkingZone) -> Unit, ) {
            binding.subtitle.text = selectParkingZone.title

            val resources = binding.root.context.resources
            val zoneTimeParking = selectParkingZone.zoneTimeParking
            // This is null when the zone has no fee rate, and the null is passed to the format
            // string as it is.
            val feeRate =
                zoneTimeParking.feeRate?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // Under 60 minutes, the plural resource gets the minute count (30 picks the 30-minutes
            // form). Exactly 60 passes an empty string to the hours format. Above 60, integer
            // division drops the remainder, so 90 shows as 1 hour.
            val parkingDurationInHour = zoneTimeParking.minParkingDurationInMinutes.let { minutes ->
                if (minutes < 60) {
                    resources.getQuantityString(
                        R.plurals.common_text_minutes,
                        minutes,
                        minutes
                    )
                } else if (minutes == 60) {
                    resources.getString(
                        R.string.common_duration_hours,
                        ""
                    )
                } else {
                    resources.getString(
                        R.string.common_duration_hours,
                        (minutes / 60).toString()
                    )
                }
            }
            // A maximum of 0 leaves out the hours prefix. Any other value is floored to whole
            // hours, so 150 minutes becomes "2" placed before the fee and duration text.
            binding.title.text = if (zoneTimeParking.maxParkingDurationInMinutes == 0) {
                resources.getString(
                    R.string.parking_text_feeRateAndDuration,
                    feeRate,
                    parkingDurationInHour
                )
            } else {
                resources.getString(
                    R.string.parking_text_selectZoneTitleHour,
                    (zoneTimeParking.maxParkingDurationInMinutes / 60).toString(),
                    resources.getString(
                        R.string.parking_text_feeRateAndDuration,
                        feeRate,
                        parkingDurationInHour
                    )
                )
            }

            // The check only reflects the model and clicking never sets it, so a new selection
            // appears only after a list with updated isSelected flags is submitted.
            binding.button.isChecked = selectParkingZone.isSelected
            // The listener is replaced on every bind, so a recycled row always reports the zone it
            // currently shows.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onItemClick(selectParkingZone)
                }
            })
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<SelectParkingZone>() {
            override fun areItemsTheSame(
                oldItem: SelectParkingZone,
                newItem: SelectParkingZone
            ): Boolean {
                // Identity is the title alone, so two zones with the same title are treated as the
                // same row.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: SelectParkingZone,
                newItem: SelectParkingZone
            ): Boolean {
                // This relies on the model's equals, so a selection change is redrawn only if that
                // equality takes isSelected into account.
                return oldItem == newItem
            }
        }
    }
}
