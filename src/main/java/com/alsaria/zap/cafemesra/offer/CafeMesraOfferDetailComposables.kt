package com.alsaria.zap.cafemesra.offer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.alsaria.zap.R
import icons.IconVectors
import iconset.IconSet
import resources.StringResources
import app.theme.Palette
import theme.typography

object CafeMesraOfferDetailComposables {
    /**
     * Holds no state and reads the icon, description and tint each time it is composed.
     */
    val titleContent: @Composable () -> Unit = {
        Icon(
            imageVector = IconVectors.vector(IconSet.INSTANCE),
            contentDescription = StringResources.resolve(2132017462),
            tint = Palette.instance.swatch62
        )
    }

    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResources.resolve(R.string.SELECT).uppercase(),
            style = typography.labelStyle(),
            color = Palette.instance.swatch62
        )
    }
}
