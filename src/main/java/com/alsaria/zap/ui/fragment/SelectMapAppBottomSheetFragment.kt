/*
 * Bottom sheet with a drag handle that offers two map apps for navigating to one location.
 * newInstance assigns the location, and each image's click listener passes that location's
 * latitude and longitude to the matching navigation helper on the context.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.navigateWithWaze
import databinding.BottomSheetSelectMapAppBinding
import org.norvevik.g.maps.model.LatLng

class SelectMapAppBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Assigned through the argument delegate by newInstance before the sheet is shown, and read
     * again on every click.
     */
    private var location: LatLng by argument()
    /**
     * Binds against contentView, the view built from contentLayoutId, and not against the
     * fragment's root view.
     */
    private val binding by viewBinding(BottomSheetSelectMapAppBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_select_map_app
    override val headerType: HeaderType = HeaderType.DRAG_HANDLE
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The trailing image opens Google Maps and the leading image opens Waze.
            trailingImage.setOnClickListener(::openGoogleMaps)
            leadingImage.setOnClickListener(::openWaze)
        }
    }

    private fun openGoogleMaps(view: View) {
        requireContext().navigateWithGoogleMaps(location.latitude, location.longitude)
    }

    private fun openWaze(view: View) {
        requireContext().navigateWithWaze(location.latitude, location.longitude)
    }

    companion object {
        fun newInstance(location: LatLng): SelectMapAppBottomSheetFragment =
            SelectMapAppBottomSheetFragment().also { it.location = location }
    }
}
