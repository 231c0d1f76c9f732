/*
 * Maps an account flow to its safety-agreed flag, emitting false for a null account or flag.
 */
package com.alsaria.zap.settings.onetapfuel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.model.Account

fun Flow<Account?>.safetyAgreed(): Flow<Boolean> {
    return map { it?.safetyAgreed ?: false }
}
