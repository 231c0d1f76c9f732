/*
 * Shows a stored payment card and asks the user to re-enter its number, expiry and CVV, then
 * submits them through the web payment flow to revalidate the card; a header menu offers removing
 * the card instead. The stored card comes in as an argument, and the validators check the entered
 * details against it. Text watchers push each field into AddCardViewModel and show errors while
 * typing. The submit button runs full validation before calling addCard. Flows from the view model
 * drive the WebView pages, success, deletion and failure, and every exit goes through dismiss,
 * which posts an "exit_action" result before popping the fragment.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.databinding.FragmentRevalidateCardBinding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddCardRule
import com.alsaria.zap.payments.addcard.AddCardViewModel
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.getErrorOrDefault
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import ui.clearFocusAndHideKeyboard
import extensions.hideKeyboardFromFragment
import extensions.launchWhenResumed
import app.ui.showSnackbar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener

class RevalidateCreditCardFragment : PaymentWebFragment(R.layout.fragment_revalidate_card) {

    private val binding by viewBinding(FragmentRevalidateCardBinding::bind)
    override val viewModel by viewModels<AddCardViewModel>()

    /**
     * Falls back to REVALIDATE_CARD when no source was passed; it is the source reported in every
     * card analytics event below.
     */
    private var source by argument(defaultValue = AddCreditCardSource.REVALIDATE_CARD)
    /**
     * cardId and isPrimaryCard are not supplied by callers: onCreate copies them from creditCard.
     */
    private var cardId by nullableArgument<String>()
    private var isPrimaryCard by argument<Boolean>()
    /**
     * The stored card that entered details must match; it has no default, so every route must set
     * it.
     */
    private var creditCard: PaymentMethod by argument()
    /**
     * Controls both success snackbars, the one after removal and the one after a successful
     * revalidation.
     */
    private var isShowSnackbar by argument(defaultValue = false)

    /**
     * The menu listener in onCreate compares against this instance, so only this option triggers
     * removal; choosing cancelOption does nothing.
     */
    private val removeOption = BottomSheetMenuContent.Resource(R.string.remove, true)
    private val cancelOption = BottomSheetMenuContent.Resource(R.string.cancel, false)
    private val menuOptions = listOf(removeOption, cancelOption)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so these arguments always follow the
        // current creditCard.
        cardId = creditCard.id
        isPrimaryCard = creditCard.isDefault
        // The card form's view model reads the source from the arguments, which the top-up
        // method sheet's route leaves without one: the default goes in.
        source = source

        setMenuResultListener { option, _ ->
            if (option == removeOption) {
                showRemoveCardConfirmation()
            }
        }
    }

    private fun showRemoveCardConfirmation() {
        // The negative button carries the key "remove_card_action", which must match the key in
        // the setDialogResultListener call in observeViewModel, or confirming does nothing.
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                getString(R.string.dialog_gp_remove_card_title),
                getString(R.string.dialog_gp_remove_card_description),
            )
            .withDestructive(true)
            .withNegativeButton(
                getString(R.string.dialog_gp_remove_card_button),
                "remove_card_action"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputs()
        observeViewModel()
        // Back press calls remove() and then dismiss(), so the caller still gets the "exit_action"
        // result.
        onBackPressed {
            remove()
            dismiss()
        }
    }

    private fun observeViewModel() {
        // Each form state emission rebinds the submit click listener, so a click always validates
        // the latest AddCardRule.
        viewModel.formState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindSubmitButton(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cardPairEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (url, body) -> loadHtmlData(url, body) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pending URL is stored before the page loads, so isInterceptUrl recognises the
        // navigation to it; the body is loaded with a null base URL.
        viewModel.paymentStatusEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (url, body) ->
                setPendingUrl(url)
                loadHtmlData(null, body)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null linked card id means success; dismiss then reports
        // "bundle_key_is_update_success" as true because it reads this same state.
        viewModel.linkedCardIdState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                analyticManager.trackEventModel(CardEvent.SubmitCardRevalidate(true))
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setDialogResultListener("remove_card_action") {
            // Deletion runs only once the fragment is resumed, since the dialog result can arrive
            // while it is not.
            launchWhenResumed { viewModel.deleteCard(creditCard.id, true) }
        }

        viewModel.deleteEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The removal result is set before dismiss, so the caller receives
                // "remove_card_success_action" and then "exit_action"; the latter's success flag
                // is false unless a card id had already been linked.
                setFragmentResult(
                    "remove_card_success_action",
                    bundleOf("bundle_key_card" to creditCard)
                )
                if (isShowSnackbar) {
                    requireActivity().showSnackbar(getString(R.string.zap_gp_remove_card_success), SnackbarType.SUCCESS)
                }
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paymentUiState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Any non-null payment UI state is handled as a failed revalidation: it is logged,
                // the WebView is cleared, and an error snackbar appears only when a message is
                // present.
                analyticManager.trackEventModel(CardEvent.SubmitCardRevalidate(false))
                clearWebView()
                it.errorMessage?.let { message ->
                    requireActivity().showSnackbar(message, SnackbarType.ERROR)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupInputs() = with(binding) {
        headerView.setNavigationOnClickListener {
            hideKeyboardFromFragment()
            dismiss()
        }
        headerView.setIconButtonClickListener {
            MenuBottomSheetDialogFragment.newInstance()
                .withItems(menuOptions)
                .show(childFragmentManager, "MenuBottomSheetDialogFragment")
        }
        cardLastFourText.text = creditCard.cardLastFour.orEmpty()
        cardBrandIcon.setImageDrawable(
            if (creditCard.isVisa()) {
                // Only two brand icons exist here: every card that is not Visa shows the
                // Mastercard icon.
                ResourcesCompat.getDrawable(cardBrandIcon.resources, R.drawable.ic_visa, null)
            } else {
                ResourcesCompat.getDrawable(cardBrandIcon.resources, R.drawable.ic_mastercard, null)
            }
        )
        cardNumberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val cardNumber = s.toString()
                viewModel.setCardNumber(cardNumber)

                // While fewer than 16 characters are typed, errors stay hidden, unless the view
                // model already flags an express card, which is reported right away. At 16 or
                // more, validation runs in real-time mode with auto-next, so a valid number moves
                // focus to the expiry. formState.value is read right after setCardNumber, so this
                // relies on the state already holding the new number.
                if (cardNumber.length < 16 && !viewModel.formState.value.isExpressCard) {
                    cardNumberLayout.isErrorEnabled = false
                } else {
                    validateCardNumber(viewModel.formState.value, true, true)
                }

                // The expected CVV length depends on the card number entered so far
                cvvInput.filters = arrayOf(InputFilter.LengthFilter(cardNumberInput.estimatedCvvLength))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        editExpirationDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val expiry = s.toString()
                viewModel.setCardExpiryDate(expiry)

                if (expiry.length < 4) {
                    expiryLayout.isErrorEnabled = false
                } else {
                    // In real-time mode validateExpiry never moves focus, so focus goes to the CVV
                    // once four characters are typed, even when the expiry is wrong.
                    validateExpiry(viewModel.formState.value, true)
                    cvvInput.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        cvvInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val cvvNumber = s.toString()
                viewModel.setCvv(cvvNumber)

                // Errors stay hidden until at least three digits are entered; the length filter
                // set on the card number watcher caps the upper end.
                if (cvvNumber.length < 3) {
                    cvvLayout.isErrorEnabled = false
                } else {
                    validateCvv(viewModel.formState.value, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        cvvInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocusAndHideKeyboard()
                true
            } else {
                false
            }
        }

        return@with
    }

    private fun bindSubmitButton(rule: AddCardRule) = with(binding) {
        // The rule is captured when the listener is bound; observeViewModel rebinds it on each
        // form state change, so it is never stale.
        submitButton.setOnDebouncedClickListener {
            hideKeyboardFromFragment()
            root.clearFocus()

            // addCard is called only when all three fields pass; otherwise the validators have
            // already shown errors and moved focus.
            if (isFormValid(rule)) {
                viewModel.addCard(rule.toCreditCard())
            }
        }
    }

    override fun onPageStartedLoad(webView: WebView, url: String) {
        super.onPageStartedLoad(webView, url)
        analyticManager.trackEventModel(PaymentEvent.AddCreditCardProcessing(source, url))
    }

    /**
     * Two-pane mode follows the view model's card encryption flag.
     */
    override fun isTwoPane(): Boolean = viewModel.isCardEncryptionEnabled

    /**
     * HTML from intercepted URLs goes to the view model, which decides the outcome and emits on
     * the flows observed above.
     */
    override fun onInterceptedHtml(url: String, html: String) {
        viewModel.handlePay88ResponseUrl(url, html)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?, url: String?) {
        analyticManager.trackEventModel(
            PaymentEvent.AddCreditCardFailure(
                source,
                errorMessage,
                errorCode.toString(),
                url,
            )
        )
    }

    override fun isInterceptUrl(url: String): Boolean {
        // Intercepts the URL stored from the last payment status event, and any URL containing
        // "tokenization/redirect".
        return url == getPendingUrl() || url.contains("tokenization/redirect")
    }

    override fun showErrorMessage(errorMessage: String?) {
        analyticManager.trackEventModel(
            PaymentEvent.AddCreditCardFailure(source, errorMessage.orEmpty())
        )
        // Analytics records the raw message, but the user always sees the context's default error
        // text instead.
        super.showErrorMessage(requireContext().getErrorOrDefault())
    }

    private fun validateCardNumber(
        rule: AddCardRule,
        showRealTimeValidation: Boolean = false,
        isAutoNext: Boolean = false,
    ): Boolean = with(binding) {
        cardNumberLayout.isErrorEnabled = false
        var isCardNumberValid = true

        // Counts as the same card when either the first six or the first eight digits match, and
        // the last four match too. Example: stored prefix 411111, last four 1234; an entry with
        // that prefix ending 1234 matches, while one ending 9999 gets "number incorrect" even if
        // it is a valid card number.
        val isSameCard = (rule.firstSixDigits == creditCard.firstSixDigits ||
            rule.firstEightDigits == creditCard.firstEightDigits) && rule.lastFourDigits == creditCard.cardLastFour
        val isValid = when {
            // A missing number is reported only on submit; while typing the field just stays
            // without error.
            !rule.hasCardNumber && !showRealTimeValidation -> {
                cardNumberLayout.error = getString(R.string.warning_card_field_missing)
                false
            }

            rule.isExpressCard -> {
                cardNumberLayout.error = getString(R.string.card_cant_be_express)
                false
            }

            // A full-length number is checked for validity only when it matches the stored card,
            // or when the stored card has no details to compare. An invalid one gets the
            // incorrect-number error if it is Visa or Mastercard, otherwise the express-card
            // message.
            rule.hasFullLengthNumber && (isSameCard || !creditCard.hasCardDetails()) -> {
                if (rule.isValidCard) {
                    true
                } else {
                    cardNumberLayout.error = if (rule.isVisaOrMastercard) {
                        getString(R.string.add_card_number_incorrect)
                    } else {
                        getString(R.string.card_cant_be_express)
                    }
                    false
                }
            }

            else -> {
                // On submit this also catches a partial number, because hasFullLengthNumber is
                // false for it.
                cardNumberLayout.error = getString(R.string.add_card_number_incorrect)
                false
            }
        }

        if (!isValid) {
            // Focus is taken only on submit, so typing in another field is never interrupted.
            if (!showRealTimeValidation) cardNumberInput.requestFocus()
            isCardNumberValid = false
        }

        if (isValid && showRealTimeValidation && isAutoNext) {
            editExpirationDate.requestFocus()
        }

        isCardNumberValid
    }

    private fun validateCvv(rule: AddCardRule, showRealTimeValidation: Boolean = false): Boolean = with(binding) {
        cvvLayout.isErrorEnabled = false
        var isValid = true

        val isCvvValid = when {
            !rule.hasCvv && !showRealTimeValidation -> {
                cvvLayout.error = getString(R.string.warning_card_field_missing)
                false
            }

            // Any CVV whose length fails hasValidCvvLength gets the incorrect-CVV error, in
            // real-time mode as well as on submit.
            !rule.hasValidCvvLength -> {
                cvvLayout.error = getString(R.string.add_card_cvv_incorrect)
                false
            }

            else -> true
        }

        if (!isCvvValid) {
            isValid = false
            if (!showRealTimeValidation) cvvInput.requestFocus()
        }

        isValid
    }

    private fun validateExpiry(rule: AddCardRule, showRealTimeValidation: Boolean = false): Boolean = with(binding) {
        expiryLayout.isErrorEnabled = false
        var isValid = true

        val expiry = creditCard.expiryDate
        // The entered expiry, after getFormattedExpiry, must equal the stored expiry. A valid date
        // that differs from it gets the same incorrect-expiry error as an invalid one.
        val matchedExpiry = expiry == rule.getFormattedExpiry()
        val isExpiryValid = when {
            !rule.hasExpiryDate && !showRealTimeValidation -> {
                expiryLayout.error = getString(R.string.warning_card_field_missing)
                false
            }

            !rule.isExpiryValid || !matchedExpiry -> {
                expiryLayout.error = getString(R.string.add_card_expiry_incorrect)
                false
            }

            else -> true
        }

        if (!isExpiryValid) {
            isValid = false
            if (!showRealTimeValidation) editExpirationDate.requestFocus()
        }

        isValid
    }

    private fun isFormValid(rule: AddCardRule): Boolean {
        // arrayOf evaluates all three validators, so every field shows its error at once. Each
        // failing field requests focus in turn (CVV, then expiry, then number), so the last
        // request wins: with a bad expiry and a bad number, focus lands on the number.
        val isFormValid = arrayOf(
            validateCvv(rule),
            validateExpiry(rule),
            validateCardNumber(rule)
        ).filterNot { it }.isEmpty()

        return isFormValid
    }

    private fun dismiss() {
        // Once the activity's fragment manager has saved its state, nothing is posted or popped,
        // since back stack changes are not allowed then.
        if (requireActivity().supportFragmentManager.isStateSaved) return

        // True only when a linked card id has arrived, so every other exit (back, close, removal,
        // failure) reports false.
        val result = viewModel.linkedCardIdState.value != null

        try {
            setFragmentResult(
                "exit_action",
                bundleOf(
                    "bundle_key_card" to creditCard,
                    "bundle_key_is_update_success" to result
                )
            )
            findNavController().popBackStack()
        } catch (e: IllegalStateException) {
            requireActivity().supportFragmentManager.popBackStack(
                RevalidateCreditCardFragment::class.java.canonicalName, POP_BACK_STACK_INCLUSIVE
            )
        }
        // The success snackbar is shown only after a successful revalidation, and only when the
        // caller asked for it.
        if (isShowSnackbar && result) {
            requireActivity().showSnackbar(getString(R.string.zap_gp_revalidate_card_success), SnackbarType.SUCCESS)
        }
    }

    companion object {
        /**
         * Sets only the card, snackbar flag and source; cardId and isPrimaryCard are derived from
         * the card in onCreate.
         */
        fun newInstance(
            creditCard: PaymentMethod,
            isShowSnackbar: Boolean = false,
            source: AddCreditCardSource = AddCreditCardSource.REVALIDATE_CARD
        ) = RevalidateCreditCardFragment().apply {
            this.creditCard = creditCard
            this.isShowSnackbar = isShowSnackbar
            this.source = source
        }
    }
}
