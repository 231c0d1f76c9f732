/*
 * Returns a lambda that hands back the same fragment instance on every call.
 */
package com.alsaria.zap.payments.ev

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
internal fun FragmentProvider(fragment: Fragment): () -> Fragment = { fragment }
