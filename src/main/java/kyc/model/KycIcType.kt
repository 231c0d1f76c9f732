/*
 * Lists four ID-card types, each with a string resource for its title and a fixed key string.
 */
package kyc.model

import androidx.annotation.StringRes
import com.alsaria.zap.R

sealed class KycIcType(
    @StringRes val titleRes: Int,
    val key: String
) {
    data object MyKad : KycIcType(R.string.kyc_white_mykad, "MyKad")

    data object MyKAS : KycIcType(R.string.kyc_white_mykas, "MyKas")

    data object MyPR : KycIcType(R.string.kyc_white_mypr, "MyPr")

    data object MyTentera : KycIcType(R.string.kyc_white_mytentera, "MyTentera")
}
