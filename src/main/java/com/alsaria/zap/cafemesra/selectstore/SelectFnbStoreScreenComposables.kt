/*
 * Holds one reusable lazy-list item lambda that adds a 24 dp vertical spacer.
 */
package com.alsaria.zap.cafemesra.selectstore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SelectFnbStoreScreenComposables {

    val lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
