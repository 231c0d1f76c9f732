/*
 * Shows a bottom sheet listing lines of text, each with a tick icon, taken from a feature-flag
 * view model for the current app language. onCreateView builds a Compose tree that collects the
 * view model's featureFlags state, wraps it in the app theme and the design-system BottomSheet,
 * and passes the chosen list to CustomContent. Separately, onViewCreated hooks the dialog's show
 * event so the sheet opens fully expanded. The header's close icon dismisses the fragment.
 */
package com.alsaria.zap.payments.paymentmethods.dialog.walletupgraded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import androidx.compose.ui.res.painterResource
import app.feature.viewmodel.FeatureFlagsViewModel
import app.feature.viewmodel.HiltBottomSheetFragment
import theme.AppTheme
import theme.appColors
import androidx.compose.ui.unit.sp

class WalletUpgradedBottomSheetDialogFragment :
    HiltBottomSheetFragment() {
    /**
     * Scoped to this fragment, so the state survives configuration changes but is not shared with
     * the activity.
     */
    private val viewModel by viewModels<FeatureFlagsViewModel>()

    /**
     * Lazy, so requireActivity runs on first read inside composition, when the fragment is
     * attached; reading it before attachment would throw.
     */
    private val appLanguage: AppLanguage by lazy { requireActivity().appLanguage }

    companion object {
        /**
         * Takes no arguments, so all shown content comes from the view model.
         */
        fun newInstance(): WalletUpgradedBottomSheetDialogFragment = WalletUpgradedBottomSheetDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle, so a view recreated from the back stack
        // gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new value
            // recomposes the sheet.
            val state by viewModel.featureFlags.collectAsStateWithLifecycle()

            // An explicit theme choice from isDarkTheme wins; only a null falls back to
            // the system setting.
            AppTheme(
                darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
                isBottomSheet = true,
            ) {
                // The close icon in the header calls dismiss, which is the only way out besides
                // dragging or tapping outside.
                BottomSheet(
                    type = HeaderType.DragHandle,
                    iconRes = com.dorvobex.core.designsystem.R.drawable.ic_close,
                    title = getString(R.string.appWallet_littleBookText_balancePoints),
                    buttonLayout = ButtonLayout.NO_BUTTONS,
                    onHeaderClick = ::dismiss,
                ) {
                    // The view model state is keyed by language api tag, so the list shown follows
                    // the activity's app language. With no entry for that language, the sheet
                    // shows an empty list instead of failing.
                    CustomContent(
                        state[appLanguage.apiTag].orEmpty(),
                    )
                }
            }
        }
    }

    @Composable
    private fun CustomContent(customContent: List<String>) {
        // Bottom padding equals the navigation bar inset, so the last row is not drawn under the
        // system bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                ),
        ) {
            // One row per string with no key, so duplicate strings each get their own row.
            items(customContent) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 12.dp,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null description marks the tick as decorative, so screen readers announce
                    // only the text.
                    Image(
                        painter = painterResource(R.drawable.ic_tick_circled),
                        contentDescription = null,
                    )

                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = it,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 16.sp,
                        ),
                        color = MaterialTheme.appColors.textPrimary,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's height is read when the dialog is shown, not now.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the Material sheet container is not found, nothing changes and default behaviour
            // stays.
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Opening expanded skips the default partial peek.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With peek height equal to the full sheet height, for example 600 px for a 600 px
                // sheet, collapsing leaves the sheet at the same size as expanded.
                behavior.peekHeight = sheet.height
            }
        }
    }
}
