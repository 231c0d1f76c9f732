/*
 * Carries a DuitNow institution parsed from JSON by Gson and passes it between Android components
 * as a Parcelable. A Parcel is read back by position, so writeToParcel and createFromParcel must
 * handle the nine fields in the same order. The derived members turn the nullable fields into a
 * display name and two checks.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DuitNowInstitutionDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("bic")
    val bic: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("webLoginUrl")
    val webLoginUrl: String? = null
) : Parcelable {

    /**
     * Uses displayName, then name, then an empty string: displayName null and name "Bank A" gives
     * "Bank A", and both null gives "".
     */
    val defaultName: String get() = displayName ?: name ?: ""

    /**
     * The check ignores case, so "ACTIVE" counts as active; a null status gives false.
     */
    fun isActive() = status?.lowercase()?.equals("active") ?: false

    /**
     * Needs a non-empty fallback name and a non-null logoUrl and bic; empty strings for logoUrl or
     * bic still pass.
     */
    fun isValid() = (defaultName.isNotEmpty() && logoUrl != null && bic != null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(logoUrl)
        dest.writeString(bic)
        dest.writeString(status)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(webLoginUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowInstitutionDto> = Creator()
    }

    class Creator : Parcelable.Creator<DuitNowInstitutionDto> {

        override fun createFromParcel(parcel: Parcel): DuitNowInstitutionDto {
            return DuitNowInstitutionDto(
                id = parcel.readString(),
                name = parcel.readString(),
                displayName = parcel.readString(),
                logoUrl = parcel.readString(),
                bic = parcel.readString(),
                status = parcel.readString(),
                createdAt = parcel.readString(),
                updatedAt = parcel.readString(),
                webLoginUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DuitNowInstitutionDto?> {
            return arrayOfNulls(size)
        }
    }
}
