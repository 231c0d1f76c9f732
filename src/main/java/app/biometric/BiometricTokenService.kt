/*
 * Declares how a biometric token is bound to, and observed for, a customer hash, under one
 * TokenType.
 */
package app.biometric

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface BiometricTokenService {
    val type: TokenType
    fun bindBiometricToken(customerUserHash: String, biometricToken: String): Completable
    fun observeBiometricToken(customerUserHash: String): Observable<String>
}
