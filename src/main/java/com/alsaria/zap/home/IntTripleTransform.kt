/*
 * Suspending function object that packs three integers into a Triple.
 */
package com.alsaria.zap.home


private object IntTripleTransform : suspend (Int, Int, Int) -> Triple<Int, Int, Int> {
    override suspend fun invoke(p1: Int, p2: Int, p3: Int): Triple<Int, Int, Int> = Triple(p1, p2, p3)
}
