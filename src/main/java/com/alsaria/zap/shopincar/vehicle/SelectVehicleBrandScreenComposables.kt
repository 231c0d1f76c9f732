/*
 * Supplies fixed Compose content for a brand-selection list: two uppercase section headers, two
 * vertical spacers and a search icon. Each piece is a lambda stored in an object, so callers reuse
 * the same instance instead of writing the content inline. The LazyItemScope receiver lets the
 * headers and spacers be passed straight in as lazy-list item content.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import theme.appColors

object SelectVehicleBrandScreenComposables {
    /**
     * Kotlin's uppercase() ignores the device locale, so the header's casing does not change with
     * the phone's language.
     */
    val labelOne: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.shopincar_vehicle_select_brand_label_one).uppercase(),
            modifier = Modifier.padding(start = 20.dp, bottom = 16.dp),
            color = MaterialTheme.appColors.sectionHeaderText,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    val spacerOne: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(28.dp))
    }

    val labelTwo: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.shopincar_vehicle_select_brand_label_two).uppercase(),
            modifier = Modifier.padding(start = 20.dp, bottom = 16.dp),
            color = MaterialTheme.appColors.sectionHeaderText,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    val spacerTwo: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(53.dp))
    }

    val leadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ico_search),
            contentDescription = stringResource(R.string.upper_case__search),
        )
    }
}
