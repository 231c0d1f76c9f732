package com.alsaria.zap.repo

/**
 * A wallet condition observed by [WalletRepositoryImpl.mapCondition]: matched when the observed
 * value equals [expected].
 */
class WalletCondition(val expected: Boolean) {
    var isMatched: Boolean = false
}
