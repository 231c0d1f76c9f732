/*
 * Shows a bottom sheet where the user types a free-text reason for voiding a parking session,
 * checks it, and asks SelfVoidedViewModel to void the session with that reason. On success, the
 * sessionVoided flow sends a snackbar result through the activity's fragment manager and pops the
 * back stack. On failure, the selfVoidedError flow records a failure action and dismisses the
 * sheet. Each dismissal of the sheet runs onDismiss, which reads pendingResult to choose what the
 * parent gets: a request to reopen the reason picker, a failure report, or nothing.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetEditSelfVoidedReasonBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import ui.focusWithDelay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.Session

class EditSelfVoidedReasonBottomSheetFragment : BaseBottomSheetDialogFragment() {

    // region ViewModels
    private val viewModel: SelfVoidedViewModel by viewModels()
    /**
     * Required. newInstance must set it before the sheet is shown, because its id, plate number
     * and location name feed the void call and every result bundle.
     */
    private var session: Session by argument()
    /**
     * Optional earlier reason to place in the field, expected without the "Other reason: " prefix.
     */
    private var prefilledReason: String? by nullableArgument()
    // endregion

    companion object {
        fun newInstance(
            session: Session,
            prefilledReason: String? = null,
        ): EditSelfVoidedReasonBottomSheetFragment {
            return EditSelfVoidedReasonBottomSheetFragment().apply {
                this.session = session
                this.prefilledReason = prefilledReason
            }
        }

        // Undoes the prefix added on submit: removes a leading "Other reason: ", trims the rest,
        // and returns null for null or blank input. For example, "Other reason:  late gate " gives
        // "late gate", and "Other reason: " gives null.
        fun stripReasonPrefix(reason: String?): String? {
            return reason
                ?.removePrefix("Other reason: ")
                ?.trim()
                ?.takeIf { it.isNotBlank() }
        }
    }

    // region Views
    private val binding by viewBinding(BottomSheetEditSelfVoidedReasonBinding::bind) {
        contentView
    }
    /**
     * Read from the field on every access, so the submit handler sees the text as it is at click
     * time.
     */
    private val inputText: String get() = binding.inputEdit.text.toString()
    // endregion

    override val headerType: HeaderType = HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON
    override val contentLayoutId: Int = R.layout.form_binding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.off_street_parking_self_void_bottom_sheet_title))
        // Setting CloseOnly before dismiss makes onDismiss send no result.
        setOnCloseClickListener {
            pendingResult = DismissAction.CloseOnly
            dismiss()
        }

        setupInput()
        setupSubmitButton()

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // collection ends with the view.
        viewModel.sessionVoided
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The success result goes to the activity's fragment manager, while the other
                // results go to parentFragmentManager.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "off_street_parking_request_key_show_snackbar",
                    bundleOf(
                        "off_street_parking_bundle_key_plate_number" to session.plateNumber,
                        "off_street_parking_bundle_key_parking_location" to session.locationName,
                    ),
                )
                requireActivity().supportFragmentManager.popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selfVoidedError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selfVoidedInfo ->
                pendingResult = DismissAction.ShowFailedFragment(selfVoidedInfo)
                // pendingResult is set first because onDismiss reads it. The state-loss variant
                // lets the dismiss run even after the state has been saved.
                dismissAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Decides which result onDismiss sends. It is changed only just before this class starts a
     * dismissal itself.
     */
    private sealed class DismissAction {
        data object ShowSelectReasonSheet : DismissAction()
        data class ShowFailedFragment(val selfVoidedInfo: SelfVoidedInfo) : DismissAction()
        data object CloseOnly : DismissAction()
    }

    /**
     * The default covers any dismissal that leaves it unchanged, such as one not started by the
     * close button or the error flow; that case asks the parent to show the reason picker again.
     */
    private var pendingResult: DismissAction = DismissAction.ShowSelectReasonSheet

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when (val action = pendingResult) {
            is DismissAction.ShowSelectReasonSheet -> {
                parentFragmentManager.setFragmentResult(
                    "request_key_show_select_reason_sheet",
                    Bundle.EMPTY,
                )
            }
            is DismissAction.ShowFailedFragment -> {
                // The failure bundle pairs the view model's error info with this session's plate
                // and location.
                parentFragmentManager.setFragmentResult(
                    "off_street_parking_request_key_self_voided_failure",
                    bundleOf(
                        "off_street_parking_bundle_key_session_info" to SessionInfo(
                            selfVoidedInfo = action.selfVoidedInfo,
                            plateNumber = session.plateNumber,
                            locationName = session.locationName,
                        ),
                    ),
                )
            }
            is DismissAction.CloseOnly -> Unit
        }
    }

    private fun setupInput() {
        binding.inputLayout.helperText = getString(
            R.string.off_street_parking_self_void_input_helper,
            "$MaxCharLength",
        )

        binding.inputEdit.apply {
            requestFocus()
            focusWithDelay()
            // LengthFilter caps the text at MaxCharLength (250) characters. Because it is set
            // before setText, a longer prefill is cut to 250 as well.
            filters = arrayOf(InputFilter.LengthFilter(MaxCharLength))
            prefilledReason?.let { prefill ->
                setText(prefill)
                setSelection(prefill.length)
                // The watcher is added only after this point, so prefilling does not fire it, and
                // the button state has to be set here by hand.
                binding.actionButton.isEnabled = prefill.trim().isNotBlank()
            }
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString() ?: ""
                        // The button stays disabled while the text is empty or only whitespace,
                        // e.g. "   ".
                        binding.actionButton.isEnabled = text.trim().isNotBlank()
                        // The raw length, spaces included, is what is compared with the 250 limit.
                        updateCharCount(s?.length ?: 0)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                },
            )
        }
    }

    private fun setupSubmitButton() {
        binding.actionButton.setOnDebouncedClickListener {
            when (validate(inputText)) {
                is ValidationResult.Valid -> {
                    // The trimmed text gets the fixed prefix, e.g. "  gate stuck " is sent as
                    // "Other reason: gate stuck". stripReasonPrefix reverses this.
                    val fullReason = "Other reason: ${inputText.trim()}"
                    // A session without an id throws here.
                    viewModel.voidSession(session.id!!, fullReason)
                }
                is ValidationResult.Invalid -> {
                    // Every Invalid result shows this same message.
                    binding.inputLayout.error =
                        getString(R.string.off_street_parking_self_void_failed_reason_error_2)
                }
            }
        }
    }

    private fun updateCharCount(currentLength: Int) {
        // At exactly 250 characters the layout shows the length error. Any other length restores
        // the helper text. The filter stops the text from going past 250.
        if (currentLength == MaxCharLength) {
            binding.inputLayout.error =
                getString(R.string.off_street_parking_self_void_reason_length_error)
        } else {
            binding.inputLayout.helperText = getString(
                R.string.off_street_parking_self_void_input_helper,
                "$MaxCharLength",
            )
        }
    }

    private fun validateBlankInput(text: String): ValidationResult.Invalid? {
        if (text.isBlank()) return ValidationResult.Invalid()
        return null
    }

    private fun validateNotRepeatingCharacters(text: String): ValidationResult.Invalid? {
        // Spaces are removed and letters lowercased before the check, so "Aa a" becomes "aaa" and
        // is rejected, and so is a single character such as "x".
        val strippedInput = text.replace(" ", "").lowercase()
        val isRepeatingChars =
            strippedInput.isNotEmpty() && strippedInput.all { char ->
                char == strippedInput.last()
            }
        if (isRepeatingChars) return ValidationResult.Invalid()
        return null
    }

    private fun validateOnlyEmojis(text: String): ValidationResult.Invalid? {
        val stripped = text.replace(" ", "")
        val emojis = extractEmojis(text).joinToString("")
        // The two strings are equal only when every non-space character belongs to an emoji match,
        // e.g. two emoji separated by a space. Blank text never reaches this check because
        // validateBlankInput runs first.
        if (stripped == emojis) return ValidationResult.Invalid()
        return null
    }

    private fun validate(text: String): ValidationResult {
        val trimmed = text.trim()

        // Each validator gets the trimmed text in this order. The first non-null Invalid is
        // returned and the remaining validators are skipped.
        val invalidResult = listOf(
            ::validateBlankInput,
            ::validateOnlyEmojis,
            ::validateNotRepeatingCharacters,
        ).firstNotNullOfOrNull { validator ->
            validator(trimmed)
        }

        return invalidResult ?: ValidationResult.Valid
    }

    private sealed class ValidationResult {
        data class Invalid(val errorMessage: String? = null) : ValidationResult()

        data object Valid : ValidationResult()
    }

    private fun extractEmojis(text: String): List<String> {
        // findAll returns non-overlapping matches from left to right, and validateOnlyEmojis joins
        // them in that order.
        return EmojiRegex.findAll(text).map { it.value }.toList()
    }
}

/**
 * This single limit drives the input filter, the helper text and the check in updateCharCount.
 */
private const val MaxCharLength = 250
// Emoji detection
private val EmojiRegex =
    Regex(
        "[\uD83D\uDE00-\uD83D\uDE4F]|" +
            "[\uD83C\uDF00-\uD83D\uDDFF]|" +
            "[\uD83D\uDE80-\uD83D\uDEFF]|" +
            "[\uD83E\uDD00-\uD83E\uDDFF]|" +
            "[\uD83E\uDE70-\uD83E\uDEFF]|" +
            "[\u2600-\u26FF]|" +
            "[\u2700-\u27BF]|" +
            "[\uD83C\uDD00-\uD83C\uDDFF]|" +
            "[\u2300-\u23FF]|" +
            "[\u25A0-\u25FF]|" +
            "[\uFE00-\uFE0F]|" +
            "\u200D",
    )
