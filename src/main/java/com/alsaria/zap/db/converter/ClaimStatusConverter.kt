/*
 * Writes a ClaimStatus into a text column using its toString() result. The parameter is non-null,
 * so a null status cannot be passed.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.alsaria.zap.fuel.purchase.external.claims.history.ExternalClaimDetails

class ClaimStatusConverter {
    @TypeConverter
    fun claimStatusToString(statusEnum: ExternalClaimDetails.ClaimStatus): String? {
        return statusEnum.toString()
    }
}
