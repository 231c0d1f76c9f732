/*
 * Lists the two ways a user can confirm identity: PIN or fingerprint.
 */
package com.alsaria.zap.pininput

enum class SecurityType {
    PIN,
    FINGER_PRINT
}
