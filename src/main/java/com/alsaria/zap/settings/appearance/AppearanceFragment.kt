/*
 * Hosts the appearance settings screen inside a ComposeView. The view model's theme flow is
 * collected with lifecycle awareness and passed to the screen as the selected theme. Theme clicks
 * come back through handleMenuItem, which calls one of three view-model theme selectors depending
 * on the chosen option.
 */
package com.alsaria.zap.settings.appearance

import appearance.AppearanceScreen
import appearance.AppearanceViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import theme.AppTheme
import com.alsaria.zap.ui.fragment.BaseScreenFragment

class AppearanceFragment : BaseScreenFragment() {
    override val viewModel: AppearanceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Until the theme flow first emits, the screen receives -1 as the selected theme.
                val menu by viewModel.theme.collectAsStateWithLifecycle(initialValue = -1)

                AppTheme {
                    AppearanceScreen(
                        selectedTheme = menu,
                        onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onThemeClick = ::handleMenuItem,
                    )
                }
            }
        }

    fun handleMenuItem(menu: VisibleItem) {
        // Items that are not a SettingsChecker are ignored, and a checker whose data is not one of
        // the three theme options falls to the no-op branch.
        val menu = menu as? SettingsChecker ?: return

        when (menu.data) {
            SettingsOption.ThemeLight -> viewModel.selectLightTheme()
            SettingsOption.ThemeDark -> viewModel.selectDarkTheme()
            SettingsOption.ThemeSystemDefault -> viewModel.selectSystemDefaultTheme()
            else -> Unit
        }
    }

    companion object {
        fun newInstance() = AppearanceFragment()
    }
}
