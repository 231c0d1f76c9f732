/*
 * Follows a chain of ContextWrapper base contexts, starting with the argument itself, and returns
 * the first Activity or InputMethodService found. A context that is not a wrapper ends the walk
 * with IllegalArgumentException.
 */
package app.holder

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

object UiContextResolver {

    fun unwrapUiContext(context: Context): Context {
        var ctx: Context = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity || ctx is InputMethodService) return ctx
            // A wrapper without a base context is returned as it is
            ctx = ctx.baseContext ?: return ctx
        }
        throw IllegalArgumentException(
            "Context $context is not a UiContext"
        )
    }
}
