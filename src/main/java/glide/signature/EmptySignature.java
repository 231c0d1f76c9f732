/*
 * Singleton Glide Key that writes nothing into the disk-cache digest. Since equals is not
 * overridden and only one instance exists, identity comparison decides equality.
 */
package glide.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return instance;
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
