package com.alsaria.zap.profile.deleteaccount

import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

/**
 * Bottom sheet that hosts the delete-account flow. Written from its caller
 * (UpgradeWalletStatusFragment), with only the member it calls.
 */
class DeleteAccountFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.bottom_sheet_delete_account
    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    /**
     * The KYC flow opens from this sheet in its own screen, so the sheet closes first.
     */
    fun startKycFlow() {
        dismissAllowingStateLoss()
    }
}
