/*
 * Exposes FragmentAutoTopupBinding::bind as a singleton function that binds a view.
 */
package com.alsaria.zap.payments.autotopup

import android.view.View
import databinding.FragmentAutoTopupBinding

internal object ViewBinderFunction : (View) -> FragmentAutoTopupBinding by FragmentAutoTopupBinding::bind
