/*
 * Shows station features as icon-and-label rows, picks the icon from the feature's typeId and id,
 * and reports row taps through onFeatureSelected. Selection appears as the icon view's selected
 * state, which comes only from isSelected at bind time.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.db.model.StationFeature
import databinding.ImageTextRowBinding

public class StationFeatureIconAdapter(
  private val onFeatureSelected: (StationFeature) -> Unit,
) : StationFeatureAdapter<StationFeatureIconAdapter.StationFeatureIconViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationFeatureIconViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ImageTextRowBinding.inflate(inflater, parent, false)
    return StationFeatureIconViewHolder(binding)
  }

  override fun onBindViewHolder(holder: StationFeatureIconViewHolder, position: Int) {
    holder.bind(getItem(position), onFeatureSelected)
  }

  public class StationFeatureIconViewHolder(
    private val binding: ImageTextRowBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    public fun bind(stationFeature: StationFeature, onFeatureSelected: (StationFeature) -> Unit) {
      itemView.run {
        binding.iconImage.apply {
          // Only the "facilities" and "setel_services" types look up an icon by feature id; any
          // other typeId passes 0 to setImageResource instead of a looked-up id.
          val iconResId = when (stationFeature.typeId) {
            "facilities" -> StationFeature.getFacilityIconResId(stationFeature.id)
            "setel_services" -> StationFeature.getSetelServicesIconResId(stationFeature.id)
            else -> 0
          }
          setImageResource(iconResId)
        }

        binding.labelText.setText(stationFeature.name)

        // Only the icon gets the selected state; the label and the row itself are left unchanged.
        binding.iconImage.isSelected = stationFeature.isSelected

        // Tapping does not change isSelected here; the icon's state changes only after the row is
        // bound again with an updated feature.
        setOnClickListener { onFeatureSelected(stationFeature) }
      }
    }
  }
}
