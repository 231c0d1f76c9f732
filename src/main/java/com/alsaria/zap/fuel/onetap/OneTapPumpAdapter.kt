/*
 * Renders a list of pumps as text buttons, enabling and coloring each from its status and the two
 * adapter flags, and passes a debounced tap on a usable pump to onPumpSelected. The flags are
 * public vars read only in onBindViewHolder, so a change reaches a row only when it is bound
 * again. Rows whose pumpId is empty act as placeholders: they get no click listener and skip the
 * coloring step.
 */
package com.alsaria.zap.fuel.onetap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import databinding.TextItemBinding
import my.setel.client.model.stations.PumpDto
import app.ui.DebouncedClickListener

class OneTapPumpAdapter(
    var isPaymentError: Boolean = false,
    var isFuelTypeNotAvailable: Boolean = false,
    private val onPumpSelected: (PumpDto) -> Unit,
) : ListAdapter<PumpDto, OneTapPumpAdapter.PumpViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PumpDto>() {
            override fun areItemsTheSame(oldItem: PumpDto, newItem: PumpDto): Boolean {
                // Rows match by pumpId alone, so all empty-id placeholders count as the same item.
                return oldItem.pumpId == newItem.pumpId
            }

            override fun areContentsTheSame(oldItem: PumpDto, newItem: PumpDto): Boolean {
                // Uses PumpDto's equals to decide whether a matched row must be bound again.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PumpViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return PumpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PumpViewHolder, position: Int) {
        val pump: PumpDto = getItem(position)
        // Passes the current flag values, so each row reflects them as of its last bind.
        holder.bind(pump, isPaymentError, isFuelTypeNotAvailable, onPumpSelected)
    }

    class PumpViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            pump: PumpDto,
            isPaymentError: Boolean,
            isFuelTypeNotAvailable: Boolean,
            onPumpSelected: (PumpDto) -> Unit,
        ) {
            val textView = binding.textView

            textView.text = pump.pumpId

            // Handle empty pumpId (placeholder items)
            if (pump.pumpId.isEmpty()) {
                textView.isEnabled = true
                textView.isClickable = false
                return
            }

            // A pump is enabled only if it's ACTIVE, has an ID, and there are no payment errors.
            textView.isEnabled = pump.status == PumpDto.StatusEnum.ACTIVE && pump.pumpId.isNotEmpty() && !isPaymentError
            // The listener captures this bind's isPaymentError and pump, so it refuses selection
            // on a payment error even if the view accepts the click.
            textView.setOnClickListener(PumpClickListener(800L, isPaymentError, onPumpSelected, pump))

            // Define a helper function to apply colors.
            val applyColors: (textColor: Int, backgroundColor: Int) -> Unit = { textColor, backgroundColor ->
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, textColor))
                textView.setBackgroundTintList(ContextCompat.getColorStateList(textView.context, backgroundColor))
            }

            // Determine the color scheme based on a clear order of precedence.
            val (textColorRes, backgroundColorRes) = when {
                // Fuel-type unavailability only changes the colors: an ACTIVE pump with no payment
                // error and isFuelTypeNotAvailable true stays enabled and clickable but is drawn
                // with the disabled palette.
                isFuelTypeNotAvailable || !textView.isEnabled -> {
                    Pair(R.color.pump_disabled_text, R.color.pump_disabled_background)
                }
                else -> Pair(R.color.pump_active_text, R.color.pump_active_background)
            }
            applyColors(textColorRes, backgroundColorRes)
        }

        class PumpClickListener(
            debounceInterval: Long,
            private val isPaymentError: Boolean,
            private val onPumpSelected: (PumpDto) -> Unit,
            private val pump: PumpDto,
        ) : DebouncedClickListener(debounceInterval) {
            override fun onDebouncedClick(view: View) {
                if (!isPaymentError) onPumpSelected(pump)
            }
        }
    }
}
