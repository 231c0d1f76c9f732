package backstack

import androidx.fragment.app.FragmentManager

import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.FragmentNavigationManager
import com.ixsafen.workflow.internal.ui.LoadingScreen

/**
 * Listens to Navigation manager Screen backstack changes
 * to spot the introduced composite screens.
 * The observer can be used to discover nested stack changes
 * and notify about events when they occur.
 *
 * @param navigationManager Used to perform routing
 * @param onBackStackChanged Will be called when the root screen backstack is discovered
 * @param parentFragmentManager Used to bind to fragment backstack changes
 * @param onScreenBackStackChanged Will be called when a nested screen backstack is discovered.
 * The `Int` param corresponds to `FragmentManager.backStackEntryCount`
 */
internal class ScreenStackObserver(
    private val navigationManager: FragmentNavigationManager,
    private val onBackStackChanged: (List<Screen>) -> Unit,
    private val parentFragmentManager: FragmentManager,
    private val onScreenBackStackChanged: (Int) -> Unit,
) : FragmentManager.OnBackStackChangedListener {

    private class BackStackBinding(
        val fragmentManager: FragmentManager,
        val backstackListener: FragmentManager.OnBackStackChangedListener,
    )

    /**
     * Every nested listener registered is kept here so it can be detached later.
     */
    private val bindings = mutableListOf<BackStackBinding>()

    private class ScreenBackStackListener(
        private val screenBackStackChanged: (Int) -> Unit,
        private val childFragmentManager: FragmentManager
    ) : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // This reports the child manager's own entry count, not the root screen list.
            screenBackStackChanged(childFragmentManager.backStackEntryCount)
        }
    }

    /**
     * The snapshot is reported first, and the nested listener is rebound afterwards.
     */
    override fun onBackStackChanged() {
        // confirm backstack change
        val backstack = navigationManager.currentScreensSnapshot
        onBackStackChanged.invoke(backstack)
        // reattach nested screen back stack listener
        backstack
            .filterNot { it is LoadingScreen }
            .apply {
                // A nested listener is attached only when exactly one non-loading screen remains.
                // With zero or several, all nested listeners are removed.
                singleOrNull()?.also { screen ->
                    bindings.forEach { it.fragmentManager.removeOnBackStackChangedListener(it.backstackListener) }
                    bindings.clear()
                    parentFragmentManager.findFragmentByTag(screen.screenKey())
                        ?.childFragmentManager
                        ?.let { fragmentManager ->
                            val listener = ScreenBackStackListener(
                                onScreenBackStackChanged, fragmentManager
                            )
                            // The binding is recorded so the clear step can remove this listener.
                            bindings.add(
                                element = BackStackBinding(
                                    fragmentManager = fragmentManager,
                                    backstackListener = listener,
                                )
                            )
                            fragmentManager.addOnBackStackChangedListener(listener)
                        }
                } ?: run {
                    // clear binding to any potential nested screen backstack listeners
                    bindings.forEach { binding ->
                        binding.fragmentManager.removeOnBackStackChangedListener(binding.backstackListener)
                    }
                    // The list is emptied once the listeners are detached, so none is removed
                    // twice.
                    bindings.clear()
                }
            }
    }
}
