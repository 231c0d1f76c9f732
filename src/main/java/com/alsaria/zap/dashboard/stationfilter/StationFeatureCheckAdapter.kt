/*
 * Shows station features as checkable text rows and reports row taps to the caller through
 * onFeatureSelected; the features come from getItem of the StationFeatureAdapter base.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.db.model.StationFeature
import databinding.CheckedItemBinding

public class StationFeatureCheckAdapter(
  private val onFeatureSelected: (StationFeature) -> Unit,
) : StationFeatureAdapter<StationFeatureCheckAdapter.StationFeatureCheckViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationFeatureCheckViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView attaches the row itself, while parent still
    // supplies the row's layout params.
    val binding = CheckedItemBinding.inflate(inflater, parent, false)
    return StationFeatureCheckViewHolder(binding)
  }

  /**
   * Each bind resets text, checked state and click listener, so a recycled row keeps nothing from
   * its previous feature.
   */
  override fun onBindViewHolder(holder: StationFeatureCheckViewHolder, position: Int) {
    holder.bind(getItem(position), onFeatureSelected)
  }

  public class StationFeatureCheckViewHolder(
    private val binding: CheckedItemBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(stationFeature: StationFeature, onFeatureSelected: (StationFeature) -> Unit) {
      itemView.run {
        binding.checkedText.apply {
          setText(stationFeature.name)
          // Checked state comes only from stationFeature.isSelected; tapping does not toggle it
          // here.
          setChecked(stationFeature.isSelected)
        }

        // The listener covers the whole row and passes the bound feature; the check mark changes
        // only once the row is bound again with an updated isSelected.
        setOnClickListener { onFeatureSelected(stationFeature) }
      }
    }
  }
}
