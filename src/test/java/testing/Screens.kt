package testing

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An activity, not yet created, on the app's theme, whose attributes some screens' views read. */
fun themedActivity() = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.Theme_Zap) }

/**
 * [screen] with [viewModel] (made when the screen first reads it) added to a started activity (or
 * to [manager] in it), in its view [container] when one is given, and moved up to [state].
 */
fun <F : BaseFragment> hosted(
    screen: F,
    viewModel: Lazy<ViewModel>,
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
    manager: FragmentManager = activity.supportFragmentManager,
    container: Int = 0,
): F {
    injected(screen, activity, viewModel)
    manager.beginTransaction().add(container, screen).setMaxLifecycle(screen, state).commitNow()
    return screen
}

/**
 * Attaching a screen injects it from the app's graph, whose signing check no test passes: [screen]'s
 * injection is marked done, its context is [host] and the members that its base reads are set as
 * the graph sets them, with analytics that send nowhere, and its view model is [viewModel].
 */
fun injected(screen: BaseFragment, host: Context, viewModel: Lazy<ViewModel>) {
    HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
    HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, host)
    screen.analyticManager = quietAnalytics()
    // The base's screen-view event goes to Firebase, which the app's start sets up.
    firebase(host)
    // The delegate stands in the screen's class or in a base that declares the view model.
    generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOf { type -> type.declaredFields.find { it.name == "viewModel\$delegate" } }
        .apply { isAccessible = true }.set(screen, viewModel)
}

/**
 * A screen [hosted] at created (its view is not made), moved on to resumed with the sheets that it
 * opens, as a shown screen's are: its results reach it and its sheets draw.
 */
fun <F : BaseFragment> F.resumedWithoutView(): F {
    (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    listOf("dispatchActivityCreated", "dispatchStart", "dispatchResume").forEach {
        FragmentManager::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(childFragmentManager)
    }
    return this
}

/** Runs the screen's private method [name] with [args], and what it posts. */
fun Fragment.call(name: String, vararg args: Any) {
    javaClass.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the button tagged [tag] of the sheet that the screen shows, as a finger would. */
fun Fragment.tapSheetButton(tag: String) {
    val sheet = childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    val root = (sheet.requireView() as ViewGroup).getChildAt(0) as RootForTest
    fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
    val button = root.semanticsOwner.unmergedRootSemanticsNode.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    button.all().firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}
