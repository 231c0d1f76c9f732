/*
 * Glide Key that joins the app-version signature with the night-mode bits of the current
 * configuration, so the same image cached in light and dark mode gets different keys. fromContext
 * builds it. equals, hashCode and the digest all use both parts.
 */
package glide.signature;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeVersionSignature implements Key {
    private final Key delegate;
    private final int uiMode;

    private UiModeVersionSignature(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    public static Key fromContext(Context context) {
        Key signature = AppVersionSignature.getSignature(context);
        // keep only the night-mode bits of the configuration
        return new UiModeVersionSignature(context.getResources().getConfiguration().uiMode & 48, signature);
    }

    @Override // com.bumptech.glide.load.Key
    public boolean equals(Object obj) {
        if (obj instanceof UiModeVersionSignature) {
            UiModeVersionSignature other = (UiModeVersionSignature) obj;
            return this.uiMode == other.uiMode && this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
        // The delegate's bytes come first, then uiMode as four big-endian bytes. For example,
        // night yes is 32, giving 00 00 00 20, and night no is 16.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override // com.bumptech.glide.load.Key
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Util.hashCode(this.delegate, this.uiMode);
    }
}
