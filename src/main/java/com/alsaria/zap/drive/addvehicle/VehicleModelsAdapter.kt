/*
 * Lists vehicle models by name and passes the tapped model to the callback given at construction.
 * For each row, onBindViewHolder gives the item and the callback to the holder's bind. Bind sets
 * the text and attaches a DebouncedClickListener.
 */
package com.alsaria.zap.drive.addvehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import app.ui.binding.DividerBinding
import my.setel.client.model.vehicle_directory.VehicleModel

class VehicleModelsAdapter(private val onModelSelected: (VehicleModel) -> Unit) :
    ListAdapter<VehicleModel, VehicleModelsAdapter.ModelViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(
            binding = DividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bind(getItem(position), onModelSelected)
    }

    class ModelViewHolder(private val binding: DividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vehicleModel: VehicleModel, onModelSelected: (VehicleModel) -> Unit) {
            binding.textView.text = vehicleModel.name

            // The listener is replaced on each bind, so a recycled row reports its current model.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onModelSelected(vehicleModel)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<VehicleModel>() {
            override fun areItemsTheSame(
                oldItem: VehicleModel,
                newItem: VehicleModel
            ): Boolean {
                // Rows match on id, so a model whose name changes but keeps its id is updated in
                // place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VehicleModel, newItem: VehicleModel): Boolean {
                // A failed equals check on a matched id makes DiffUtil rebind the row with the new
                // name.
                return oldItem == newItem
            }
        }
    }
}
