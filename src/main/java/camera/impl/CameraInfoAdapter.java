package camera.impl;

import androidx.camera.core.e0_2;
import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.utils.i_2;

/**
 * Forwards a, b and getTimestamp to the wrapped delegate.
 */
public final class CameraInfoAdapter implements e0_2 {

    private final A_2 delegate;

    public CameraInfoAdapter(A_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(i_2.b_2 observer) {
        this.delegate.a(observer);
    }

    @Override
    public s1_2 b() {
        return this.delegate.b();
    }

    @Override
    public int c() {
        // Always returns 0, whatever the delegate holds.
        return 0;
    }

    public A_2 getDelegate() {
        return delegate;
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }
}
