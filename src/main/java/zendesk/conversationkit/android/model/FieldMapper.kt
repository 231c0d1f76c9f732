/*
 * Converts form fields between transport DTOs and the Field model in both directions. Incoming
 * message fields become Text, Email or Select, with defaults filling any missing values. Outgoing
 * Fields become response DTOs for sending back.
 */
package zendesk.conversationkit.android.model

import zendesk.conversationkit.android.internal.rest.model.MessageFieldDto
import zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto
import zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto

/**
 * Returns null for any other result of findByValue, including null, so unknown field kinds are
 * dropped instead of failing.
 */
fun MessageFieldDto.toField(): Field? {
    return when (FieldType.findByValue(type)) {
        // Missing min and max lengths default to 1 and 128, and a missing value becomes an empty
        // string.
        FieldType.TEXT -> Field.Text(
            name = name,
            label = label,
            hint = hint,
            value = value ?: "",
            minLength = minLength ?: 1,
            maxLength = maxLength ?: 128,
            pattern = pattern ?: ""
        )
        FieldType.EMAIL -> Field.Email(
            name = name,
            label = label,
            hint = hint,
            value = value ?: "",
            confirmation = confirmation ?: ""
        )
        // Absent options and default options become empty lists, and a missing maxSelections
        // allows one choice.
        FieldType.SELECT -> Field.Select(
            name = name,
            label = label,
            hint = hint,
            value = value ?: "",
            options = options.orEmpty().map { FieldOption(it.text, it.value) },
            maxSelections = maxSelections ?: 1,
            defaultOptions = defaultOptions.orEmpty().map { FieldOption(it.text, it.value) }
        )
        else -> null
    }
}

fun Field.toSendFieldResponseDto(): SendFieldResponseDto {
    // Text and Email responses carry the field's value, while the Select response carries its
    // options list instead of a value.
    return when (this) {
        is Field.Text -> SendFieldResponseDto.Text(this.name, this.label, this.hint, this.value)
        is Field.Email -> SendFieldResponseDto.Email(this.name, this.label, this.hint, this.value)
        is Field.Select -> SendFieldResponseDto.Select(
            name,
            label,
            hint,
            options.map { SendFieldSelectDto(it.text, it.value) })
    }
}
