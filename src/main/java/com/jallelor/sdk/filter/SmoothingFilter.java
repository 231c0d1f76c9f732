/*
 * Keeps a SignalSampler over two float sample arrays and rebuilds it with a window taken from the
 * last reported duration. Each public method forwards to the static dispatch, whose key pair picks
 * one worker: updateDuration reaches storeDuration, getResult reaches readResult, reset reaches
 * rebuildSampler and finish reaches restartSampler. The workers also step two static counters
 * shared by every instance, so calls on different filters touch the same counters. updateDuration
 * must run before reset for the duration to shape the window.
 */
package com.jallelor.sdk.filter;

public final class SmoothingFilter {
    /**
     * Both arrays are held by reference and passed to every sampler this filter builds.
     */
    private final float[] leftSamples;
    private final float[] rightSamples;
    private final long shortWindowMs;
    private final long longWindowMs;
    private SignalSampler sampler;
    /**
     * A value of -1 means no duration is stored, and rebuildSampler then falls back to
     * longWindowMs.
     */
    private long lastDuration = -1;

    /**
     * Both counters are static, so every instance reads and writes the same values.
     */
    private static int stepFlagAF = 1;
    private static int stepCursor = 0;

    public SmoothingFilter(float[] leftSamples, float[] rightSamples) {
        this.leftSamples = leftSamples;
        this.rightSamples = rightSamples;
        this.shortWindowMs = 1000;
        this.longWindowMs = 1200;
        this.sampler = new SignalSampler(shortWindowMs, this.rightSamples, this.leftSamples);

    }

    public void updateDuration(long duration) {
        // -1794435568 + 1794435569 = 1, which selects storeDuration.
        dispatch(new Object[]{this, duration}, -1794435568, 1794435569, System.identityHashCode(this));
    }

    public float[] getResult() {
        // 581929739 - 581929737 = 2, which selects readResult; the cast relies on that worker
        // returning the sampler's float array.
        return (float[]) dispatch(new Object[]{this}, 581929739, -581929737, System.identityHashCode(this));
    }

    public void reset() {
        // 1519742641 - 1519742641 = 0 matches no case, so the default rebuildSampler runs.
        dispatch(new Object[]{this}, 1519742641, -1519742641, System.identityHashCode(this));
    }

    public void finish() {
        // 1406565657 - 1406565654 = 3, which selects restartSampler.
        dispatch(new Object[]{this}, 1406565657, -1406565654, System.identityHashCode(this));
    }

    // The index works out to Dispatch1 + Dispatch2; Dispatch3 cancels out.
    public static Object dispatch(Object[] ArgArray, int Dispatch1, int Dispatch2, int Dispatch3) {

        // By De Morgan, bothSet is Dispatch1 & Dispatch2.
        int notFirst = ~Dispatch1;
        int notSecond = ~Dispatch2;
        int bothSet = ~(notFirst | notSecond);

        // The two middle terms are disjoint and together make Dispatch1 | Dispatch2. Adding
        // bothSet gives Dispatch1 + Dispatch2, so 576 times that minus 575 times it leaves the
        // plain sum, even after int wraparound.
        int CallFunctionIdx = Dispatch1 * -575 + Dispatch2 * -575 + (~(notSecond | Dispatch3) | bothSet) * 576
                + (~(Dispatch1 | (~Dispatch3 | notSecond)) | ~(Dispatch2 | notFirst)) * 576 + bothSet * 576;

        switch (CallFunctionIdx) {
            case 3:
                return restartSampler(ArgArray);

            case 1:
                return storeDuration(ArgArray);

            case 2:
                return readResult(ArgArray);

            // Any index other than 1, 2 or 3 rebuilds the sampler.
            default:
                return rebuildSampler(ArgArray);
        }
    }


    private static Object storeDuration(Object[] args) {
        SmoothingFilter sf = (SmoothingFilter) args[0];
        long lastDuration = ((Number) args[1]).longValue();
        int flag = stepFlagAF;
        int next = ((flag | 50) << 1) - (flag ^ 50) - 1;
        stepCursor = next % 128;
        // An unexpected counter parity aborts the call.
        if (next % 2 != 0) {
            // Both branches record the duration first, so it is kept even on the throwing path.
            sf.lastDuration = lastDuration;
            throw null;
        }

        sf.lastDuration = lastDuration;

        return null;
    }

    private static Object readResult(Object[] args) {
        SmoothingFilter sf = (SmoothingFilter) args[0];

        int cursor = stepCursor;
        int common = cursor & 51;
        stepFlagAF = (((cursor ^ 51 | common) << 1) - ((cursor | 51) & ~common)) % 128;

        SignalSampler smp = sf.sampler;
        // Asks SamplerOps for the current output of this filter's sampler and returns that array
        // directly.
        float[] result = (float[]) SamplerOps.dispatch(new Object[]{smp}, -1687634812, 1687634812, System.identityHashCode(smp));

        int nextCursor = stepCursor;
        int next = (nextCursor & ~49 | ~nextCursor & 49) + ((nextCursor & 49) << 1);
        stepFlagAF = next % 128;
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        return result;
    }

    private static Object rebuildSampler(Object[] args) {
        SmoothingFilter sf = (SmoothingFilter) args[0];
        int curHash0 = System.identityHashCode(sf);

        int curHash1 = System.identityHashCode(sf);


        long d = sf.lastDuration;
        int NextReturnFunctionIdx;
        if (d != -1) {
            // The duration is multiplied before dividing so integer division truncates once: 1600
            // * 15 / 80 = 300, while 5 * 15 / 80 = 0.
            long window = d * 15 / 80;
            // Unlike the constructor and restartSampler, this passes leftSamples before
            // rightSamples.
            sf.sampler = new SignalSampler(window, sf.leftSamples, sf.rightSamples);
            int flag = stepFlagAF;
            NextReturnFunctionIdx = (flag ^ 41) + ((flag & 41) << 1);
        } else {
            // With no stored duration, the 1200 ms long window is used.
            sf.sampler = new SignalSampler(sf.longWindowMs, sf.leftSamples, sf.rightSamples);
            int flag = stepFlagAF;
            NextReturnFunctionIdx = (flag & 88) + (flag | 88) - 1;
        }
        stepCursor = NextReturnFunctionIdx % 128;

        SignalSampler smp = sf.sampler;
        // The fresh sampler goes to SamplerOps with the same key pair that restartSampler uses.
        SamplerOps.dispatch(new Object[]{smp}, 1175559992, -1175559991, System.identityHashCode(smp));

        int cursor = stepCursor;
        int toggled = cursor & ~39 | ~cursor & 39;
        int carry = (cursor & 39) << 1;
        int next = (toggled ^ carry) + ((carry & toggled) << 1);
        stepFlagAF = next % 128;
        if (next % 2 == 0) {
            int trap = 30 / 0;
        }
        return null;
    }

    private static Object restartSampler(Object[] args) {
        SmoothingFilter sf = (SmoothingFilter) args[0];

        // Returns to the 1000 ms window with the constructor's array order. lastDuration is left
        // untouched, so a later reset still uses it.
        sf.sampler = new SignalSampler(sf.shortWindowMs, sf.rightSamples, sf.leftSamples);

        int s = System.identityHashCode(sf.sampler);
        SamplerOps.dispatch(new Object[]{sf.sampler}, 1175559992, -1175559991, s);

        int cursor = stepCursor;
        int common = cursor & 95;
        int next = common + (cursor ^ 95 | common);
        stepFlagAF = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return null;
    }
}
