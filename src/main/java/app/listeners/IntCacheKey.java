/*
 * Glide cache key built from one int. Two keys with the same value are equal, hash alike and share
 * cached entries.
 */
package app.listeners;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntCacheKey implements Key {
    public final int value;

    public IntCacheKey(int value) {
        this.value = value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The int fills the first 4 of 32 bytes, and all 32 go into the digest.
        messageDigest.update(ByteBuffer.allocate(32).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntCacheKey)) {
            return false;
        }
        int otherValue = ((IntCacheKey) obj).value;
        if (this.value == otherValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returning the value keeps hashCode consistent with equals.
        return this.value;
    }
}
