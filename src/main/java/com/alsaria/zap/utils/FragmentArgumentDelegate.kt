/*
 * Backs a Fragment property with an entry in the fragment's arguments Bundle, keyed by customKey
 * or else the property name. Reads fall back to defaultValue and then throw, and writes create and
 * attach a Bundle when the fragment has none.
 */
package com.alsaria.zap.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T : Any>(
    private val customKey: String?,
    private val defaultValue: T?
) : ReadWriteProperty<Fragment, T> {

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        val propertyKey = customKey ?: property.name
        return thisRef.arguments?.get(propertyKey) as T?
            ?: defaultValue
            ?: throw IllegalStateException("Argument $propertyKey could not be read")
    }

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        val propertyKey = customKey ?: property.name
        val arguments = thisRef.arguments
            ?: Bundle().also {
                // Attaching the new Bundle lets later reads see this write.
                thisRef.arguments = it
            }
        arguments.putArgument(propertyKey, value)
    }
}
