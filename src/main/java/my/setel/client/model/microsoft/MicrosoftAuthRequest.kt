/*
 * Carries tenant, client and user credentials for a token request, defaulting to the password
 * grant with OpenID scopes plus offline access.
 */
package my.setel.client.model.microsoft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MicrosoftAuthRequest(
    val tenantId: String,
    val clientId: String,
    val clientSecret: String,
    val username: String,
    val password: String,
    val grantType: String = "password",
    val scope: String = "openid profile email offline_access"
) : Parcelable
