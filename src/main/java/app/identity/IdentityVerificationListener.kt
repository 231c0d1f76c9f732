/*
 * Callbacks for entering an ID number, choosing an identity type by index, and verification
 * outcome.
 */
package app.identity

interface IdentityVerificationListener {
    fun onIdNumberEntered(idNumber: String)
    fun onIdentityVerified()
    fun onIdentityRejected()
    fun onIdentityTypeSelected(identityIndex: Int)

}
