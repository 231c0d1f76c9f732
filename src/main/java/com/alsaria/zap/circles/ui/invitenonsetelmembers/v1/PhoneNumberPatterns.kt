/*
 * Holds the pattern for phone numbers that begin with the digits 60.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

val malaysiaPhoneRegex = "^60.+".toRegex()
