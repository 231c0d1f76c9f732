/*
 * Lists charging connector types as checkable rows, each showing an icon, a display name and a
 * check box driven by VehicleConnectorViewState. The adapter never changes selection itself: a tap
 * only reports the row's ChargingPointType to onItemClick, and the check box changes only when a
 * new list with updated isSelected values is submitted and diffed by DIFF_CALLBACK.
 */
package com.alsaria.zap.vehicle.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import databinding.CheckableItemBinding
import my.setel.client.model.ev_charging.ChargingPointType
import app.ui.DebouncedClickListener

class VehicleConnectorsAdapter(
    private val onItemClick: (ChargingPointType) -> Unit,
) : ListAdapter<VehicleConnectorViewState, VehicleConnectorsAdapter.ConnectorViewHolder>(
    DIFF_CALLBACK,
) {

    class ConnectorViewHolder(private val binding: CheckableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindConnectorIcon(item: VehicleConnectorViewState) {
            // Only TYPE_2, CCS and CHADEMO have dedicated icons; any other type falls back to
            // circular_rounded_bg.
            val icon = when (item.connectorType) {
                ChargingPointType.TYPE_2 -> R.drawable.ic_ac_type_option_1
                ChargingPointType.CCS -> R.drawable.ic_ac_ccs
                ChargingPointType.CHADEMO -> R.drawable.ic_ac_chademo
                else -> R.drawable.circular_rounded_bg
            }
            binding.iconImage.setImageResource(icon)
        }

        fun bind(item: VehicleConnectorViewState, onItemClick: (ChargingPointType) -> Unit) {
            bindConnectorIcon(item)
            binding.labelText.text = item.connectorType.displayName
            // Set on every bind so a recycled row never keeps the previous row's checked state.
            binding.checkBox.isChecked = item.isSelected
            binding.root.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onItemClick(item.connectorType)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: ConnectorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectorViewHolder {
        val binding =
            CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ConnectorViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<VehicleConnectorViewState> =
            object : DiffUtil.ItemCallback<VehicleConnectorViewState>() {
                // Rows are identified by connector type, so toggling isSelected shows up as a
                // content change on the same row instead of a new row.
                override fun areItemsTheSame(
                    oldItem: VehicleConnectorViewState,
                    newItem: VehicleConnectorViewState,
                ) = oldItem.connectorType == newItem.connectorType

                override fun areContentsTheSame(
                    oldItem: VehicleConnectorViewState,
                    newItem: VehicleConnectorViewState,
                ) = oldItem == newItem
            }
    }
}
