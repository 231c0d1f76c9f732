/*
 * Wraps a Bundle as options for an API client: zza holds a shared instance with an empty Bundle,
 * and both equality and hashing are derived from the wrapped Bundle.
 */
package com.google.android.gms.auth.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public final class AuthProxyOptions implements Api.ApiOptions.Optional {

    public static final AuthProxyOptions zza = new AuthProxyOptions(new Bundle(), null);

    private final Bundle zzb;

    AuthProxyOptions(Bundle bundle, zzb unused) {
        this.zzb = bundle;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthProxyOptions)) {
            return false;
        }
        AuthProxyOptions options = (AuthProxyOptions) o;
        return Objects.checkBundlesEquality(zzb, options.zzb);
    }

    @Override
    public final int hashCode() {
        // Hashes only the key set, which stays consistent with equals because Bundles that compare
        // equal share their keys; Bundles differing only in values collide but equals still
        // separates them. A null Bundle hashes as null.
        return Objects.hashCode(zzb == null ? null : zzb.keySet());
    }

    /**
     * Returns a Bundle which copies each key/value pair in the internal Bundle, leaving
     * the original Bundle untouched.
     */
    public final Bundle zza() {
        return new Bundle(zzb);
    }
}
