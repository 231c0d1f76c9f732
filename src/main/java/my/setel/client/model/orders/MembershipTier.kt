/*
 * Parcelable tier record made of a numeric level and a name, with its Parcel code generated by
 * Parcelize.
 */
package my.setel.client.model.orders

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class MembershipTier(
        val level: Int = 0,
        val name: String = ""
): Parcelable
