/*
 * Bottom sheet for editing a payment reference, prefilled from the optional reference argument.
 * Input is limited by a character filter and a 40-character cap, and the submit button is enabled
 * only while the field holds text. The submit button or the keyboard's Done action publishes the
 * text as the "add_action" fragment result under "key_reference", then closes the sheet.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import extensions.focusAndShowKeyboard
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetEditReferenceBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener

class EditReferenceBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding: BottomSheetEditReferenceBinding by viewBinding(BottomSheetEditReferenceBinding::bind) {
        contentView
    }

    override val contentLayoutId = R.layout.bottom_sheet_edit_reference

    override val headerType = HeaderType.CLOSE_BUTTON

    private var reference: String? by nullableArgument()

    // Discards typed or pasted text flagged by the disallowed-character pattern
    private val referenceFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null && Regex("[^a-zA-Z0-9+ ]+").containsMatchIn(source)) "" else null
    }

    /**
     * Sends the field text as it stands, with no trimming. The fragment result is set before
     * dismiss() is called.
     */
    private fun submitReference() {
        binding.inputField.text.toString()
            .let { result -> setFragmentResult("add_action", bundleOf(
                "key_reference" to result
            )) }

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no reference argument, the field starts empty and the button keeps its
        // layout-defined state until the first edit.
        reference?.let { reference ->
            binding.inputField.setText(reference)
            binding.submitButton.isEnabled = reference.isNotEmpty()
        }

        binding.inputField.run {
            requestFocus()
            focusAndShowKeyboard()
            // The filters are installed after the prefill, so the prefilled text is not checked by
            // them. Later input goes through the character check first, then the 40-character cap.
            // An insertion with any disallowed character is dropped whole: pasting "ab#c" inserts
            // nothing.
            filters = arrayOf(referenceFilter, InputFilter.LengthFilter(40))

            // Returning true consumes the Done action. Any other IME action returns false and is
            // left to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitReference()
                    true
                } else {
                    false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on every edit, so clearing the field disables submit again.
                    binding.submitButton.isEnabled = !s.isNullOrEmpty()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        binding.submitButton.setOnDebouncedClickListener {
            submitReference()
        }
    }

    companion object
}
