package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * pumpNumber is non-null text and defaults to an empty string.
 */
@Parcelize
data class MetaDataPOS(
  @c_2("pumpNumber")
  val pumpNumber: String = ""
) : Parcelable
