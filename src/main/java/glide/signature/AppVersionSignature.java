/*
 * Builds a Glide Key from the installed app's versionCode and caches one per package name, so
 * image cache keys change when the version changes. getSignature reads a static concurrent map. On
 * a miss it builds an ObjectKey through getPackageInfo and getVersionString and publishes it with
 * putIfAbsent.
 */
package glide.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    /**
     * Static, so a key lives for the whole process and is shared by all contexts with the same
     * package name.
     */
    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    private AppVersionSignature() {
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // Example: versionCode 42 gives "42". Without package info, a random UUID makes a key that
        // matches nothing earlier, and it stays cached for the process.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key cached = signatureCache.get(packageName);
        if (cached != null) {
            return cached;
        }
        Key createSignature = createSignature(context);
        // Two threads may both build a key; putIfAbsent keeps the first, and both callers return
        // that stored key.
        Key putIfAbsent = signatureCache.putIfAbsent(packageName, createSignature);
        return putIfAbsent == null ? createSignature : putIfAbsent;
    }

    private static Key createSignature(Context context) {
        return new ObjectKey(getVersionString(getPackageInfo(context)));
    }
}
