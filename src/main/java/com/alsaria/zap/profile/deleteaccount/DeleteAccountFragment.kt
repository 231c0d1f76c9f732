package com.alsaria.zap.profile.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.profile.deleteaccount.bankdetail.BankDetailFragment
import com.alsaria.zap.profile.deleteaccount.enteremail.EnterEmailDeleteAccountBottomSheetDialogFragment
import com.alsaria.zap.profile.deleteaccount.intro.DeleteAccountIntroFragment
import com.alsaria.zap.profile.deleteaccount.reason.DeleteAccountReasonFragment
import com.alsaria.zap.profile.deleteaccount.selectbank.SelectBankFragment
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem
import com.alsaria.zap.profile.deleteaccount.status.DeleteAccountSubmissionStatusFragment
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.ui.SnackbarType
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Bottom sheet that hosts the delete-account flow: its steps (intro, reason, bank details, bank
 * list, submission status, verification status) are child screens that reach it as their parent
 * DeleteAccountView.
 */
class DeleteAccountFragment : BaseBottomSheetDialogFragment(), DeleteAccountView {

    override val contentLayoutId: Int = R.layout.bottom_sheet_delete_account
    override val headerType: HeaderType = HeaderType.DRAG_HANDLE
    override val fullHeight: Boolean = true

    private val viewModel: DeleteAccountViewModel by viewModels()

    // The request waiting for the email that the enter-email sheet asks for.
    private var pendingRequest: Triple<String, String?, String?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) show(DeleteAccountIntroFragment.newInstance(), addToBackStack = false)

        childFragmentManager.setFragmentResultListener(EnterEmailDeleteAccountBottomSheetDialogFragment.REQUEST_KEY, this) { _, _ ->
            pendingRequest?.let { (reason, bankName, accountNumber) -> viewModel.submitDeleteAccount(reason, bankName, accountNumber) }
            pendingRequest = null
        }
        viewModel.deletionResult
            .onEach { show(DeleteAccountSubmissionStatusFragment.newInstance(), addToBackStack = false) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.verificationResult
            .onEach { verification -> verification.toStatusFragment()?.let(::show) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.deleteDone
            .onEach {
                startKycFlow()
                navigationListener.homeNavigationListener.showAccountVerification()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getLoadingEvent()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::setProgressVisible)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getViewErrors()
            .onEach { error ->
                val message = when (error) {
                    is ViewError.ResourceError -> getString(error.resId)
                    is ViewError.StringError -> error.error
                }
                requireActivity().showSnackbar(message, SnackbarType.ERROR)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // A result that arrives while the app is in the background, after the state is saved, still
    // shows its screen.
    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commitAllowingStateLoss()
    }

    /**
     * The KYC flow opens from this sheet in its own screen, so the sheet closes first.
     */
    fun startKycFlow() {
        dismissAllowingStateLoss()
    }

    // The intro is the flow's first step: going back from it leaves the flow.
    override fun showDeleteAccountForm() = dismiss()

    // A balance without an approved verification: the verification is checked, and its status
    // screen (or the KYC flow) opens.
    override fun showBalance(balance: BigDecimal?) = viewModel.deleteAccount()

    override fun showSelectedReason(reason: String) = show(BankDetailFragment.newInstance(reason))

    override fun showSelectedBank(selectedBank: BankItem.BankData?) = show(SelectBankFragment.newInstance(selectedBank))

    // An account without an email gets one first, through the enter-email sheet.
    override fun submitDeleteRequest(reason: String, bankName: String?, bankAccountNumber: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.accountFlag.first()) {
                viewModel.submitDeleteAccount(reason, bankName, bankAccountNumber)
            } else {
                pendingRequest = Triple(reason, bankName, bankAccountNumber)
                EnterEmailDeleteAccountBottomSheetDialogFragment().show(childFragmentManager, null)
            }
        }
    }

    override fun navigateBack() {
        childFragmentManager.popBackStack()
    }

    override fun navigateToBankDetail(isNavigateToBankDetailScreen: Boolean) =
        show(DeleteAccountReasonFragment.newInstance(isNavigateToBankDetailScreen))
}
