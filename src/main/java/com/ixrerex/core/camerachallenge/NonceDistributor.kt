package com.ixrerex.core.camerachallenge

internal object NonceDistributor {
    // Sums the nonce digits into targetSize buckets, then draws values from the bounds pool by the running sum
    fun distributeNonce(
        targetSize: Int,
        bounds: ChallengeBounds,
        nonce: List<Int>
    ): List<Int> {

        // A targetSize of zero makes the modulo throw when the nonce is not empty.
        val distributedNonce = MutableList(targetSize) { 0 }
        nonce.forEachIndexed { i, value -> distributedNonce[i % targetSize] += value }

        val pool = (bounds.min..bounds.max).toMutableList()

        // The running sum makes each pick depend on all earlier buckets. With pool [0,1,2] and
        // buckets [4,5], 4 % 3 removes 1, then 9 % 2 removes 2.
        var s = 0
        val selected = mutableListOf<Int>()
        distributedNonce.forEach {
            s += it
            // Removal means no value repeats, so targetSize must not exceed the pool size or
            // pool.size reaches zero.
            selected.add(pool.removeAt(s % pool.size))
        }
        return selected
    }
}
