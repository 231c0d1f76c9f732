package app.textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Default behaviour for an [InputTransformation]: it adds no semantics and supplies no
 * keyboard options.
 */
object InputTransformations {

    /**
     * Leaves the semantics receiver unchanged; neither argument is read.
     */
    @JvmStatic
    fun validate(transformation: InputTransformation, semantics: SemanticsPropertyReceiver) {
    }

    /**
     * Null means the transformation supplies no keyboard options of its own.
     */
    @JvmStatic
    fun getKeyboardOptions(transformation: InputTransformation): KeyboardOptions? = null
}
