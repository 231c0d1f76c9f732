/*
 * Exposes UserPreferences as a Flow whose values may be null.
 */
package com.alsaria.zap.db

import app.model.UserPreferences
import kotlinx.coroutines.flow.Flow

abstract class PreferenceDao : BaseDao<UserPreferences>() {
    abstract fun observePreferences(): Flow<UserPreferences?>
}
