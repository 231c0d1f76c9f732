/*
 * Shows a bottom sheet listing fuel types, each as a colored dot beside its name, with a title and
 * message chosen by a restricted-fuel flag. The companion factory sets both properties, and
 * onCreateView must run after that because it reads them. onCreateView hosts Compose in a
 * ComposeView, picks the string pair and passes it to the sheet composable. The sheet nests the
 * lazy list, which renders one row per fuel type. The single primary button dismisses the sheet
 * with the positive request key.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelType
import kotlin.properties.Delegates
import app.theme.SetelTheme
import theme.appColors
import app.theme.scaleFontSize
import app.theme.body16Medium

class CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment : AlertBottomSheetDialogFragment() {
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so both properties
     * need the factory's values before the view is created.
     */
    private var fuelTypesSupported by Delegates.notNull<List<FuelType>>()
    private var isRestrictedFuel by Delegates.notNull<Boolean>()

    companion object {
        // isRestrictedFuel defaults to false, so callers that omit it get the "not supported with
        // zap plus" title and message.
        fun newInstance(
            fuelTypesSupported: List<FuelType>,
            isRestrictedFuel: Boolean = false,
        ): CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment {
            return CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment().apply {
                this.fuelTypesSupported = fuelTypesSupported
                this.isRestrictedFuel = isRestrictedFuel
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view tree's lifecycle, so the composition is torn down when the
            // fragment's view is destroyed rather than only on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Title and message resources, chosen by whether the fuel is restricted
            val strings = if (isRestrictedFuel) {
                R.string.cardless_sp_fuel_type_restriction_title to R.string.cardless_sp_fuel_type_restriction_message
            } else {
                R.string.fuel_type_not_supported_with_zap_plus_title to R.string.fuel_type_not_supported_with_zap_plus_message
            }

            // The pair holds resource ids (first is the title, second is the message), resolved
            // here inside composition with stringResource.
            setContent {
                CardlessFuelTypeSupportedBottomSheet(
                    title = stringResource(strings.first),
                    content = stringResource(strings.second),
                )
            }
        }
    }

    @Composable
    fun CardlessFuelTypeSupportedBottomSheet(
        title: String,
        content: String,
    ) {
        SetelTheme(isSystemInDarkTheme(), isDialog = true) {
            // The button text falls back to R.string.okay when positiveButtonText is null, and a
            // click dismisses with positiveButtonRequestKey; both come from
            // AlertBottomSheetDialogFragment.
            BottomSheet(
                title = title,
                primaryButton = DialogButton(
                    text = positiveButtonText ?: stringResource(R.string.okay),
                    type = ButtonType.Default,
                    onClick = { dismissWithResult(positiveButtonRequestKey) },
                ),
                description = content,
            ) {
                // The list goes in the sheet's trailing content slot, below the description.
                CardlessFuelTypeSupportedListView()
            }
        }
    }

    @Composable
    fun CardlessFuelTypeSupportedListView() {
        // The 20dp vertical padding gives 40dp in total around the list, even when
        // fuelTypesSupported is empty. Each row adds 8dp above and below, so two adjacent rows sit
        // 16dp apart.
        LazyColumn(
            modifier = Modifier.padding(vertical = 20.dp).wrapContentHeight(),
            content = {
                items(fuelTypesSupported) { item ->
                    CardlessFuelTypeSupportedItem(modifier = Modifier.padding(vertical = 8.dp), item = item)
                }
            },
        )
    }

    @Composable
    fun CardlessFuelTypeSupportedItem(
        modifier: Modifier,
        item: FuelType,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.fillMaxWidth(),
        ) {
            // A 16dp circle filled with the fuel type's colorRes serves as its color marker.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = item.colorRes)),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Long names are cut to one line with an ellipsis, and the font size is passed through
            // scaleFontSize.
            Text(
                text = stringResource(id = item.titleRes),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.typography.body16Medium().scaleFontSize(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
