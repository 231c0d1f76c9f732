/*
 * Runs two actions of ParkingSetupPageFragment by reflection instead of a tap. The first scrolls
 * to the selected row before the setup list has rows; the second is the notification prompt's
 * enable-now callback. The fragment is hosted only up to CREATED with a blank view model. Private
 * members are read or replaced by their field names, so renaming binding, setupAdapter,
 * navigationListener or onOpenDeviceNotificationSettings breaks these tests.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.app.Application
import android.provider.Settings
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationListener
import com.alsaria.zap.databinding.FragmentParkingSetupPageBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import kotlin.properties.ReadOnlyProperty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.call
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSetupPageFragmentTest {

    @Test
    fun howItWorksBeforeTheListHasRowsLeavesThePageWhereItIs() {
        val activity = themedActivity().setup().get()
        // Inflated separately from the fragment, so the scroll position read below belongs to a
        // binding the test holds.
        val binding = FragmentParkingSetupPageBinding.inflate(LayoutInflater.from(activity))
        // Hosted only up to CREATED.
        val screen = hosted(ParkingSetupPageFragment(), lazyOf(blank(ParkingSetupPageViewModel::class.java)), Lifecycle.State.CREATED, activity)
        // binding$delegate is the backing field Kotlin gives a delegated property. The replacement
        // delegate always returns the inflated binding.
        ParkingSetupPageFragment::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .set(screen, ReadOnlyProperty<Any?, FragmentParkingSetupPageBinding> { _, _ -> binding })

        // What the how-it-works button runs, before any row of the setup list is laid out.
        screen.call("scrollToSelected")

        // With no rows to scroll to, scrollY stays 0 and the call returns without throwing.
        assertEquals(0, binding.scrollView.scrollY)
    }

    @Test
    fun enableNowOfTheNotificationPromptOpensTheAppsNotificationSettings() {
        val activity = themedActivity().setup().get()
        val screen = ParkingSetupPageFragment()
        // Set before hosting, with a listener that answers null to every call, so it is in place
        // once the lifecycle starts.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, answering<NavigationListener> { null })
        hosted(screen, lazyOf(blank(ParkingSetupPageViewModel::class.java)), Lifecycle.State.CREATED, activity)
        // The adapter the fragment created while being hosted. Its callback field is read next.
        val adapter = ParkingSetupPageFragment::class.java.getDeclaredField("setupAdapter").apply { isAccessible = true }.get(screen)

        // What the prompt's "Enable now" runs.
        @Suppress("UNCHECKED_CAST")
        (ParkingSetupPageAdapter::class.java.getDeclaredField("onOpenDeviceNotificationSettings").apply { isAccessible = true }.get(adapter) as () -> Unit)()

        // The settings screen is checked by action only, as the next activity the shadow activity
        // recorded.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }
}
