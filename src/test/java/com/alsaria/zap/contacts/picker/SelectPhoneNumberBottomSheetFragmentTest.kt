/*
 * Checks that SelectPhoneNumberBottomSheetFragment rebuilds its content from saved state. shown
 * creates the sheet for a contact with two numbers and a title. It sets two private
 * HiltBottomSheet fields and the analytics manager, shows the sheet on the activity and idles the
 * looper. The state of a first sheet is saved and passed to a second, whose view is inspected.
 */
package com.alsaria.zap.contacts.picker

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alsaria.zap.databinding.BottomSheetSelectPhoneNumberBinding
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.ui.fragment.HiltBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.firebase
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectPhoneNumberBottomSheetFragmentTest {

    @Test
    fun aSheetRestoredAfterARotationStillListsTheNumbersUnderTheContactsName() {
        // The activity is set up and handed to firebase before any sheet is shown.
        val activity = themedActivity().setup().get().also(::firebase)
        fun shown(saved: Fragment.SavedState?) =
            SelectPhoneNumberBottomSheetFragment.newInstance(PhoneContact("1", "Adam", listOf("0111", "0122")), "Pick a number").apply {
                setInitialSavedState(saved)
                // The private injected flag and componentContext are set by reflection before
                // show, since showing runs the fragment's lifecycle once the looper idles.
                HiltBottomSheet::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(this, true)
                HiltBottomSheet::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(this, activity)
                analyticManager = quietAnalytics()
                show(activity.supportFragmentManager, null)
                // Idling here means the sheet's view exists when shown returns.
                shadowOf(Looper.getMainLooper()).idle()
            }

        // The first sheet's state is saved, then restored into a second sheet, and that second
        // sheet's view is bound.
        val restored = BottomSheetSelectPhoneNumberBinding.bind(shown(activity.supportFragmentManager.saveFragmentInstanceState(shown(null))).requireView())

        // One row per phone number.
        assertEquals(2, restored.list.adapter?.itemCount)
        assertEquals(listOf("Adam", "Pick a number"), listOf(restored.footerText.text.toString(), restored.titleText.text.toString()))
    }
}
