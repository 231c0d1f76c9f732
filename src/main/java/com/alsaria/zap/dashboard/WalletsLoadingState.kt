/*
 * Names the stages of a wallet load: idle, loading, error or success.
 */
package com.alsaria.zap.dashboard

enum class WalletsLoadingState {
    IDLE,
    LOADING,
    ERROR,
    SUCCESS
}
