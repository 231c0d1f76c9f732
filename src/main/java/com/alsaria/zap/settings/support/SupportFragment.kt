/*
 * Shows the support settings menu as a Compose screen hosted in a fragment, and logs a view event
 * when the fragment is created. The menu rows are built once and passed to AboutMenuScreen. Row
 * clicks come back through onMenuItemClicked, which picks a destination for each entry. The about
 * entry uses this fragment's own navigation action in guest mode and the navigation listener
 * otherwise. The other entries always go through the listener.
 */
package com.alsaria.zap.settings.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.screen.AboutMenuScreen
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.SettingsText
import app.settings.VisibleItem
import theme.AppTheme
import base.BaseViewModel

class SupportFragment : BaseScreenFragment() {

    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()

    /**
     * Built on first access, which is the first composition, then reused across recompositions and
     * view recreations of this fragment instance.
     */
    val menuItems: ArrayList<VisibleItem> by lazy {
        buildMenuItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment creation, not again when only the view
        // is recreated, such as on return from the back stack.
        analyticManager.trackEvent(
            eventName = EventName.SETTINGS_ABOUT_MENU_VIEW,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it lives with the
            // fragment's view rather than with attach and detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    AboutMenuScreen(
                        menuItems = menuItems,
                        onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onMenuItemClick = { menuItem -> onMenuItemClicked(menu = menuItem) },
                    )
                }
            }
        }
    }

    fun onMenuItemClicked(menu: VisibleItem) {
        // Only SettingsMenu rows act on a click; any other row, such as the version text row,
        // falls to the empty else branch.
        when (menu) {
            is SettingsMenu -> {
                // Any SettingsItem without a branch here throws IllegalStateException, so an item
                // added in buildMenuItems needs a matching case.
                when (val item = menu.data) {
                    SettingsItem.AboutSetel -> {
                        // Guest mode navigates with a local graph action, while a signed-in
                        // session hands off to the navigation listener.
                        if (isGuestMode()) {
                            findNavController().navigate(
                                SupportFragmentDirections.actionSupportFragmentToAboutFragment()
                            )
                        } else {
                            navigationListener.openAbout()
                        }
                    }

                    SettingsItem.SetelTermsAndConditions -> {
                        navigationListener.openTermsAndConditions()
                    }

                    SettingsItem.MesraTermsAndConditions -> {
                        navigationListener.openLoyaltyTermsAndConditions()
                    }

                    SettingsItem.PrivacyPolicy -> {
                        navigationListener.openPrivacyPolicy()
                    }

                    else -> error("Unexpected: $item")
                }
            }
            else -> {}
        }
    }

    /**
     * List order is display order, and only the first row gets a top divider. The final text row
     * shows a fixed version value from this list.
     */
    private fun buildMenuItems(): ArrayList<VisibleItem> {
        return arrayListOf(
            SettingsMenu(SettingsItem.AboutSetel, hasTopDivider = true),
            SettingsMenu(SettingsItem.SetelTermsAndConditions),
            SettingsMenu(SettingsItem.MesraTermsAndConditions),
            SettingsMenu(SettingsItem.PrivacyPolicy),
            SettingsText(R.string.account_menu_version, value = "1.196.1 (57397)")
        )
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }
}
