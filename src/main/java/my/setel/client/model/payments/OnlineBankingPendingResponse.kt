/*
 * Carries the details of a pending online banking payment as Gson reads them from JSON, and is
 * Parcelable through Parcelize.
 */
package my.setel.client.model.payments

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null. createdAt stays a raw String rather than a Date,
 * so callers must parse it themselves.
 */
@Parcelize
data class OnlineBankingPendingResponse(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("subType")
        val subType: String? = null,

        @SerializedName("referenceId")
        val referenceId: String? = null,

        @SerializedName("amount")
        val amount: BigDecimal? = null,

        @SerializedName("createdAt")
        val createdAt: String? = null,

        @SerializedName("topupTimeout")
        val topupTimeout: Int? = null
) : Parcelable
