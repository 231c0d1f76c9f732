/*
 * Lists four loading states for membership tier data: INIT, LOADING, FAILED and SUCCESSFUL.
 */
package com.alsaria.zap.membership

enum class MembershipTierLoadingState {
    INIT,
    LOADING,
    FAILED,
    SUCCESSFUL
}
