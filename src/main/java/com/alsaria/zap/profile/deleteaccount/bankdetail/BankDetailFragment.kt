/*
 * Collects a bank and an account number for the delete-account flow and passes them, with the
 * reason given at creation, to the parent DeleteAccountView when the user submits. The bank picker
 * is a SelectBankFragment shown by the parent and attached to the same parent FragmentManager. An
 * attach listener routes the picker's choice into the view model. Each keystroke in the account
 * field updates the view model. The fragment collects canSubmit and selectedBank for the view's
 * lifecycle, using them to enable the button and to rebind the click handlers.
 */
package com.alsaria.zap.profile.deleteaccount.bankdetail

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.DeleteAccountEvent
import com.alsaria.zap.databinding.FragmentBankDetailBinding
import com.alsaria.zap.profile.deleteaccount.DeleteAccountView
import com.alsaria.zap.profile.deleteaccount.selectbank.SelectBankFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class BankDetailFragment : BaseScreenFragment(R.layout.fragment_bank_detail) {

    override val viewModel: BankDetailViewModel by viewModels()

    private var reason: String by argument()

    private val binding by viewBinding(FragmentBankDetailBinding::bind)

    /**
     * Throws ClassCastException if the parent fragment does not implement DeleteAccountView.
     */
    private val navigator: DeleteAccountView
        get() = parentFragment as DeleteAccountView

    /**
     * Runs for every fragment attached to the parent manager, but only a SelectBankFragment gets
     * the callback, so each new picker instance reports its choice through selectBank.
     */
    private val bankPickerAttachListener = FragmentOnAttachListener { _, fragment ->
        if (fragment is SelectBankFragment) {
            fragment.setOnBankSelectedListener { selectedBank ->
                viewModel.selectBank(selectedBank)
            }
        }
    }

    /**
     * Registered on attach so the listener is in place before the picker that the navigator shows
     * can attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragmentManager
            .addFragmentOnAttachListener(bankPickerAttachListener)
    }

    /**
     * Removed before super so the parent manager keeps no reference to this fragment's listener
     * after it detaches.
     */
    override fun onDetach() {
        parentFragmentManager.removeFragmentOnAttachListener(bankPickerAttachListener)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))
        observeViewModel()

        with(binding) {
            headerView.setTextButtonClickListener {
                navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_DELETE_ACCOUNT)
            }

            headerView.setNavigationOnClickListener {
                navigator.navigateBack()
            }

            editAccountNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit is sent to the view model, which keeps the latest full text for
                    // canSubmit and for the submit call.
                    viewModel.setAccountNumber(s.toString())
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.canSubmit
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { canSubmit ->
                binding.buttonView.isEnabled = canSubmit
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission rebinds both click listeners so they capture the current bankData. The
        // first emission is null, which clears the bank field.
        viewModel.selectedBank
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bankData ->
                with(binding) {
                    editBank.setText(bankData?.name)
                    // Clicks within 800 ms of the previous one are ignored
                    editBank.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            // Passes the current choice to the picker screen, which may be null if
                            // no bank has been picked yet.
                            navigator.showSelectedBank(bankData)
                        }
                    })
                    buttonView.setOnDebouncedClickListener {
                        analyticManager.trackEventModel(
                            event = DeleteAccountEvent.AccountDeletionBankDetailsSubmit,
                        )

                        // The bank name comes from the captured emission, while the account number
                        // is read from the StateFlow at click time, so later typing is included.
                        navigator.submitDeleteRequest(
                            reason = reason,
                            bankName = bankData?.name,
                            bankAccountNumber = viewModel.accountNumber.value,
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * The reason is only read when submit is clicked.
         */
        fun newInstance(reason: String) = BankDetailFragment().apply {
            this.reason = reason
        }
    }
}
