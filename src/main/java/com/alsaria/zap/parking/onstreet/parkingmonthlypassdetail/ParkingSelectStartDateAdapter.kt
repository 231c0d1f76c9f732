/*
 * Shows the offered pass start dates as a radio list and reports a tapped entry through the
 * callback passed in at construction. Each view holder gets its item and that callback, sets the
 * radio from the item's selected flag, formats the start time and wires a debounced click. The
 * adapter keeps no selection state, so the checked row changes only when a new list is submitted.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.DateUtils2
import databinding.RadioItemBinding
import my.setel.client.model.parking.streetparking.NextPassAvailableDates
import app.ui.DebouncedClickListener

class ParkingSelectStartDateAdapter(
    private val onSelectVehicle: (NextPassAvailableDates) -> Unit
) : ListAdapter<NextPassAvailableDates, ParkingSelectStartDateAdapter.DateViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Both checks use equality, so an item whose selected flag changes counts as a different
         * item, and DiffUtil reports it as removed and inserted rather than changed.
         */
        val COMPARATOR: DiffUtil.ItemCallback<NextPassAvailableDates> = object : DiffUtil.ItemCallback<NextPassAvailableDates>() {
            override fun areItemsTheSame(oldItem: NextPassAvailableDates, newItem: NextPassAvailableDates): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: NextPassAvailableDates, newItem: NextPassAvailableDates): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(
        holder: DateViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position), onSelectVehicle)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioItemBinding.inflate(inflater, parent, false)
        return DateViewHolder(binding)
    }

    class DateViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun formatStartTime(startTime: String, context: Context): String {
            // A timestamp that cannot be parsed is shown as given. A time on today's date uses the
            // today template with the date and the lowercased word for today, and any other date
            // is shown with its year.
            val date = DateUtils2.parseTimestamp(startTime) ?: return startTime
            val todayWord = context.getString(R.string.today).lowercase()
            return if (DateUtils.isToday(date.time)) {
                context.getString(
                    R.string.parking_start_date_today,
                    date.formatDateOnly(),
                    todayWord
                )
            } else {
                date.formatDateOnly(includeYear = true)
            }
        }

        fun bind(
            nextPassDate: NextPassAvailableDates,
            onSelectVehicle: (NextPassAvailableDates) -> Unit
        ) {
            // A null selected flag leaves the radio button unchecked.
            binding.radioButton.isChecked = nextPassDate.selected == true
            binding.labelText.text = nextPassDate.startTime?.let { formatStartTime(it, binding.root.context) }

            // The listener is replaced on each bind, so a recycled row reports the item it shows
            // now and not an earlier one.
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onSelectVehicle(nextPassDate)
                    }
                }
            )
        }
    }
}
