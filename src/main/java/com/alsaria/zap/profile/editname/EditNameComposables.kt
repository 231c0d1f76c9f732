/*
 * Exposes a back-arrow icon as a reusable composable lambda; the auto-mirrored arrow flips in
 * right-to-left layouts, and its content description comes from string resources.
 */
package com.alsaria.zap.profile.editname

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R

object EditNameComposables {
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.content_description_back),
        )
    }
}
