/*
 * Shows a list of station features in a RecyclerView, each row holding the feature's name and an
 * icon looked up from its id. The ListAdapter diffs each submitted list with DIFF_CALLBACK,
 * matching rows by id and rebinding a matched row only when its old and new items are not equal.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.db.model.StationFeature
import app.ui.binding.ImageTextBinding2

class StationFeatureAdapter :
    ListAdapter<StationFeature, StationFeatureAdapter.StationFeatureViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StationFeature>() {
            // Rows with the same id count as the same item, so a renamed feature is rebound in
            // place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: StationFeature, newItem: StationFeature): Boolean = oldItem.id == newItem.id

            // The lint warning about using == here is suppressed, so content comparison relies on
            // StationFeature's own equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: StationFeature, newItem: StationFeature): Boolean = oldItem == newItem
        }
    }

    class StationFeatureViewHolder(private val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stationFeature: StationFeature) {
            binding.labelText.setText(stationFeature.name)
            // The icon comes from the id, not the name.
            binding.iconView.setImageResource(StationFeature.getFacilityIconResId(stationFeature.id))
        }
    }

    override fun onBindViewHolder(viewHolder: StationFeatureViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationFeatureViewHolder = StationFeatureViewHolder(
        ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
