/*
 * Shows a bottom sheet that explains how to top up with cash, drawn in Compose inside the
 * fragment's ComposeView. It reads cash top-up settings from the activity-scoped PayTabV2ViewModel
 * as lifecycle-aware state, so the sheet recomposes when those settings arrive or change. Remote
 * guide text, localized to the activity's language, replaces the three built-in steps, and each
 * step is drawn as a numbered row. A secondary button that opens the available-stations URL in a
 * custom tab appears only when that entry is enabled and has a URL.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.pay.PayTabV2ViewModel
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText

import theme.AppTheme
import app.theme.Palette
import theme.appColors
import app.theme.scaleFontSize

class CashTopupGuideBottomSheetFragment : AlertBottomSheetDialogFragment() {
    /**
     * activityViewModels shares the host activity's instance, so this sheet reads the same
     * cashTopupState the activity already holds instead of loading its own.
     */
    private val payTabViewModel: PayTabV2ViewModel by activityViewModels()
    /**
     * Lazy because requireActivity throws before the fragment is attached; it is first read during
     * composition, which starts after onCreateView.
     */
    private val appLanguage: AppLanguage by lazy {
        requireActivity().appLanguage
    }

    @Composable
    private fun CashTopupGuideBottomSheet() {
        // The state may be null, so every read of cashTopupSettings below is null-safe and has a
        // fallback.
        val cashTopupSettings by payTabViewModel.cashTopupState.collectAsStateWithLifecycle()

        AppTheme(isBottomSheet = true) {
            BottomSheet(
                type = HeaderType.CloseButton,
                iconRes = R.drawable.il_cash_for_topup_station,
                title = stringResource(R.string.cash_topup_guide_prompt_title),
                textStyle = MaterialTheme.typography.titleLarge,
                buttonLayout = cashTopupSettings
                    ?.promptGuideAvailableStations
                    ?.isEnabled
                    ?.let {
                        // TEXT is chosen only when the stations entry exists and isEnabled is
                        // true; null settings, a null entry or false all give PRIMARY_ONLY.
                        if (it) ButtonLayout.TEXT else ButtonLayout.PRIMARY_ONLY
                    } ?: ButtonLayout.PRIMARY_ONLY,
                primaryButton = DialogButton(
                    text = stringResource(R.string.cash_topup_guide_prompt_cta),
                    type = ButtonType.Default,
                    onClick = ::dismiss
                ),
                secondaryButton = cashTopupSettings
                    ?.promptGuideAvailableStations
                    ?.takeIf { it.isEnabled }
                    ?.url
                    ?.let { url ->
                        DialogButton(
                            text = stringResource(R.string.cash_topup_guide_prompt_view_available_stations),
                            type = ButtonType.Text,
                            onClick = {
                                CustomTabsHelper.openUrl(requireActivity(), url)
                            }
                        )
                    },
                onHeaderClick = ::dismiss
            ) {
                // Both dismiss paths, the primary button and the header close, call the fragment's
                // dismiss.
                Spacer(modifier = Modifier.height(20.dp))

                // mapNotNull drops entries whose text or localized text is null. For example,
                // three entries with one null text give two steps. A non-null empty result is
                // passed on and does not bring back the default steps.
                GuideStepList(
                    list = cashTopupSettings
                        ?.promptGuideText
                        ?.mapNotNull { it.text?.getLocalizedText(appLanguage) },
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    @Composable
    fun GuideStepList(list: List<String>?) {
        // The defaults are read on each composition, so they follow the current resource locale.
        val defaultSteps = listOf(
            stringResource(R.string.cash_topup_guide_prompt_step_1),
            stringResource(R.string.cash_topup_guide_prompt_step_2),
            stringResource(R.string.cash_topup_guide_prompt_step_3)
        )
        // The built-in steps are shown only when no remote guide text is configured at all
        val steps = list ?: defaultSteps

        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // itemsIndexed gives zero-based indexes, and StepItem gets index + 1, so the first row
            // shows "1".
            itemsIndexed(
                items = steps
            ) { index, item ->
                StepItem(
                    index = index + 1,
                    item = item
                )
            }
        }
    }

    @Composable
    fun StepItem(
        index: Int,
        item: String
    ) {
        // Top alignment keeps the number badge level with the first line when a step's text wraps
        // onto several lines.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The 20dp grey circle holds the step number centred; the size modifier comes first,
            // so the later fillMaxSize does not enlarge it.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        color = Palette.grey100,
                        shape = CircleShape
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = index.toString(),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.headlineSmall
                        .copy(fontWeight = FontWeight.W700)
                        .scaleFontSize()
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Column {
                Text(
                    text = item,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's whole view is one ComposeView, so all content comes from the composables
        // above.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, which
            // also stops collectAsStateWithLifecycle, even if the fragment instance itself lives
            // on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CashTopupGuideBottomSheet()
            }
        }
    }
}
