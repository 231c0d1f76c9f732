/*
 * Resolves an app string and a Material theme attribute under Robolectric to check that both the
 * app's resources and the libraries' resources load.
 */
package com.alsaria.zap.build

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource APK that aapt makes is what Robolectric reads, with the libraries' resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun appAndLibraryResourcesResolveThroughTheAppTheme() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Zap", context.getString(R.string.app_name))
        val themed = ContextThemeWrapper(context, R.style.Theme_Zap)
        val value = TypedValue()
        // With resolveRefs set to true, this returns true only when the theme, directly or through
        // its parents, sets colorPrimary.
        assertTrue(themed.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
        // The app's R class gives the library attribute the same id, so either reference reaches
        // the same attribute.
        assertEquals(R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimary)
    }
}
