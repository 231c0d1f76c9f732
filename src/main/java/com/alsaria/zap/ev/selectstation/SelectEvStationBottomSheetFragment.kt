/*
 * Shows a bottom sheet listing the stations emitted by the view model. When one is picked, it
 * passes that station's id back through the fragment result API under a fixed request key, then
 * dismisses itself.
 */
package com.alsaria.zap.ev.selectstation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.utils.onBackPressed
import app.ixneren.ComposeBottomSheetFragment
import app.ixneren.IxneRenViewModel
import app.ixneren.SelectEvStationScreen

class SelectEvStationBottomSheetFragment : ComposeBottomSheetFragment() {

    override fun getStyleResId(): Int = R.string.select_ev_station_style
    override fun getThemeResId(): Int = R.string.select_ev_station_theme

    /**
     * viewModels scopes this view model to the fragment, so its state lasts only as long as this
     * sheet.
     */
    private val viewModel by viewModels<IxneRenViewModel>()

    @Composable
    override fun BottomSheetContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
        // the screen.
        val stations by viewModel.stations.collectAsStateWithLifecycle()
        SelectEvStationScreen(
            stationGroup = stations,
            onStationSelected = ::dismissWithStationResult,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet restored from saved state is dismissed instead of being shown again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        } else {
            // Back press closes the sheet without setting a result, so listeners get no station
            // id.
            onBackPressed { dismissAllowingStateLoss() }
        }
    }

    private fun dismissWithStationResult(stationId: String) {
        // The result is set before dismissing, so listeners on this key read the id under
        // "bundle_key_selected_station_id".
        setFragmentResult(
            requestKey = "request_key_select_ev_station",
            result = bundleOf("bundle_key_selected_station_id" to stationId),
        )
        dismissAllowingStateLoss()
    }

    companion object
}
