/*
 * Functional interface that lets a lambda act as a read-only property delegate through getValue.
 */
package app.util.delegate

import kotlin.reflect.KProperty

fun interface PropertyGetter<in T, out V> {
    operator fun getValue(
        thisRef: T,
        property: KProperty<*>
    ): V
}
