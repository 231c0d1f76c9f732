/*
 * Wraps one fragment as a function that always returns that same instance.
 */
package com.alsaria.zap.payments.autotopup

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment by { fragment }
