package com.alsaria.zap.start

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.alsaria.zap.R
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.auth.AuthActivityViewModel
import com.alsaria.zap.auth.phone.OtpLoginFragment
import com.alsaria.zap.auth.phone.OtpLoginViewModel
import com.alsaria.zap.auth.welcome.WelcomeFragment
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.activity.BaseHiltActivity
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
import base.BaseViewModel
import com.securepreferences.SecurePreferences
import guest.GuestMoreViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import testing.answering
import testing.blank
import testing.featureManager
import testing.firebase
import testing.quietAnalytics
import testing.ThemeChoices

/**
 * The app's start (the splash) ends at the signing check, which no test passes; signed out, it
 * opens the sign-in screens, which this walk starts from, each screen given what the graph would
 * give it and the network answering nothing. Each touch lands where a finger would, on a control
 * that must show, with room, inside the 360x740 dp window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkFromStartTest {

    @Test
    fun fromTheWelcomeScreenEachTouchReachesTheNextScreenOnControlsThatShow() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java)
        val activity = controller.get()
        BaseHiltActivity::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(activity, true)
        activity.maintenanceStatusSource = answering<MaintenanceStatusSource> { MutableStateFlow(false) }
        activity.maintenanceRepository = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) }
        AuthActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(activity, lazyOf(AuthActivityViewModel()))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is BaseFragment) given(f, context)
                }
            },
            true,
        )
        controller.setup()
        idle()

        // Signed out, not a guest and with no video flag, the route opens the welcome screen.
        val welcome = shown<WelcomeFragment>(activity)
        checkControls(welcome.requireView())
        tap(welcome.requireView().findViewById<View>(R.id.layout_phone_number)!!)

        val phone = shown<OtpLoginFragment>(activity)
        checkControls(phone.requireView())

        // The language button opens a Compose screen whose model comes from the graph: not walked here.
    }

    private fun given(screen: BaseFragment, context: Context) {
        HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
        HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, context)
        firebase(context)
        val prefs = signedOut()
        screen.analyticManager = quietAnalytics()
        screen.featureManager = featureManager()
        screen.appSharedPreference = prefs
        screen.guestModeManager = GuestModeManager(prefs, screen.analyticManager, screen.featureManager)
        // Settings kept on the device, empty: no phone number is remembered.
        val kept = blank(SecurePreferences::class.java, "sharedPreferences" to context.getSharedPreferences("walk", 0), "salt" to "")
        screen.preferenceManager = blank(PreferenceManager::class.java, "prefs" to kept)
        val model: ViewModel = when (screen) {
            is WelcomeFragment -> GuestMoreViewModel()
            is OtpLoginFragment -> OtpLoginViewModel(blank(AccountRepository::class.java), screen.analyticManager)
            else -> BaseViewModel()
        }
        generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOfOrNull { type -> type.declaredFields.find { it.name == "viewModel\$delegate" } }
            ?.apply { isAccessible = true }?.set(screen, lazyOf(model))
    }

    /** Stored settings of a signed-out user who is not a guest. */
    private fun signedOut(): AppSharedPreference = object : AppSharedPreference by ThemeChoices() {
        override fun isLoggedIn() = false
        override fun isGuestIsGuestMode() = false
        override fun hasPendingSuccessSnackbar() = false
    }

    private inline fun <reified F : Fragment> shown(activity: AuthActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$screen is shown, not ${F::class.simpleName}", screen is F)
        return screen as F
    }

    /** Every shown control that code uses (a clickable view, a text with an id) has room and lies in the window. */
    private fun checkControls(root: View) {
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        assertEquals(Rect(0, 0, 360, 740), window)
        fun visit(view: View) {
            if (!view.isShown) return
            if (view.id != View.NO_ID && (view.isClickable || view is TextView)) {
                val name = view.resources.getResourceEntryName(view.id)
                val place = place(view)
                assertTrue("$name is 0 px: $place", place.width() > 0 && place.height() > 0)
                assertTrue("$name lies outside the window: $place", window.contains(place))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
    }

    private fun place(view: View): Rect {
        val at = IntArray(2).also(view::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** A finger's tap at the middle of [view], through the window that holds it. */
    private fun tap(view: View) {
        assertTrue(view.isVisible)
        val place = place(view)
        val x = place.exactCenterX()
        val y = place.exactCenterY()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
