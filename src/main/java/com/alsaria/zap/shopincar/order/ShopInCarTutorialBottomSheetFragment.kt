/*
 * Shows the shop-in-car tutorial layout in a bottom sheet with a drag handle. When the sheet is
 * dismissed, it runs an optional callback.
 */
package com.alsaria.zap.shopincar.order

import android.content.DialogInterface
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

internal class ShopInCarTutorialBottomSheetFragment :
    BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val contentLayoutId: Int = R.layout.shop_in_car_tutorial_bottom_sheet

    private var onDismissCallback: (() -> Unit)? = null

    /**
     * The base dismissal handling runs first. The callback is invoked only if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    internal companion object {

        fun newInstance(): ShopInCarTutorialBottomSheetFragment =
            ShopInCarTutorialBottomSheetFragment()
    }
}
