package com.alsaria.zap.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun <T : Any> createFragmentArgument(
    key: String? = null,
    defaultValue: T? = null
): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, defaultValue)

internal fun <T : Any> createFragmentArgumentWithDefault(
    key: String? = null,
    defaultValue: T? = null
): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, defaultValue)

/**
 * The fragment's argument under [key], or the property's name when no key is given; a missing
 * argument reads as [defaultValue] and, without one, fails.
 */
fun <T : Any> argument(
    key: String? = null,
    defaultValue: T? = null
): ReadWriteProperty<Fragment, T> =
    createFragmentArgument(key, defaultValue)

/**
 * Like [argument], but a missing argument reads as null, and setting null removes it.
 */
fun <T> nullableArgument(key: String? = null): ReadWriteProperty<Fragment, T?> =
    NullableFragmentArgumentDelegate(key)

private class NullableFragmentArgumentDelegate<T>(
    private val customKey: String?
) : ReadWriteProperty<Fragment, T?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(customKey ?: property.name) as T?

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val propertyKey = customKey ?: property.name
        val arguments = thisRef.arguments
            ?: Bundle().also {
                thisRef.arguments = it
            }
        if (value == null) {
            arguments.remove(propertyKey)
        } else {
            arguments.putArgument(propertyKey, value)
        }
    }
}

/**
 * A Boolean argument that reads as false when the fragment was given none.
 */
fun booleanArgument(key: String? = null): ReadWriteProperty<Fragment, Boolean> =
    argument(key, defaultValue = false)

/**
 * A String argument that reads as null when the fragment was given none.
 */
fun stringArgument(key: String? = null): ReadWriteProperty<Fragment, String?> =
    nullableArgument(key)

fun <T> Bundle.putArgument(key: String, value: T) {
    // Order matters: String comes before CharSequence, Bundle before Parcelable, and every listed
    // type before Serializable, because each later type also matches the earlier ones. Other
    // Serializable values, such as Double, use putSerializable. Anything else throws
    // IllegalStateException.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> error("Type of property $key is not supported")
    }
}
