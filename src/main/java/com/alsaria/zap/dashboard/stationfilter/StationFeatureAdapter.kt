/*
 * Provides an abstract RecyclerView ListAdapter base for StationFeature rows whose subclasses
 * supply the view holders, with all sharing one DiffUtil callback that matches items by id and
 * then compares their shown fields.
 */
package com.alsaria.zap.dashboard.stationfilter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.db.model.StationFeature

abstract class StationFeatureAdapter<T : RecyclerView.ViewHolder> : ListAdapter<StationFeature, T>(
    diffCallback,
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StationFeature>() {
            override fun areItemsTheSame(
                oldItem: StationFeature,
                newItem: StationFeature,
            ): Boolean {
                // Identity is the id alone, so a feature whose name changes stays the same row and
                // is rebound rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: StationFeature,
                newItem: StationFeature,
            ): Boolean {
                // Only these four fields decide whether a matched row is rebound, so toggling
                // isSelected redraws it, while any other field change does not.
                return oldItem.name == newItem.name &&
                    oldItem.typeId == newItem.typeId &&
                    oldItem.typeName == newItem.typeName &&
                    oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
