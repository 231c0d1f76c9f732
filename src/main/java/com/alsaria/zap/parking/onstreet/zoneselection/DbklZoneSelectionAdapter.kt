/*
 * Shows DbklZone items as cards, each with the zone name, monthly pass amount, number of days and
 * a row of area-name views. The area names come from an id-to-name map that submitList rebuilds
 * from the whole submitted list. Bind and the select click both read that shared map when they
 * run, so they always use the latest list. Each card's location label hands back just the zone,
 * while its button hands back the zone together with the map.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CardPanelBinding
import app.ui.binding.MessageBinding
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.getAllowedZoneNames
import my.setel.client.model.parking.streetparking.toZoneIdNameMap
import app.ui.DebouncedClickListener

class DbklZoneSelectionAdapter(
    private val onSelectClick: (DbklZone, Map<Int, String>) -> Unit,
    private val onViewLocationClick: (DbklZone) -> Unit
) : ListAdapter<DbklZone, DbklZoneSelectionAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equals, so a zone that differs in any compared field counts as a
         * different item. The list shows it as a removal plus an insertion, not an in-place
         * change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DbklZone>() {
            override fun areItemsTheSame(
                oldItem: DbklZone,
                newItem: DbklZone
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DbklZone,
                newItem: DbklZone
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Map of zone ID to zone name
    private var zoneIdNameMap: Map<Int, String> = emptyMap()

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = CardPanelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * The map is rebuilt on every submission, and a null list leaves it empty, so no area names
     * resolve.
     */
    override fun submitList(list: List<DbklZone>?) {
        super.submitList(list)
        // Update the zone ID to name map when list is updated
        zoneIdNameMap = list?.toZoneIdNameMap() ?: emptyMap()
    }

    /**
     * The holder is inner so it can read the adapter's current zoneIdNameMap and both callbacks.
     */
    inner class ViewHolder(private val binding: CardPanelBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(zone: DbklZone) {
            binding.fifthLabel.text = zone.zoneName
            binding.thirdLabel.text = binding.root.context.getString(
                R.string.parking_on_street_zone_selection_price_label,
                zone.monthlyPassAmount
            )
            binding.secondLabel.text = binding.root.context.getString(
                R.string.parking_parking_duration_days,
                zone.numberOfDays.toString()
            )

            // Area views from a previous bind are cleared first, so a recycled holder shows only
            // the area names of the zone it is bound to now.
            binding.firstRow.removeAllViews()
            // Area names are resolved against the map built from the whole submitted list, not
            // just this zone, and one view is added per name.
            zone.getAllowedZoneNames(zoneIdNameMap).forEach { allowedZoneName ->
                val areaName = createAreaView(allowedZoneName)
                binding.firstRow.addView(areaName)
            }

            // The listener is replaced on every bind, so it always refers to the zone now bound.
            // Repeat taps within 800 ms are debounced.
            binding.fourthLabel.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    onViewLocationClick.invoke(zone)
                }
            })

            binding.button.setOnDebouncedClickListener {
                onSelectClicked(zone, it)
            }
        }

        /**
         * The map is read at click time, so it reflects the most recent submitList rather than the
         * one at bind.
         */
        private fun onSelectClicked(zone: DbklZone, @Suppress("UNUSED_PARAMETER") view: View) {
            onSelectClick.invoke(zone, zoneIdNameMap)
        }

        /**
         * Inflating with no parent ignores the root's layout attributes, so firstRow.addView
         * applies its own default layout params.
         */
        @SuppressLint("InflateParams")
        private fun createAreaView(areaName: String): View {
            val messageBinding = MessageBinding.inflate(LayoutInflater.from(binding.root.context))
            messageBinding.messageText.text = areaName
            return messageBinding.root
        }
    }
}
