/*
 * Shows a bottom sheet where the user picks which payment history range to email, then sends it.
 * The initial choice comes from the fragment arguments, and the current choice is kept in
 * SendEmailViewModel. On send, the sheet reads the email from the view model's flow and passes it
 * with that choice to the callback set through setCallback, then dismisses. The view model's
 * readiness flow either enables the controls or shows an email verification banner.
 */
package com.alsaria.zap.payments.history.sendemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetPaymentHistorySendEmailBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import app.navigation.NavigationListener
import com.alsaria.zap.utils.setOnDebouncedClickListener

class SendEmailBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetPaymentHistorySendEmailBinding::bind)

    private val viewModel: SendEmailViewModel by viewModels()

    /**
     * Stored in the fragment arguments, so newInstance must set it before the sheet is shown. It
     * only seeds the selection, because later clicks update the view model instead.
     */
    private var sendOptions: SendOptions by argument()

    /**
     * Held only in memory, so it is null after recreation, and send then just dismisses.
     */
    private var callback: ((SendEmailInput) -> Unit)? = null

    fun setCallback(callback: (SendEmailInput) -> Unit) = apply {
        this.callback = callback
    }

    /**
     * Keeps exactly one option checked and stores it for onSendClick. For example, LAST_180_DAYS
     * checks secondOption and unchecks firstOption.
     */
    private fun applyOptions(sendOptions: SendOptions) = with(binding) {
        secondOption.isChecked = sendOptions == SendOptions.LAST_180_DAYS
        firstOption.isChecked = sendOptions == SendOptions.CURRENT_SEARCH
        viewModel.sendOptions = sendOptions
    }

    private fun onLast180DaysClick(v: View) {
        applyOptions(sendOptions = SendOptions.LAST_180_DAYS)
    }

    private fun onCurrentSearchClick(v: View) {
        applyOptions(sendOptions = SendOptions.CURRENT_SEARCH)
    }

    private fun onSendClick(v: View) {
        lifecycleScope.launch {
            // A local copy lets the null check smart-cast the mutable property.
            val callback = callback
            if (callback == null) {
                dismissAllowingStateLoss()
                return@launch
            }
            // Suspends until the flow emits an email, then uses only that first value.
            val email = viewModel.observeEmail().first()
            callback(SendEmailInput(email, viewModel.sendOptions))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = BottomSheetPaymentHistorySendEmailBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    dismiss()
                }
            })
            secondOption.setOnClickListener(::onLast180DaysClick)
            firstOption.setOnClickListener(::onCurrentSearchClick)
            // Runs on every view creation, so a choice kept in the view model across recreation is
            // reset to the argument's option.
            applyOptions(sendOptions)
            button.setOnDebouncedClickListener(onClick = ::onSendClick)
            bannerVerifyEmail.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    val parent = requireActivity() as NavigationListener
                    parent.homeNavigationListener.navigateToEmailVerification("payment_history_send_mail")
                }
            })

            // Collected only while the view is at least STARTED. When not ready, send and both
            // options are disabled and the banner is shown.
            viewModel.observeReady()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isReady ->
                    button.isEnabled = isReady
                    bannerVerifyEmail.isVisible = !isReady
                    firstOption.isEnabled = isReady
                    secondOption.isEnabled = isReady
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.observeEmail()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { email ->
                    titleText.setText(getString(R.string.send_history_mail_title, email))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        /**
         * Use this instead of the constructor so sendOptions lands in the arguments.
         */
        fun newInstance(sendOptions: SendOptions): SendEmailBottomSheetDialogFragment =
            SendEmailBottomSheetDialogFragment().apply {
                this.sendOptions = sendOptions
            }
    }
}
