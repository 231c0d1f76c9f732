/*
 * Collects a card's number, expiry, CVV and holder name, checks them, and passes a valid card to
 * AddCardViewModel. It then loads the pairing and payment-status HTML that the view model emits
 * into the inherited web view. Text watchers push each field into the view model and check it
 * while typing. Each formState emission rebinds the submit button through bindPaymentRule. Success
 * comes back as linkedCardIdState and failure as paymentUiState, which shows an error sheet whose
 * buttons report through request keys. Parent screens learn of success, failure or cancellation
 * through fragment results on the activity's fragment manager, each carrying is_add_card set to
 * true.
 */
package com.alsaria.zap.payments.addcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.databinding.FragmentAddCreditCardV2Binding
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.BindCardError
import com.alsaria.zap.payments.PaymentErrorAction
import com.alsaria.zap.payments.PaymentWebError
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.ui.SnackbarType
import payment2.isWalletRedirectUrl
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.clearFocusAndHideKeyboard
import extensions.hideKeyboardFromFragment
import app.ui.showSnackbar

class AddCreditCardV2Fragment :
    PaymentWebFragment(R.layout.fragment_add_credit_card_v2) {

    companion object {
        /**
         * The three values are assigned through the argument delegates declared below. A null
         * isPrimaryCard is stored as false because the delegated property is non-null.
         */
        fun newInstance(
            source: AddCreditCardSource,
            isPrimaryCard: Boolean? = false,
            selectPaymentMethodSource: PassThroughSource = PassThroughSource.DEFAULT,
        ): AddCreditCardV2Fragment {
            return AddCreditCardV2Fragment().apply {
                this.source = source
                this.isPrimaryCard = isPrimaryCard ?: false
                this.selectPaymentMethodSource = selectPaymentMethodSource
            }
        }
    }

    private val binding by viewBinding(FragmentAddCreditCardV2Binding::bind)
    /**
     * Holds the error sheet currently shown, so that showBindError can dismiss it before it shows
     * a new one.
     */
    private var alertFragment: AlertBottomSheetDialogFragment? = null
    override val viewModel: AddCardViewModel by viewModels()

    private var source: AddCreditCardSource by argument()
    private var isPrimaryCard: Boolean by argument()
    private var selectPaymentMethodSource: PassThroughSource by argument()

    /**
     * Two-pane mode follows the PaymentBindCard20Flag feature flag, with true passed as
     * isEnabled's second argument.
     */
    override fun isTwoPane(): Boolean = featureManager.isEnabled(FeatureFlag.PaymentBindCard20Flag, true)

    /**
     * Hands the intercepted page's URL and HTML to the view model. The fragment itself does not
     * inspect the HTML.
     */
    override fun onInterceptedHtml(url: String, html: String) {
        viewModel.handlePay88ResponseUrl(url, html)
    }

    override fun onPageStartedLoad(view: WebView, url: String) {
        super.onPageStartedLoad(view, url)
        // After the base handling, every page start is tracked together with its URL under the
        // current source.
        analyticManager.trackEventModel(PaymentEvent.AddCreditCardProcessing(source, url))
    }

    /**
     * Load errors are only tracked, with the numeric code sent as a string. The base class is not
     * called here, so no UI is shown from this path.
     */
    override fun onLoadError(errorCode: Int, errorMessage: String?, url: String?) {
        analyticManager.trackEventModel(
            PaymentEvent.AddCreditCardFailure(source, errorMessage, errorCode.toString(), url),
        )
    }

    override fun isInterceptUrl(urlString: String): Boolean {
        // Once pendingUrl is set, only that exact URL is intercepted and the wallet-redirect check
        // is skipped. Example: with pendingUrl set, a wallet redirect URL that differs from it is
        // not intercepted.
        return pendingUrl?.let { urlString == it } ?: urlString.isWalletRedirectUrl()
    }

    override fun showErrorMessage(messageString: String?) {
        // A null message is tracked as an empty string.
        analyticManager.trackEventModel(PaymentEvent.AddCreditCardFailure(source, messageString ?: ""))
        // In the top-up v2 update-card flow, the base error display is replaced. A failure result
        // goes to the parent, this screen is popped and the expired-card dialog is closed.
        if (source == AddCreditCardSource.TOPUP_V2_UPDATE_CARD) {
            sendUpdateCardFailed(messageString ?: "")
            dismissCardExpiredDialog()
        } else {
            super.showErrorMessage(messageString)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        // This back callback runs both for system back and for the header's navigation button,
        // which routes through the same dispatcher.
        onBackPressed {
            if (source in listOf(AddCreditCardSource.ONBOARDING)) {
                analyticManager.trackEvent(EventName.ONBOARDING_CC_ADD_CARD_CANCELLED)
            }

            // The cancel-update result is sent only for top-up v2 when no card has been linked
            // yet. After a link succeeds, the parent gets the success result instead.
            if (selectPaymentMethodSource == PassThroughSource.TOPUP_V2 && viewModel.linkedCardIdState.value == null) {
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_cancel_update",
                    bundleOf("is_add_card" to true),
                )
            }

            // Removing the callback before re-dispatching lets the dispatcher reach the next
            // handler. Otherwise this callback would catch its own back press again.
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        with(binding) {
            header.setNavigationOnClickListener {
                hideKeyboardFromFragment()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The header's text button opens live chat.
            header.setTextButtonClickListener { navigationListener.startLiveChat() }
            with(cardNumber) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        val newText = s.toString()
                        binding.numberLayout.isErrorEnabled = false
                        viewModel.setCardNumber(newText)
                        // Checks once the raw text reaches 16 characters, or at once for an
                        // express card, so its "not supported" error shows before the number is
                        // complete.
                        if (newText.length >= 16 || viewModel.formState.value.isExpressCard) {
                            // In real-time mode an empty field raises no "required" error, and a
                            // valid number moves focus to expiry.
                            validateCardNumber(viewModel.formState.value, true)
                        }
                        // The CVV length depends on the card type detected from the number
                        binding.cvv.filters = arrayOf(InputFilter.LengthFilter(estimatedCvvLength))
                    }
                })
                // On leaving a non-empty field it checks without moving focus, so tabbing away
                // shows errors but never jumps ahead.
                setFocusValidation {
                    validateCardNumber(viewModel.formState.value, isRealTime = true, autoFocusToNextInput = false)
                }
            }
            with(expiry) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        val newText = s.toString()
                        binding.expiryLayout.isErrorEnabled = false
                        viewModel.setCardExpiryDate(newText)
                        // Checks in real time once four or more characters are typed. On success,
                        // focus moves to the CVV field.
                        if (newText.length >= 4) {
                            validateExpiry(viewModel.formState.value, true)
                        }
                    }
                })
                setFocusValidation {
                    validateExpiry(viewModel.formState.value, isRealTime = true, autoFocusToNextInput = false)
                }
            }
            with(cvv) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        val newText = s.toString()
                        binding.cvvLayout.isErrorEnabled = false
                        viewModel.setCvv(newText)
                        // Checks in real time from three characters on. On success, focus moves to
                        // the holder name.
                        if (newText.length >= 3) {
                            validateCvv(viewModel.formState.value, true)
                        }
                    }
                })
                setFocusValidation {
                    validateCvv(viewModel.formState.value, isRealTime = true, autoFocusToNextInput = false)
                }
            }
            with(cardName) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        val newText = s.toString()
                        binding.nameLayout.isErrorEnabled = false
                        // The holder name is not checked while typing. It is checked only at
                        // submit, inside validateAll.
                        viewModel.setHolderName(newText)
                    }
                })
                // Only the Done action is consumed, clearing focus and hiding the keyboard. Any
                // other action returns false and keeps its default handling.
                setOnEditorActionListener { v, actionId, _ ->
                    val isHandled = actionId == EditorInfo.IME_ACTION_DONE
                    if (isHandled) {
                        v.clearFocusAndHideKeyboard()
                    }
                    isHandled
                }
            }
        }
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is started. Each new form
        // snapshot rebinds the screen.
        viewModel
            .formState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                bindPaymentRule(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each pairing event is split into a form URL and HTML, which are loaded into the web
        // view.
        viewModel
            .cardPairEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (formUrl, html) -> loadHtmlData(formUrl, html) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The status URL is stored in pendingUrl before the HTML is loaded with no base URL. From
        // then on, isInterceptUrl intercepts only that exact URL.
        viewModel
            .paymentStatusEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (url, html) ->
                pendingUrl = url
                loadHtmlData(null, html)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Nulls are filtered out, so only a real linked card ID triggers the success path.
        viewModel
            .linkedCardIdState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Top-up v2 sources get no success text, so no snackbar is shown for them.
                val successText =
                    if (source.isFromTopupV2()) {
                        null
                    } else {
                        getString(R.string.dialog_wallet_card_capture_success_title)
                    }
                // These four sources show the snackbar when there is text. Any other source opens
                // the payment-method selection dialog with ADD_CARD_SUCCESS instead.
                if (selectPaymentMethodSource in
                    listOf(
                        PassThroughSource.DEFAULT,
                        PassThroughSource.PAYMENT_METHOD,
                        PassThroughSource.FAMILY_WALLET,
                        PassThroughSource.TOPUP_V2,
                    )
                ) {
                    successText?.let { requireActivity().showSnackbar(it, SnackbarType.SUCCESS) }
                } else {
                    navigationListener.showPaymentMethodSelectionDialog(selectPaymentMethodSource, AddEditCardStatus.ADD_CARD_SUCCESS)
                }
                // Whichever branch ran above, the parent always receives the new card ID before
                // this screen closes.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_update_card_success",
                    bundleOf("new_card_id" to it, "is_add_card" to true),
                )
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null error first clears the web view, then shows the error sheet or snackbar.
        viewModel
            .paymentUiState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                clearWebView()
                showBindError(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Reads the action from the current error state. An unknown or missing primary action
        // falls back to ADD_DIFFERENT_CARD, the same fallback whose label showBindError put on the
        // button.
        setDialogResultListener("request_key_error_primary_action") {
            val action =
                PaymentErrorAction.fromActionType(
                    viewModel.paymentUiState.value?.errorDetails?.errorAction?.primary,
                )
            handleErrorAction(action ?: PaymentErrorAction.ADD_DIFFERENT_CARD)
        }
        // A secondary action that does not map to a known PaymentErrorAction is ignored.
        setDialogResultListener("request_key_error_secondary_action") {
            val action =
                PaymentErrorAction.fromActionType(
                    viewModel.paymentUiState.value?.errorDetails?.errorAction?.secondary,
                )
            if (action != null) {
                handleErrorAction(action)
            }
        }
        // Closing the sheet without a button resets the view model's payment state.
        setDialogResultListener("request_key_error_dismiss_action") {
            viewModel.resetPaymentState()
        }
    }

    private fun handleErrorAction(action: PaymentErrorAction) {
        when (action) {
            // The help-centre actions open their webLink in a custom tab. Nothing happens when the
            // link is null.
            PaymentErrorAction.VISIT_HELP_CENTRE_LINK_CARD,
            PaymentErrorAction.VISIT_HELP_CENTRE_DECLINED_CARD,
            PaymentErrorAction.VISIT_HELP_CENTRE_TOPUP_WALLET_BALANCE,
            -> action.webLink?.let { url ->
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    url,
                )
            }
            PaymentErrorAction.CHAT_WITH_US -> navigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
            // Clears number, expiry and CVV but keeps the holder name, then focuses the number
            // field. Each setText fires that field's watcher, which pushes the empty value to the
            // view model.
            PaymentErrorAction.ADD_DIFFERENT_CARD -> {
                binding.cvv.setText("")
                binding.expiry.setText("")
                binding.cardNumber.apply { setText("") }.requestFocus()
            }
            else -> {}
        }
    }

    /**
     * Runs on every formState emission.
     */
    private fun bindPaymentRule(creditCard: AddCardRule) {
        with(binding) {
            creditCard.account?.let {
                // The view tag works as a one-time flag. The account name is filled in once, and
                // later emissions never overwrite what the user typed.
                if (cardName.tag != true) {
                    cardName.tag = true
                    cardName.setText(it.name)
                }
            }
            // The listener is replaced on each emission, so submit always checks the latest
            // snapshot held in creditCard.
            submitButton.setOnDebouncedClickListener {
                hideKeyboardFromFragment()
                root.clearFocus()

                if (validateAll(creditCard)) {
                    viewModel.addCard(creditCard.toCreditCard())
                }
            }
        }
    }

    /**
     * Replaces any existing focus listener on the field. The action runs on focus loss only when
     * the field has text or shouldCheckEmpty is false. Every caller here keeps the default, so
     * empty fields stay silent until submit.
     */
    private fun EditText.setFocusValidation(
        shouldCheckEmpty: Boolean = true,
        action: () -> Unit,
    ) {
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (text?.isNotEmpty() == true || !shouldCheckEmpty) {
                if (!hasFocus) action()
            }
        }
    }

    private fun showBindError(webError: PaymentWebError?) {
        // Closes any earlier error sheet first, so two sheets never stack.
        alertFragment?.dismiss()
        // A known error type supplies a localized title and message. Otherwise the server's
        // errorTitle and errorMessage are used.
        val cardError = BindCardError.fromErrorType(webError?.errorDetails?.errorType)
        val primaryAction =
            PaymentErrorAction
                .fromActionType(webError?.errorDetails?.errorAction?.primary)
                ?: PaymentErrorAction.ADD_DIFFERENT_CARD
        val secondaryAction = PaymentErrorAction.fromActionType(webError?.errorDetails?.errorAction?.secondary)
        val title =
            cardError?.getTitleString(requireContext())
                ?: webError?.errorDetails?.errorTitle
        val message =
            cardError?.getMessageString(requireContext())
                ?: webError?.errorDetails?.errorMessage
        // The sheet is shown only when both title and message are non-empty. Otherwise a snackbar
        // shows webError.errorMessage, or the generic message when that is null.
        if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
            alertFragment =
                AlertBottomSheetDialogFragment
                    .newAlertInstance(title, message)
                    .withIcon(R.drawable.ic_fail_faq)
                    .withHeaderType(HeaderType.CloseButton)
                    .withAutoDismiss(true)
                    .withNegativeButton(getString(primaryAction.getLabelResourceId()), "request_key_error_primary_action")
                    .withDismissRequestKey("request_key_error_dismiss_action")

            // A secondary button is added only when that action maps to a known value, and the
            // sheet then switches to the TEXT button layout.
            if (secondaryAction != null) {
                alertFragment
                    ?.withDialogLayout(ButtonLayout.TEXT)
                    ?.withPositiveButton(getString(secondaryAction.getLabelResourceId()), "request_key_error_secondary_action")
            }
            alertFragment?.show(childFragmentManager, "AlertBottomSheetDialogFragment")
        } else {
            requireActivity().showSnackbar(webError?.errorMessage ?: getString(R.string.generic_error_msg), SnackbarType.ERROR)
        }
    }

    /**
     * Returns true if all fields of the form are valid. False otherwise.
     */
    private fun validateAll(creditCard: AddCardRule): Boolean {
        // All four checks run instead of stopping at the first failure, so every invalid field
        // shows its error. Each failing check requests focus in turn, so the last one wins.
        // Example: name and expiry invalid leaves focus on expiry.
        var invalidCount = 0
        if (!validateCardholderName(creditCard)) invalidCount++
        if (!validateCvv(creditCard)) invalidCount++
        if (!validateExpiry(creditCard)) invalidCount++
        if (!validateCardNumber(creditCard)) invalidCount++
        return invalidCount == 0
    }

    /**
     * Returns true if creditCard cardholder name is valid. False otherwise.
     */
    private fun validateCardholderName(
        creditCard: AddCardRule,
        isRealTime: Boolean = false,
    ): Boolean {
        var valid = true
        binding.nameLayout.isErrorEnabled = false
        // With isRealTime false, a missing name also takes focus below.
        if (!creditCard.hasHolderName) {
            valid = false
            binding.nameLayout.error = getString(R.string.error_field_required)
        }

        if (!valid && !isRealTime) {
            binding.cardName.requestFocus()
        }
        return valid
    }

    /**
     * Returns true if creditCard CVV is valid. False otherwise.
     */
    private fun validateCvv(
        creditCard: AddCardRule,
        isRealTime: Boolean = false,
        autoFocusToNextInput: Boolean = true,
    ): Boolean {
        var valid = true
        binding.cvvLayout.isErrorEnabled = false
        // The "required" error appears only at submit. In real time an empty CVV falls through to
        // the length check. Example: leaving the field with "1" shows the invalid-CVV error.
        if (!creditCard.hasCvv && !isRealTime) {
            valid = false
            binding.cvvLayout.error = getString(R.string.error_field_required)
        } else if (!creditCard.hasValidCvvLength) {
            valid = false
            binding.cvvLayout.error = getString(R.string.error_card_cvv_invalid)
        }
        // Failures at submit take focus. A real-time success moves on to the holder name unless
        // autoFocusToNextInput is false.
        if (!valid && !isRealTime) {
            binding.cvv.requestFocus()
        } else if (valid && isRealTime && autoFocusToNextInput) {
            binding.cardName.requestFocus()
        }
        return valid
    }

    private fun validateExpiry(
        creditCard: AddCardRule,
        isRealTime: Boolean = false,
        autoFocusToNextInput: Boolean = true,
    ): Boolean {
        var valid = true
        binding.expiryLayout.isErrorEnabled = false
        // A missing date at submit reports "required". Any other case, including real-time checks,
        // is judged only by isExpiryValid.
        when {
            !creditCard.hasExpiryDate && !isRealTime -> {
                valid = false
                binding.expiryLayout.error = getString(R.string.error_field_required)
            }
            !creditCard.isExpiryValid -> {
                valid = false
                binding.expiryLayout.error = getString(R.string.error_card_expiry_date_mmyy)
            }
        }
        if (!valid && !isRealTime) {
            binding.expiry.requestFocus()
        } else if (valid && isRealTime && autoFocusToNextInput) {
            binding.cvv.requestFocus()
        }
        return valid
    }

    private fun validateCardNumber(
        creditCard: AddCardRule,
        isRealTime: Boolean = false,
        autoFocusToNextInput: Boolean = true,
    ): Boolean {
        var valid = true
        binding.numberLayout.isErrorEnabled = false
        // The branch order matters: an express card shows "not supported" before the length and
        // prefix checks can report it as invalid.
        when {
            !creditCard.hasCardNumber && !isRealTime -> {
                valid = false
                binding.numberLayout.error = getString(R.string.error_field_required)
            }

            creditCard.isExpressCard -> {
                valid = false
                binding.numberLayout.error = getString(R.string.error_card_not_supported)
            }

            !creditCard.hasFullLengthNumber || !creditCard.hasValidPrefix -> {
                valid = false
                binding.numberLayout.error = getString(R.string.error_card_number_invalid)
            }

            // A Visa or Mastercard number that fails isValidCard is reported as invalid. Any other
            // card type is reported as not supported.
            !creditCard.isValidCard -> {
                valid = false
                binding.numberLayout.error =
                    if (creditCard.isVisaOrMastercard) {
                        getString(R.string.error_card_number_invalid)
                    } else {
                        getString(R.string.error_card_not_supported)
                    }
            }
        }
        if (!valid && !isRealTime) {
            binding.cardNumber.requestFocus()
        } else if (valid && isRealTime && autoFocusToNextInput) {
            // A real-time success moves focus on to the expiry field.
            binding.expiry.requestFocus()
        }
        return valid
    }

    /**
     * Pops the top entry of the activity's back stack first. It then looks in the main nav host's
     * child fragments for the expired-card sheet and, if present, dismisses it even after state is
     * saved.
     */
    private fun dismissCardExpiredDialog() {
        requireActivity().supportFragmentManager.popBackStackImmediate()
        val paymentDetailsFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
        val dialogFragment =
            paymentDetailsFragment
                ?.childFragmentManager
                ?.findFragmentByTag("CardExpiredDialogFragment")

        (dialogFragment as CardExpiredBottomSheetDialogFragment?)?.dismissAllowingStateLoss()
    }

    /**
     * Lets the parent listening on this key show the failure with the given message.
     */
    private fun sendUpdateCardFailed(errorMessage: String) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_update_card_failed",
            bundleOf(
                "is_add_card" to true,
                "error_message" to errorMessage,
            ),
        )
    }

    private fun dismiss() {
        // popBackStackImmediate throws IllegalStateException once state is saved, so dismissal is
        // skipped then. Any IllegalStateException still thrown is logged instead of crashing.
        if (!requireActivity().supportFragmentManager.isStateSaved) {
            try {
                when (selectPaymentMethodSource) {
                    // For the payment-method source, closing also dismisses the expired-card sheet
                    // left under this screen.
                    PassThroughSource.PAYMENT_METHOD -> dismissCardExpiredDialog()
                    else -> requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            } catch (e: IllegalStateException) {
                CrashReporter.logException(e)
            }
        }
    }
}
