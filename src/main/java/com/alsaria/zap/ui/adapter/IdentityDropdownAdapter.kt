package com.alsaria.zap.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.ArrayAdapter
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.ui.CardNumberFormatTextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * The identity-document dropdown of the account and loyalty forms. It holds the identity types and
 * the rule of each (the accepted pattern and the length range of its number) that the view models
 * build their options from.
 *
 * As a dropdown it sits on an identity-number field: tapping the field's layout opens the list of
 * [options] (one per identity type, in the order of the account's identity types: IC, old IC,
 * passport); the chosen type names the field and sets the rule its number is checked against.
 * The loyalty activation form builds it through the secondary constructor.
 */
class IdentityDropdownAdapter(
    private val allowInput: Boolean,
    private val dropdownView: TextView,
    private val dropdownInputLayout: TextInputLayout,
    private val options: Array<String>,
    private val onToggleDropdown: (Boolean) -> Unit = {},
    private val onIdentitySelected: (Int) -> Unit = {},
    private val onGroupTypeChanged: (CardUtils.FormatGroup.GroupType) -> Unit = {},
    private val onDone: (Boolean) -> Unit = {},
) {

    constructor(
        isEnabled: Boolean,
        input: TextView,
        layout: TextInputLayout,
        formats: Array<String>,
        onDone: (Boolean) -> Unit,
        onChooseType: (Int) -> Unit,
        onTypeSet: () -> Unit,
    ) : this(
        allowInput = isEnabled,
        dropdownView = input,
        dropdownInputLayout = layout,
        options = formats,
        onIdentitySelected = onChooseType,
        onGroupTypeChanged = { onTypeSet() },
        onDone = onDone,
    )

    private var selectedIndex = 0

    private val icWatcher = CardNumberFormatTextWatcher(
        dropdownView,
        CardUtils.GROUPS_NRIC_FORMAT,
        onFormatValidationError = { onGroupTypeChanged(it) },
    ).apply { setMaxLength(RULES[0].maxLength) }

    private val doneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            onDone(isInputValid())
        }
    }

    init {
        dropdownView.isEnabled = allowInput
        dropdownView.addTextChangedListener(doneWatcher)
        dropdownInputLayout.setOnClickListener { showDropdown() }
        dropdownInputLayout.setStartIconOnClickListener { showDropdown() }
        applyType(selectedIndex)
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelection(index: Int, number: String) = selectIdentity(index, number)

    fun selectIdentity(index: Int, number: String?) {
        applyType(index)
        dropdownView.text = number.orEmpty()
    }

    /** The number is valid when it matches the selected type's rule. */
    fun isInputValid(): Boolean {
        val rule = RULES.getOrElse(selectedIndex) { RULES[0] }
        return rule.regex.matches(dropdownView.text.toString())
    }

    private fun showDropdown() {
        if (!allowInput) return
        val popup = ListPopupWindow(dropdownView.context)
        popup.anchorView = dropdownInputLayout
        popup.setAdapter(ArrayAdapter(dropdownView.context, android.R.layout.simple_list_item_1, options))
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            if (position != selectedIndex) {
                selectIdentity(position, "")
            }
            onIdentitySelected(position)
        }
        popup.setOnDismissListener { onToggleDropdown(false) }
        popup.show()
        onToggleDropdown(true)
    }

    private fun applyType(index: Int) {
        selectedIndex = index.coerceIn(0, RULES.lastIndex)
        dropdownInputLayout.hint = options.getOrNull(selectedIndex)
        val rule = RULES[selectedIndex]
        dropdownView.removeTextChangedListener(icWatcher)
        if (rule.type == IdTypeEnum.NRIC) {
            dropdownView.addTextChangedListener(icWatcher)
        }
        dropdownView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(rule.maxLength))
    }

    private companion object {
        // The rule of each identity type, in the order of the options (as the account forms have them).
        val RULES = listOf(
            IdentityOption(IdTypeEnum.NRIC, Regex("[0-9]{12}"), 12, 12, "ic_number"),
            IdentityOption(IdTypeEnum.OLD_IC, Regex("[A-Za-z0-9]{5,8}"), 5, 8, "old_ic_number"),
            IdentityOption(IdTypeEnum.PASSPORT, Regex("[A-Za-z0-9]{5,15}"), 5, 15, "passport_number"),
        )
    }

    enum class IdTypeEnum {
        NRIC,
        OLD_IC,
        PASSPORT,
    }

    /**
     * One identity type of the register form: a number is valid when it matches [regex], and its
     * input is capped at [maxLength] characters. [description] names the type's field.
     */
    data class IdentityOption(
        val type: IdTypeEnum,
        val regex: Regex,
        val minLength: Int,
        val maxLength: Int,
        val description: String,
    )

    /**
     * One identity type of the edit-id form, with the same rule as [IdentityOption].
     */
    data class IdentityDropdownItem(
        val id: IdTypeEnum,
        val matchPattern: Regex,
        val minLength: Int,
        val maxLength: Int,
        val description: String,
    )
}
