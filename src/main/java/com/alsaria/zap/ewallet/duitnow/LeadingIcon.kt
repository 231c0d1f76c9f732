/*
 * Draws the bank drawable as a Compose icon. Its content description is null, so accessibility
 * services treat it as decorative.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alsaria.zap.R

object LeadingIcon {
    @Composable
    fun render() {
        Icon(
            painter = painterResource(id = R.drawable.ic_banks),
            contentDescription = null
        )
    }
}
