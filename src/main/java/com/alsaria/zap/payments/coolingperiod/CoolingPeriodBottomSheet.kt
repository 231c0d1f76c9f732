/*
 * Shows a payment method's cooling period in a bottom sheet built with Compose inside a
 * ComposeView. The coolingPeriod argument supplies the duration for the plural subtitle and the
 * expiry time for the wording of the first content row. CoolingPeriodBottomSheetCompose wraps the
 * sheet in the app theme, and CustomContent fills its body with two icon-and-text rows. The header
 * close and the primary button dismiss the sheet. The help button opens an article URL read from
 * featureManager, which must be injected before that button is tapped.
 */
package com.alsaria.zap.payments.coolingperiod

import com.alsaria.zap.utils.formatDate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.featureflags.FeatureFlag
import theme.AppTheme
import theme.appColors
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.R
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.argument
import my.setel.client.model.blacklist.CoolingPeriodDto
import java.util.Date
import javax.inject.Inject

class CoolingPeriodBottomSheet : CoolingPeriodSheetBase() {

    /**
     * Read through the argument delegate on each composition. coolingDuration is converted with
     * toInt and used twice: once to pick the plural form and once as the format argument, so a
     * value of 1 selects the singular wording.
     */
    private var coolingPeriod: CoolingPeriodDto by argument()

    /**
     * lateinit, so it is only read inside the help button's click handler; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureManager: FeatureManager

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so this only runs while the
        // fragment is attached to a host.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // it is released together with the fragment's view rather than when the ComposeView is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CoolingPeriodBottomSheetCompose(
                    title = getString(R.string.payment_method_cooling_period_title),
                    subtitle = resources.getQuantityString(
                        R.plurals.payment_method_cooling_period_description,
                        coolingPeriod.coolingDuration.toInt(),
                        coolingPeriod.coolingDuration.toInt(),
                    ),
                    primaryText = getString(R.string.cooling_period_btn_continue),
                    helpText = getString(R.string.cooling_period_btn_help),
                ) {
                    // Wording depends on whether the period ends today, tomorrow or later
                    val periodText = when {
                        // Checked before the tomorrow branch and compared against
                        // DateUtils2.nowMillis. For example, an expiry at 18:30 today gives the
                        // "today" string with the formatted time.
                        DateUtils2.isSameDay(
                            coolingPeriod.expiredAt,
                            Date(DateUtils2.nowMillis()),
                        ) -> getString(
                            R.string.cooling_period_expired_at_today,
                            DateUtils2.formatTime(coolingPeriod.expiredAt),
                        )
                        // Only reached when the expiry is not today. Any later or earlier date
                        // falls to the else branch, which shows a formatted date and no time.
                        DateUtils2.isTomorrow(coolingPeriod.expiredAt) -> getString(
                            R.string.cooling_period_expired_at_tomorrow,
                            DateUtils2.formatTime(coolingPeriod.expiredAt),
                        )
                        else -> getString(
                            R.string.cooling_period_expired_at_other_days,
                            coolingPeriod.expiredAt.formatDate(),
                        )
                    }
                    // Passed in as the sheet's content lambda, so these rows render inside the
                    // BottomSheet body, below the description.
                    CustomContent(
                        periodText = periodText,
                        reasonText = getString(R.string.payment_method_cooling_period_reason),
                    )
                }
            }
        }
    }

    /**
     * Applies the app theme in bottom-sheet mode and forwards the caller's content lambda into the
     * sheet.
     */
    @Composable
    private fun CoolingPeriodBottomSheetCompose(
        title: String,
        subtitle: String,
        primaryText: String,
        helpText: String,
        content: @Composable () -> Unit,
    ) {
        // Falls back to the system setting when no theme is forced
        AppTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isBottomSheet = true) {
            // The help URL is read from featureManager at tap time, not at composition, so the
            // flag value current at the click is used. The fallback URL is passed alongside it,
            // and the link is opened via requireActivity.
            BottomSheet(
                type = HeaderType.CloseButton,
                onHeaderClick = { dismiss() },
                iconRes = R.drawable.cc_cool_down_alert,
                title = title,
                description = subtitle,
                primaryButton = DialogButton(
                    text = primaryText,
                    onClick = { dismiss() },
                ),
                secondaryButton = DialogButton(
                    text = helpText,
                    onClick = {
                        val url = featureManager.getString(
                            FeatureFlag.APP_RISK_CONTROL_COOLING_PERIOD_HELP_ARTICLE_URL,
                            fallback = "https://help.example/",
                        )
                        CustomTabsHelper.openUrl(requireActivity(), url)
                    },
                ),
                buttonLayout = ButtonLayout.TEXT,
                content = {
                    content()
                },
            )
        }
    }

    @Composable
    private fun CustomContent(periodText: String, reasonText: String) {
        // Modifiers are immutable, so each chained padding below builds a new modifier from this
        // full-width base, and paddings never accumulate between uses.
        val defModifier = Modifier.fillMaxWidth()
        Column(
            modifier = defModifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top alignment keeps the icon level with the first line when the text wraps to
            // several lines.
            Row(
                modifier = defModifier.padding(top = 20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription makes the icon decorative, so accessibility services
                // skip it and read only the text next to it.
                Image(
                    painter = painterResource(R.drawable.ic_coolingperiodclock),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                // The 12dp start padding is the gap between the 20dp icon and the text.
                Text(
                    text = periodText,
                    modifier = Modifier.padding(start = 12.dp),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 15.sp,
                    ),
                )
            }
            // Uses the same layout as the period row, with a warning icon and the fixed reason
            // string.
            Row(
                modifier = defModifier.padding(top = 20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Also decorative, with no content description.
                Image(
                    painter = painterResource(R.drawable.ic_coolingperiodwarning),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                // Keeps the same style as the period text so both rows read alike.
                Text(
                    text = reasonText,
                    modifier = Modifier.padding(start = 12.dp),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 15.sp,
                    ),
                )
            }
        }
    }
}
