package app.state

/**
 * Converts a [Boolean] to its corresponding [TriState] representation.
 *
 * @param value The boolean value to be converted.
 * @return [TriState.On] if [value] is `true`, [TriState.Off] if [value] is `false`.
 */
fun fromBoolean(value: Boolean): TriState =
    when (value) {
        // The when is exhaustive over Boolean, so no else branch is needed.
        true -> TriState.On
        false -> TriState.Off
    }
