/*
 * Response holding an optional parking session, made Parcelable by hand so that a missing session
 * survives the round trip.
 */
package my.setel.client.model.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseParkingUserSession(@SerializedName("session") val session: Session? = null) :
  android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // An int flag comes before the session: 0 when it is null, and 1 when the session's own
        // fields follow. The reader checks this flag first.
        if (session == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            session.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResponseParkingUserSession> =
          object : Parcelable.Creator<ResponseParkingUserSession> {
              override fun createFromParcel(parcel: android.os.Parcel): ResponseParkingUserSession {
                  return ResponseParkingUserSession(
                    session = if (parcel.readInt() == 0) null else Session.CREATOR.createFromParcel(parcel)
                  )
              }

              override fun newArray(size: Int): Array<ResponseParkingUserSession?> {
                  return arrayOfNulls(size)
              }
          }
    }
}
