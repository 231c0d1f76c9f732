/*
 * Hosts a Compose settings screen that lets the user pick one of two service modes, GMS or HMS.
 * The current mode is read from GlobalEnvSetting and passed to XmsToggleScreen, along with a back
 * callback and a selection callback. A selection goes through handleState to setHmsEnabled. When
 * the mode actually changes, setHmsEnabled saves the choice and restarts the app through the host
 * activity.
 */
package com.alsaria.zap.settings.xmstoggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import screens.XmsToggleScreen
import theme.AppTheme
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import base.BaseViewModel
import org.norvevik.g.utils.GlobalEnvSetting

class XmsToggleFragment : BaseScreenFragment() {

    private val ownerLazy: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Uses the fragment itself as the ViewModelStoreOwner. Creation extras and the factory come
     * from the fragment when it implements HasDefaultViewModelProviderFactory; otherwise empty
     * extras and the fragment's default factory are used.
     */
    override val viewModel: BaseViewModel by createViewModelLazy(
        BaseViewModel::class,
        { ownerLazy.viewModelStore },
        {
            ownerLazy.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        },
        {
            ownerLazy.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view being detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    val isGms = GlobalEnvSetting.isGms()
                    val isHms = GlobalEnvSetting.isHms()
                    // Each callback is remembered with the fragment as its key, so recompositions
                    // pass the same lambda instances.
                    XmsToggleScreen(
                        isGms,
                        isHms,
                        remember(this@XmsToggleFragment) {
                            { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        },
                        remember(this@XmsToggleFragment) {
                            { menu: VisibleItem -> handleState(menu) }
                        },
                    )
                }
            }
        }
    }

    private fun handleState(menu: VisibleItem) {
        // Only SettingsChecker items are handled and any other item is ignored. A checker whose
        // option is neither service throws IllegalStateException.
        if (menu is SettingsChecker) when (menu.data) {
            SettingsOption.ServiceGMS -> setHmsEnabled(false)
            SettingsOption.ServiceHMS -> setHmsEnabled(true)
            else -> error("Unexpected: ${menu.data}")
        }
    }

    /**
     * Requires HomeActivity as the host, because of the cast below. If the host is any other
     * activity, the cast throws. Example: when HMS is already active and ServiceHMS is chosen,
     * isHms is true and matches, so the method returns without saving or restarting.
     */
    private fun setHmsEnabled(isHms: Boolean) {
        if (GlobalEnvSetting.isHms() == isHms) return
        // Persist the chosen service mode and let the home activity apply it
        preferenceManager.putBoolean("KEY_IS_HMS", isHms)
        (requireActivity() as HomeActivity).restartApp()
    }

    companion object {

        fun newInstance() = XmsToggleFragment()
    }
}
