/*
 * Hosts a trusted-device approval request and, on first creation, puts one child screen in its
 * container chosen by the request's type. Device-linking requests get the login approval screen
 * with the notification flag. Payment requests get the payment approval screen. Any other type, or
 * a null request, throws. newInstance sets the request and flag through the delegated properties
 * that showApprovalRequest later reads.
 */
package com.alsaria.zap.auth.trusteddevice.approval

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.auth.trusteddevice.approval.login.LoginApprovalRequestFragment
import com.alsaria.zap.auth.trusteddevice.approval.payment.PaymentApprovalRequestFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.TrustDeviceTypeEnum
import app.di3.TrustedDeviceViewModel

class TrustedDeviceApproveRequestFragment :
    BaseScreenFragment(R.layout.fragment_trusted_device_approve_request) {

    companion object {

        fun newInstance(
            deviceRequest: ItemTrustedDeviceHistory?,
            openFromNotification: Boolean = false,

        ): TrustedDeviceApproveRequestFragment {
            return TrustedDeviceApproveRequestFragment().apply {
                this.deviceRequest = deviceRequest
                this.openFromNotification = openFromNotification
            }
        }
    }


    override val viewModel: TrustedDeviceViewModel by viewModels()

    private var deviceRequest by nullableArgument<ItemTrustedDeviceHistory>()
    private var openFromNotification by argument<Boolean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the child fragment manager restores the child it already holds, so
        // building a new one here would replace it and drop its state.
        if (savedInstanceState == null) {
            showApprovalRequest()
        }
    }


    private fun showApprovalRequest() {
        val fragment = when (deviceRequest?.type) {
            TrustDeviceTypeEnum.DEVICE_LINKING -> {
                // The flag falls back to false if it reads null.
                LoginApprovalRequestFragment.newInstance(this.deviceRequest, this.openFromNotification ?: false)
            }
            TrustDeviceTypeEnum.PAYMENT -> {
                // Only the request is passed on; the notification flag is not used for payments.
                PaymentApprovalRequestFragment.newInstance(this.deviceRequest)
            }
            else -> {
                // A null request also lands here, giving the message "Unknown input: null".
                throw UnsupportedOperationException("Unknown input: $deviceRequest")
            }
        }

        // Replace keeps a single child in the container even if one is already there.
        childFragmentManager.run {
            beginTransaction()
                .replace(R.id.fragment_container_view, fragment)
                .commit()
        }
    }
}
