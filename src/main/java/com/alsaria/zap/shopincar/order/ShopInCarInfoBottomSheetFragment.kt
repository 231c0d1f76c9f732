/*
 * Shows a drag-handle bottom sheet whose text says whether delivery is available, chosen by the
 * flag given to newInstance.
 */
package com.alsaria.zap.shopincar.order

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetShopInCarInfoBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding

class ShopInCarInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val contentLayoutId = R.layout.bottom_sheet_shop_in_car_info

    /**
     * Read in onViewCreated to pick the message, and set through the argument delegate by
     * newInstance right after construction.
     */
    private var isShopInCarOnlyAvailable: Boolean by argument()

    /**
     * Bound from the contentView supplied by the base class, not from the view passed to
     * onViewCreated.
     */
    private val binding by viewBinding(BottomSheetShopInCarInfoBinding::bind) {
        contentView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // true selects the delivery-unavailable text, false the delivery-available one.
        binding.textView2.text = resources.getString(
            if (isShopInCarOnlyAvailable) {
                R.string.bottom_sheet_shop_in_car_info_delivery_unavailable
            } else {
                R.string.bottom_sheet_shop_in_car_info_delivery_available
            }
        )
    }

    companion object {
        fun newInstance(isShopInCarOnlyAvailable: Boolean) = ShopInCarInfoBottomSheetFragment().apply { this.isShopInCarOnlyAvailable = isShopInCarOnlyAvailable }
    }
}
