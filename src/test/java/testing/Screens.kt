package testing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
import org.robolectric.Robolectric

/**
 * [screen] with [viewModel] (made when the screen first reads it) added to a started activity and
 * moved up to [state]. Attaching a screen injects it from the app's graph, whose signing check no
 * test passes: its injection is marked done, its context is the activity's and the members that
 * its base reads are set as the graph sets them, with analytics that send nowhere.
 */
fun <F : BaseFragment> hosted(
    screen: F,
    viewModel: Lazy<ViewModel>,
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
): F {
    HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
    HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, activity)
    screen.analyticManager = quietAnalytics()
    // The base's screen-view event goes to Firebase, which the app's start sets up.
    firebase(activity)
    // The delegate stands in the screen's class or in a base that declares the view model.
    generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOf { type -> type.declaredFields.find { it.name == "viewModel\$delegate" } }
        .apply { isAccessible = true }.set(screen, viewModel)
    activity.supportFragmentManager.beginTransaction().add(screen, null).setMaxLifecycle(screen, state).commitNow()
    return screen
}
