/*
 * Body for an account deletion request: a required reason, plus an optional bank name and account
 * number that default to null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

public data class DeleteAccountDto(
    @field:SerializedName("reason") public val reason: String,
    @field:SerializedName("bankName") public val bankName: String? = null,
    @field:SerializedName("bankAccountNumber") public val bankAccountNumber: String? = null,
)
