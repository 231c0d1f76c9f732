package com.alsaria.zap.ui.adapter

/**
 * The identity-document dropdown of the account and loyalty forms. It holds the identity types and
 * the rule of each (the accepted pattern and the length range of its number) that the view models
 * build their options from.
 *
 * The dropdown itself (the constructor and the selection calls of the loyalty fragments) is not
 * written here: those fragments wait on their base classes, and their two constructions name
 * different parameters.
 */
class IdentityDropdownAdapter {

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
