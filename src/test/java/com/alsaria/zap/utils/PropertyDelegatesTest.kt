/*
 * Checks property delegates that keep fragment values in its arguments Bundle and view model
 * values in a SavedStateHandle. Each value is stored under the property's name unless a key is
 * given, so later reads, or a new object over the same store, see it. Missing values read as a
 * default, null or false, except a non-null argument with no default, which throws.
 */
package com.alsaria.zap.utils

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyDelegatesTest {

    class ArgumentsFragment : Fragment() {
        var title: String by argument()
        /**
         * Stored under count_key instead of the property name. It reads 3 until a value is
         * written.
         */
        var count: Int by argument("count_key", defaultValue = 3)
        var note: String? by nullableArgument()
        val isRetry: Boolean by booleanArgument()
        val source: String? by stringArgument()
    }

    class StateViewModel(handle: SavedStateHandle) : ViewModel() {
        var referenceId: String by handle.savedStateValue()
        var source: String? by handle.savedStateOptionalValue()
    }

    @Test
    fun fragmentArgumentsAreKeptInTheArgumentsBundle() {
        val fragment = ArgumentsFragment()
        fragment.title = "Receipt"
        fragment.note = "paid"

        // requireArguments throws when no Bundle is set, so this passing shows that the first
        // write created the fragment's arguments.
        assertEquals("Receipt", fragment.requireArguments().getString("title"))
        assertEquals("Receipt", fragment.title)
        assertEquals("paid", fragment.note)
    }

    @Test
    fun missingArgumentsReadAsTheDefaultOrNullOrFail() {
        val fragment = ArgumentsFragment()

        // Nothing has been written, so every read falls back: the given default, null for nullable
        // and string arguments, false for the boolean.
        assertEquals(3, fragment.count)
        assertNull(fragment.note)
        assertFalse(fragment.isRetry)
        assertNull(fragment.source)
        fragment.count = 5
        assertEquals(5, fragment.requireArguments().getInt("count_key"))

        fragment.note = "paid"
        fragment.note = null
        // Writing null removes the key rather than storing a null entry.
        assertFalse(fragment.requireArguments().containsKey("note"))

        val error = runCatching { fragment.title }.exceptionOrNull()
        // A non-null argument with no default and no stored value throws with this message.
        assertEquals("Argument title could not be read", error?.message)
    }

    @Test
    fun savedStateValuesAreKeptInTheHandleUnderThePropertyName() {
        val handle = SavedStateHandle()
        val viewModel = StateViewModel(handle)

        viewModel.referenceId = "ref-1"

        assertEquals("ref-1", handle.get<String>("referenceId"))
        // A second view model over the same handle reads the value back.
        assertEquals("ref-1", StateViewModel(handle).referenceId)
        assertNull(viewModel.source)
    }
}
