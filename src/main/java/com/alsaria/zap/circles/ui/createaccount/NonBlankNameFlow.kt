/*
 * Emits true for each name that is neither null nor blank, otherwise false.
 */
package com.alsaria.zap.circles.ui.createaccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NonBlankNameFlow(private val source: Flow<String?>) : Flow<Boolean> by source.map({ !it.isNullOrBlank() })
