/*
 * Combines two flags with a logical OR, so false and true give true.
 */
package com.alsaria.zap.deals.main

internal class BooleanOrCombiner {

    fun runWith(first: Boolean, second: Boolean) = first || second

}
