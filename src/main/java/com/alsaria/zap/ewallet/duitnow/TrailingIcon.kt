/*
 * Draws the right-arrow drawable as a Compose icon with a null content description, so
 * accessibility services skip it as decorative.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alsaria.zap.R

object TrailingIcon {
    @Composable
    fun render() {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }
}
