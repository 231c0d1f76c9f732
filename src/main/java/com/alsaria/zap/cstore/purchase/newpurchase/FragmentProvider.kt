/*
 * Returns the fragment given at construction on every call.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment

class FragmentProvider(
	private val fragment: Fragment
): (() -> Fragment) {
	override fun invoke(): Fragment = fragment
}
