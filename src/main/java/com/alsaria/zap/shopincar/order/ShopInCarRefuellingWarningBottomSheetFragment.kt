/*
 * Shows a bottom sheet that cannot be cancelled and offers two choices, handled by the first and
 * second buttons. The first counts as the driver choice and the second as the passenger choice.
 * Each click logs a StoreEvent with the station id and store name, runs the matching callback if
 * one was set, and then dismisses the sheet. The callers chain newInstance with the setters to
 * supply the two callbacks.
 */
package com.alsaria.zap.shopincar.order

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.BottomSheetShopInCarRefuellingWarningBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding

internal class ShopInCarRefuellingWarningBottomSheetFragment :
    BaseBottomSheetDialogFragment() {

    private var onDriverCallback: (() -> Unit)? = null
    /**
     * Returns the fragment itself through apply, so it can be chained straight after newInstance
     * and the other setter.
     */
    internal fun setOnDriverCallback(onDriverCallback: () -> Unit) =
        apply { this.onDriverCallback = onDriverCallback }

    private var onPassengerCallback: (() -> Unit)? = null
    internal fun setOnPassengerCallback(onPassengerCallback: () -> Unit) =
        apply { this.onPassengerCallback = onPassengerCallback }

    private val binding by viewBinding(BottomSheetShopInCarRefuellingWarningBinding::bind) { contentView }

    private var stationId: String by argument()
    private var storeName: String by argument()

    override val headerType: HeaderType = HeaderType.NONE

    override val contentLayoutId: Int = R.layout.shop_in_car_refuelling_warning_bottom_sheet

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off dismissing by back press or an outside tap, so the sheet closes only through
        // one of the two button handlers.
        isCancelable = false

        binding.apply {
            // The event is logged before the callback runs, and the sheet is dismissed last, after
            // both.
            firstButton.setOnDebouncedClickListener {
                trackSelection(isPassenger = false)
                onDriverCallback?.invoke()
                dismiss()
            }
            secondButton.setOnDebouncedClickListener {
                trackSelection(isPassenger = true)
                onPassengerCallback?.invoke()
                dismiss()
            }
        }
    }

    /**
     * The isPassenger flag is the only value that differs between the two buttons. Station id and
     * store name come from the argument-backed properties.
     */
    private fun trackSelection(isPassenger: Boolean) {
        analyticManager.trackEventModel(
            StoreEvent.AcknowledgeRefuellingWarningPrompt(
                stationId = stationId,
                storeName = storeName,
                isPassenger = isPassenger,
            ),
        )
    }

    internal companion object {

        fun newInstance(stationId: String?, storeName: String?): ShopInCarRefuellingWarningBottomSheetFragment =
            ShopInCarRefuellingWarningBottomSheetFragment().apply {
                // A null id or name becomes an empty string, because both properties are non-null
                // Strings.
                this.stationId = stationId ?: ""
                this.storeName = storeName ?: ""
            }
    }
}
