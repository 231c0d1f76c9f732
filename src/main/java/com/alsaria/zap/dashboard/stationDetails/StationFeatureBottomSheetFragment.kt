package com.alsaria.zap.dashboard.stationDetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

/**
 * Lists all of one section's station features ("view more" on the station details screen) under
 * the section's title.
 */
class StationFeatureBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType = HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON

    override val contentLayoutId: Int = R.layout.bottom_sheet_station_features

    private val featureAdapter = StationFeatureAdapter()

    // Held by the instance only: a sheet recreated after process death shows an empty list.
    private var features: List<StationFeature> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(requireArguments().getString(ARG_TITLE).orEmpty())
        contentView.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = featureAdapter
        featureAdapter.submitList(features)
    }

    companion object {
        private const val ARG_TITLE = "title"

        fun newInstance(title: String, features: List<StationFeature>) =
            StationFeatureBottomSheetFragment().apply {
                arguments = bundleOf(ARG_TITLE to title)
                this.features = features
            }
    }
}
