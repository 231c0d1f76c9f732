/*
 * Takes a reason either from radioOption2 to radioOption4 or from text typed while radioOption1 is
 * checked, and passes it to showActivationScreen when the slide control completes. setupViews
 * wires the radio group, the text watcher and the slide listener, and onViewCreated calls it after
 * the toolbar and back handling are set. The typed text is checked on every edit, and the chosen
 * reason is checked again on slide completion by the view model's validateReason. Both checks use
 * the same blank and 500-character rules. The status string from validateReason decides between
 * navigating and showing an error.
 */
package com.alsaria.zap.settings.security.lockaccount.reason

import theme.resolveColor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentLockAccountReasonBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.ncorti.slidetoact.SlideToActView
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding

class LockAccountReasonFragment : BaseScreenFragment(R.layout.fragment_lock_account_reason),
    SlideToActView.OnSlideCompleteListener {

    private val binding by viewBinding(FragmentLockAccountReasonBinding::bind)

    override val viewModel by viewModels<LockAccountReasonViewModel>()

    /**
     * Checks radioOption3, radioOption4 and radioOption2 in that order and returns the label of
     * the checked one. radioOption1, or no checked option, falls through to the typed text, so
     * radioOption1 with "abc" typed gives "abc".
     */
    private fun getSelectedReason(): String {
        return when {
            binding.radioOption3.isChecked -> binding.radioOption3.text.toString()
            binding.radioOption4.isChecked -> binding.radioOption4.text.toString()
            binding.radioOption2.isChecked -> binding.radioOption2.text.toString()
            else -> binding.editOtherReason.text.toString()
        }
    }

    /**
     * Any one of the four options counts and the typed text is not read here. radioOption1 with an
     * empty field still returns true, and validateReason catches the empty text later.
     */
    private fun hasReasonSelected(): Boolean {
        return binding.radioOption1.isChecked ||
                binding.radioOption2.isChecked ||
                binding.radioOption3.isChecked ||
                binding.radioOption4.isChecked
    }

    /**
     * One text view shows both the errors and the non-error validation message. Only its colour
     * changes, between the theme attributes colorError and CushiPrimary.
     */
    private fun showMessage(message: String, isError: Boolean) {
        val colorAttr = if (isError) R.attr.colorError else R.attr.CushiPrimary
        binding.textErrorDescription.setTextColor(binding.textErrorDescription.resolveColor(colorAttr))
        binding.textErrorDescription.text = message
    }

    private fun setupViews() = with(binding) {
        // The text field and the message view are shown only while radioOption1 is checked. Any
        // other choice hides both but does not clear their text.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            editOtherReason.isVisible = radioOption1.id == checkedId
            textErrorDescription.isVisible = radioOption1.id == checkedId
        }
        editOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Runs on every edit with the same rules as validateReason. Blank text gives the empty
            // error, and 500 or more characters give the length error, so 499 passes and 500
            // fails. Anything else shows the validation message in the normal colour.
            override fun afterTextChanged(editable: Editable) {
                val inputText = editable.toString()

                when {
                    inputText.isBlank() -> {
                        val string = getString(R.string.settings_lock_account_reason_error_empty)
                        showMessage(string, true)
                    }
                    inputText.length >= 500 -> {
                        val string = getString(R.string.settings_lock_account_reason_error_message_length)
                        showMessage(string, true)
                    }
                    else -> {
                        val string = getString(R.string.settings_lock_account_reason_validation)
                        showMessage(string, false)
                    }
                }
            }
        })
        // The fragment itself handles slide completion in onSlideComplete.
        slideToAct.onSlideCompleteListener = this@LockAccountReasonFragment
    }

    override fun onSlideComplete(view: SlideToActView) {
        // Returns the slider to its start so the user can slide again after an error.
        view.resetSlider()
        val reason = getSelectedReason()
        val hasReasonSelected = hasReasonSelected()
        if (hasReasonSelected) {
            // The codes are matched as literal strings, so they must stay identical to the ones
            // validateReason returns.
            when (viewModel.validateReason(reason)) {
                "LOCK_ACCOUNT_REASON_VALID" -> navigationListener.navigator.showActivationScreen(reason)
                "LOCK_ACCOUNT_REASON_MAX_MESSAGE_LENGTH_ERROR" -> {
                    val string = getString(R.string.settings_lock_account_reason_error_message_length)
                    showMessage(string, true)
                }
                "LOCK_ACCOUNT_REASON_EMPTY_INPUT" -> {
                    val string = getString(R.string.settings_lock_account_reason_error_empty)
                    showMessage(string, true)
                }
            }
        } else {
            // Reached when no radio option is checked, and in that case the reason text is not
            // validated.
            showErrorMessage(getString(R.string.settings_lock_account_reason_no_option_selected_error))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.settings_lock_account_subtitle))
        onBackPressed {
            // Drop this callback and let the dispatcher handle the back press as usual
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setupViews()
    }

    companion object {
        fun newInstance() = LockAccountReasonFragment()
    }
}
