/*
 * Serializes a capture state and its measurement data into an org.json JSONObject.
 * writeCaptureState is the entry point, and it and the two private helpers pack their arguments
 * into an Object array and hand them to dispatch, which picks the operation from the numeric
 * arguments. The capture path first writes the measurements flat into the same object, then time,
 * state and the optional sLux. The measurement path writes its fields under short keys and sends
 * each optional double back through dispatch to putFiniteDouble. Each path also steps the two
 * shared static counters, and any throwable caught in dispatch or putFiniteDouble leaves through
 * rethrow unchanged.
 */
package com.jallelor.sdk.network;

import com.jallelor.sdk.doubles.CaptureState;
import com.jallelor.sdk.doubles.MeasurementData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A package-private, final holder of static methods only, with writeCaptureState as the one entry
 * reachable from outside the class.
 */
final class CaptureJsonWriter {
    // Counters stepped by every operation; their parity decides some of the written values.
    private static int lastMixValue = 1;
    private static int mixValue;

    /**
     * Writes the state and its measurements into root itself, so callers get one flat object
     * rather than a nested measurements entry. root, jsonData and jsonData.measurements must be
     * non-null, or the field reads and puts throw.
     */
    static void writeCaptureState(JSONObject root, CaptureState jsonData) throws JSONException {
        dispatch(new Object[]{root, jsonData}, -1629554437, 1629554438, (int) System.currentTimeMillis());
    }

    /**
     * Writes the measurement fields directly onto root; it is only reached from the capture-state
     * path.
     */
    private static void writeMeasurements(JSONObject root, MeasurementData jsonData) throws JSONException {
        dispatch(new Object[]{root, jsonData}, 1310743244, -1310743244, (int) System.currentTimeMillis());
    }

    /**
     * Adds key only when d is a usable number; the checks live in putFiniteDouble, reached through
     * dispatch.
     */
    private static void putDouble(JSONObject out, String key, Double d) throws JSONException {
        dispatch(new Object[]{out, key, d}, -3641812, 3641814, (int) System.currentTimeMillis());
    }

