package com.alsaria.zap.drive.addvehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import ui.loadImage
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.ImageTextBinding9
import my.setel.client.model.vehicle_directory.VehicleBrand

/**
 * Lists brands with a single layout, fixed by isPopular at construction, so one instance never
 * mixes image-only and labelled rows.
 */
class VehicleBrandsAdapter(
    private val isPopular: Boolean,
    private val onBrandSelected: (VehicleBrand) -> Unit
) : ListAdapter<VehicleBrand, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; the holder type depends only on isPopular, so every row in this
        // adapter gets the same binding.
        return if (isPopular) {
            PopularBrandViewHolder(ImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            BrandViewHolder(ImageTextBinding9.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Pass the model data and the onBrandSelected lambda to PopularBrandViewHolder's bind method
            is PopularBrandViewHolder -> holder.bind(getItem(position), onBrandSelected)
            // Pass the model data and the onBrandSelected lambda to BrandViewHolder's bind method
            is BrandViewHolder -> holder.bind(getItem(position), onBrandSelected)
        }
    }

    // ViewHolder for popular brand items shown as images
    class PopularBrandViewHolder(private val binding: ImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Bind the brand data to the view
        fun bind(vehicleBrand: VehicleBrand, onBrandSelected: (VehicleBrand) -> Unit) {
            binding.image.loadImage(vehicleBrand.logo)

            // A new listener replaces the old one on every bind, so a recycled row always reports
            // the brand it shows now; 800 ms debounce drops rapid repeat taps.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onBrandSelected(vehicleBrand)
                }
            })
        }
    }

    // ViewHolder for brand items shown with text labels
    class BrandViewHolder(private val binding: ImageTextBinding9) :
        RecyclerView.ViewHolder(binding.root) {

        // Bind the brand data to the view
        fun bind(vehicleBrand: VehicleBrand, onBrandSelected: (VehicleBrand) -> Unit) {
            binding.imageLeft.loadImage(vehicleBrand.logo)
            binding.labelText.text = vehicleBrand.name

            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onBrandSelected(vehicleBrand)
                }
            })
        }
    }

    companion object {
        // DiffUtil callback to handle item changes efficiently
        private val diffCallback = object : DiffUtil.ItemCallback<VehicleBrand>() {
            // Check if the items are the same - compare brandId
            override fun areItemsTheSame(
                oldItem: VehicleBrand,
                newItem: VehicleBrand
            ): Boolean {
                // Identity is brandId alone, so a brand whose logo or name changes keeps its row
                // and is only rebound.
                return oldItem.brandId == newItem.brandId
            }

            // Check if the contents of the items are the same - compare with equals
            override fun areContentsTheSame(oldItem: VehicleBrand, newItem: VehicleBrand): Boolean {
                return oldItem == newItem
            }
        }
    }
}
