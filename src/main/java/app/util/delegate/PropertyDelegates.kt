/*
 * Wraps Delegates.notNull for internal use; reading the property before any assignment throws
 * IllegalStateException.
 */
package app.util.delegate

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

internal object PropertyDelegates {

    fun <T : Any> notNull(): ReadWriteProperty<Any, T> = Delegates.notNull<T>()
}
