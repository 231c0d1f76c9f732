/*
 * Room DAO for ExternalClaimDetails that adds nothing beyond the inherited insert, update, delete
 * and upsert operations.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import com.alsaria.zap.fuel.purchase.external.claims.history.ExternalClaimDetails

@Dao
abstract class ExternalClaimDetailsDao : BaseDao<ExternalClaimDetails>()