    /**
     * Returns null for every operation shown; the return value exists only so putFiniteDouble's
     * result can be passed back. Because args is untyped, each case casts its slots, and a slot of
     * the wrong type fails with ClassCastException, which then leaves through rethrow.
     */
    public static Object dispatch(Object[] args, int msgDescriptor, int connectionId, int protocolMajorVersion) {
        try {
            // The three numbers select the operation: 1 writes a capture state, 2 writes a finite double,
            // anything else writes the measurement data.
            int notConnectionId = ~connectionId;
            int notMsgOrProtocol = ~(msgDescriptor | protocolMajorVersion);
            int notMsgDescriptor = ~msgDescriptor;
            int msgAndNotConnection = ~(notMsgDescriptor | connectionId);
            int i = msgDescriptor * -813 + connectionId * 408
                    + (~(notConnectionId | msgDescriptor) | notMsgOrProtocol) * -814
                    + (~(notConnectionId | ~protocolMajorVersion) | msgAndNotConnection | notMsgOrProtocol) * 407
                    + (~(notMsgDescriptor | protocolMajorVersion) | msgAndNotConnection | ~(connectionId | protocolMajorVersion)) * 407;
            switch (i) {
                case 1:
                    JSONObject output = (JSONObject) args[0];
                    CaptureState input = (CaptureState) args[1];
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    // Measurements go in first and into the same object, so a later put of time,
                    // state or sLux would replace a measurement entry of the same name; none of
                    // the measurement keys written below use those names.
                    writeMeasurements(output, input.measurements);
                    output.put("time", input.time);
                    output.put("state", input.state);
                    Float flash = input.sLux;
                    // sLux is optional: a null reading leaves the key out instead of writing a
                    // null value.
                    if (flash != null) {
                        lastMixValue = (mixValue + 79) % 128;
                        output.put("sLux", flash);
                        lastMixValue = (((mixValue ^ 63) & ((mixValue & 63) * 2)) + (((mixValue & 63) * 2) | (mixValue ^ 63))) % 128;
                    }
                    lastMixValue = (((mixValue | 23) * 2) - (mixValue ^ 23)) % 128;
                    return null;
                default:
                    JSONObject output2 = (JSONObject) args[0];
                    MeasurementData input2 = (MeasurementData) args[1];
                    HashMap<String, Double> doubles = new HashMap<>();
                    // Plain metric fields are copied as they are under one- or two-letter keys,
                    // with no checks on their values.
                    output2.put("F", input2.metricF);
                    output2.put("A", input2.metricUpperA);
                    output2.put("a", input2.metricA);
                    output2.put("c", input2.metricC);
                    output2.put("e", input2.metricE);
                    output2.put("hMedian", input2.hMedian);
                    output2.put("hoMedian", input2.hoMedian);
                    output2.put("i", input2.metricI);
                    double qiValue;
                    if (!input2.qi) {
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                        qiValue = 0.0d;
                    } else {
                        int qiMix = lastMixValue + 67;
                        mixValue = qiMix % 128;
                        qiValue = qiMix % 2 != 0 ? 0.0d : 1.0d;
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                    }
                    output2.put("qi", qiValue);
                    output2.put("n", input2.metricN);
                    double qnValue;
                    if (!input2.qn) {
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                        qnValue = 0.0d;
                    } else {
                        int qnMix = mixValue + 27;
                        lastMixValue = qnMix % 128;
                        qnValue = qnMix % 2 != 0 ? 1.0d : 0.0d;
                    }
                    output2.put("qn", qnValue);
                    output2.put("s", input2.metricS);
                    output2.put("so", input2.so);
                    output2.put("t", input2.metricT);
                    if (!input2.qt) {
                        lastMixValue = (mixValue + 7) % 128;
                    } else {
                        mixValue = (lastMixValue + 17) % 128;
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                    }
                    // Flags such as qt, tb, tc, tf and sl are written as 1.0 for true and 0.0 for
                    // false rather than as JSON booleans, so readers see numbers.
                    output2.put("qt", input2.qt ? 1.0d : 0.0d);
                    output2.put("v", input2.metricV);
                    output2.put("z", input2.metricZ);
                    output2.put("vo", input2.vo);
                    if (input2.tb) {
                        int tbMix = (lastMixValue + 35) % 128;
                        mixValue = tbMix;
                        lastMixValue = (tbMix + 93) % 128;
                    } else {
                        mixValue = (lastMixValue + 27) % 128;
                    }
                    output2.put("tb", input2.tb ? 1.0d : 0.0d);
                    if (input2.tc) {
                        mixValue = (lastMixValue + 125) % 128;
                    } else {
                        mixValue = (lastMixValue + 97) % 128;
                    }
                    output2.put("tc", input2.tc ? 1.0d : 0.0d);
                    if (input2.tf) {
                        mixValue = (lastMixValue + 57) % 128;
                    } else {
                        lastMixValue = (mixValue + 17) % 128;
                    }
                    output2.put("tf", input2.tf ? 1.0d : 0.0d);
                    output2.put("sd", input2.sd);
                    double suValue;
                    if (input2.su) {
                        int suMix = lastMixValue + 95;
                        mixValue = suMix % 128;
                        suValue = suMix % 2 == 0 ? 1.0d : 0.0d;
                    } else {
                        mixValue = (lastMixValue + 69) % 128;
                        suValue = 0.0d;
                    }
                    output2.put("su", suValue);
                    if (input2.sl) {
                        lastMixValue = (mixValue + 89) % 128;
                    } else {
                        lastMixValue = (mixValue + 113) % 128;
                    }
                    output2.put("sl", input2.sl ? 1.0d : 0.0d);
                    output2.put("p", input2.metricP);
                    // Each optional double goes through the putFiniteDouble case of dispatch, so a
                    // null, NaN or infinite value leaves its key out. For example, a NaN sa writes
                    // no sa entry, while an sb of 2.5 writes sb: 2.5.
                    dispatch(new Object[]{output2, "sa", input2.sa}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "sb", input2.sb}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "eb", input2.eb}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "mm", input2.mm}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "cs", input2.cs}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "sm", input2.sm}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "cc", input2.cc}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "st", input2.st}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "ct", input2.ct}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "gc", input2.gc}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "wb", input2.wb}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "dr", input2.dr}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "ma", input2.ma}, -3641812, 3641814, (int) System.currentTimeMillis());
                    dispatch(new Object[]{output2, "sf", input2.sf}, -3641812, 3641814, (int) System.currentTimeMillis());
                    mixValue = (((lastMixValue | 75) * 2) - (lastMixValue ^ 75)) % 128;
                    return null;
                case 2:
                    return putFiniteDouble(args);
            }
        } catch (Throwable thrown) {
            // The checked JSONException from put, and any runtime error, escape unchanged even
            // though dispatch declares no throws clause. writeCaptureState declares JSONException,
            // so its callers can still catch it by type.
            throw rethrow(thrown);
        }
    }

    private static Object putFiniteDouble(Object[] args) {
        try {
            // args holds the target object, the key, and a Double that may be null.
            JSONObject out = (JSONObject) args[0];
            String key = (String) args[1];
            Double num = (Double) args[2];
            // The counters advance before the null check, so even a skipped value steps the shared
            // state.
            int i = (mixValue + 97) % 128;
            lastMixValue = i;
            // A null value writes nothing and falls through to the common exit.
            if (num != null) {
                int nanProbe = i + 125;
                mixValue = nanProbe % 128;
                if (nanProbe % 2 != 0) {
                    num.isNaN();
                    throw null;
                }
                // org.json rejects non-finite numbers with a JSONException, so NaN and both
                // infinities are filtered out here instead of failing the whole write.
                if (!num.isNaN()) {
                    int infiniteProbe = lastMixValue + 119;
                    mixValue = infiniteProbe % 128;
                    if (infiniteProbe % 2 != 0) {
                        num.isInfinite();
                        throw null;
                    }
                    if (!num.isInfinite()) {
                        // Only a non-null, finite value reaches this put; for example, 3.0 under
                        // key mm writes mm: 3.0.
                        out.put(key, num);
                        mixValue = (lastMixValue + 119) % 128;
                    }
                }
            }
            int exitProbe = lastMixValue + 9;
            mixValue = exitProbe % 128;
            if (exitProbe % 2 != 0) {
                int divisionByZero = 1 / 0;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates as is. The RuntimeException return type only lets callers write throw
        // rethrow(...), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
