/*
 * Keeps the measurement state of one camera session and turns it into derived values, boolean
 * flags and snapshots by evaluating setting-supplied expressions over it. applyResult copies a
 * MeasureResult into fields, pairing each raw value with a constant and recording which values
 * were present. setBrightness, setFrameImage, updateSmoothed and the sample expression feed
 * brightness, frames and two Smoother instances. computeStats freezes the current frame, smoothed
 * mean and valueZ as a reference that the normalized lookup and the ratio later read. snapshot()
 * evaluates the value, ready, stable, active and ratio expressions and stores a Snapshot, and most
 * work is routed through the static dispatch method while the static phase and counter fields are
 * shared by every instance.
 */
package com.jallelor.sdk.doubles;

import android.content.Context;
import android.text.TextUtils;

import com.jallelor.sdk.cameray.FrameSource;
import com.jallelor.sdk.cameray.MeasureResult;
import com.jallelor.sdk.core.ValueFormatter;
import com.jallelor.sdk.utils.DoubleUtils;
import com.jallelor.sdk.utils.Smoother;

import java.util.Locale;

/**
 * Entry points such as snapshot, updateTimer, checkTimer, applyResult and the flag getters lock
 * this object. buildSnapshot locks it too, which Java allows reentrantly because snapshot()
 * already holds the monitor when it calls it.
 */
public class SessionMetrics {
    /**
     * Static, so one pair serves every instance and thread. Most methods rewrite counter or phase
     * from the other with bit arithmetic reduced modulo 128, and many branches pick their path by
     * the parity of the new value; Java's % keeps the sign of a negative dividend, so values lie
     * in -127..127.
     */
    private static int counter = 0;
    private static int phase = 1;
    private final Context context;
    private final FrameSource sourceCamera;
    private final Settings2 settings;
    /**
     * Eight expression objects, one per setting-driven rule, filled by initExpressions and null
     * until then; each is later evaluated against a different settings string.
     */
    private Expression stableExpression;
    private Expression readyExpression;
    private Expression activeExpression;
    private Expression ratioExpression;
    private Expression valueZExpression;
    private Expression checkExpression;
    private Expression timerExpression;
    private Expression sampleExpression;
    /**
     * smoothedA receives accepted results of the sample expression and smoothedB receives values
     * passed to updateSmoothed. Both are built with the same 0.4 argument, and their means are
     * read back through Smoother.dispatch, which the callers here check for null.
     */
    private final Smoother smoothedA = new Smoother(0.4);
    private final Smoother smoothedB = new Smoother(0.4);
    /**
     * Copy of smoothedB's mean taken by computeStats; null before that call, and null again if the
     * smoother had no mean at that moment. computeNormalized prefers it over the live mean, and
     * computeRatio passes it as its first value.
     */
    private Double lastValueD = null;
    /**
     * Frame captured by computeStats from frameImage; computeNormalized reads it and falls back to
     * frameImage while it is null.
     */
    private ImageFrame lastFrameImage;
    /**
     * Latest frame handed in through setFrameImage; computeScaledValue samples it.
     */
    private ImageFrame frameImage;
    /**
     * The starting values of threshold, meanValue, targetValue, scaleFactor and maxValue match the
     * constants applyResult pairs with each raw value: 0.01, 0.0, 0.0, 1.8 and 100.
     */
    private double threshold = 0.01;
    private double meanValue = 0;
    private double targetValue = 0;
    private double scaleFactor = 1.8;
    private double maxValue = 100;
    /**
     * Set from a MeasureResult in applyResult or directly by setBrightness. buildExpression passes
     * its current value as the constant F, a boxed copy, so later changes reach F only in
     * expressions built afterwards.
     */
    private double brightnessAverage = 0;
    /**
     * Last MeasureResult passed to applyResult; buildSnapshot copies fourteen of its getters, or
     * passes fourteen nulls while this is null.
     */
    private MeasureResult currentResult = null;
    /**
     * Record whether the MeasureResult returned a non-null max, scale and threshold respectively,
     * so a snapshot carries presence alongside the paired value in maxValue, scaleFactor and
     * threshold.
     */
    private boolean flagM = false;
    private boolean flagK = false;
    private boolean flagQ = false;
    /**
     * Refreshed at the start of each snapshot() call and bound as variable e when expressions are
     * evaluated.
     */
    private double valueU = 0;
    /**
     * valueZ is bound as v and originalValueZ as vo. snapshot() sets both to the same base value
     * and may then replace valueZ with the value expression's result; computeStats copies valueZ
     * into originalValueZ.
     */
    private double valueZ = 0;
    private double originalValueZ = 0;
    /**
     * Results of the ready, stable and active expressions from the last snapshot(); each becomes
     * true only when its expression returned exactly 1.0, and all start false.
     */
    private boolean isReady = false;
    private boolean isStable = false;
    private boolean isActive = false;
    /**
     * Raw result of the ratio expression from the last snapshot(); 1 before any snapshot.
     */
    private double ratioValue = 1;
    /**
     * Outcomes of the most recent checkTimer and updateTimer calls respectively.
     */
    private boolean checkTriggered = false;
    private boolean timerTriggered = false;
    /**
     * Seconds derived from the millis argument of the latest timer call, carried into snapshots
     * and shown as p in the description.
     */
    private double elapsedSeconds = 0;
    /**
     * Most recent Snapshot built by snapshot(); while it is null the description builder returns
     * an empty string.
     */
    private Snapshot snapshot = null;

    /**
     * The three final fields are assigned before the dispatch call, so whatever routine it runs
     * can read context, camera and settings. The key pair is the same one reset() uses.
     */
    SessionMetrics(Context context, Settings2 settings, FrameSource sourceCamera) {
        this.context = context;
        this.sourceCamera = sourceCamera;
        this.settings = settings;
        dispatch(new Object[]{this}, -365392834, 365392851, System.identityHashCode(this));
    }

    /**
     * Comparison body: 1.0 when the left operand is at least the right, 0.0 otherwise, boxed as a
     * Double so dispatch can return it as Object. Example: 3 and 3 give 1.0, 2.9 and 3 give 0.0; a
     * NaN operand gives 0.0 because every comparison with NaN is false.
     */
    private static Object greaterOrEqual(Object[] args) {
        // The argument array holds left operand, operator character and right operand; the numbers
        // are read through Number, so an Integer or a Double works in either slot.
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).getClass();
        // The cast of args[1] to Character throws ClassCastException for another type, and calling
        // getClass on it throws NullPointerException on null, so a malformed array fails before
        // any comparison.
        double right = ((Number) args[2]).doubleValue();
        int i = phase;
        int i1 = i & 0x3b;
        int i2 = (i1 - ~-(-(i ^ 0x3b | i1)) - 1) % 128;
        counter = i2;
        double result;
        if (left >= right) {
            int i3 = i2 & 0x6f;
            int i4 = (phase = ((~i3 & (i2 | 0x6f)) + (i3 << 1)) % 128) + 85;
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            result = 1.0;
        } else {
            counter = (((i ^ 0x6b | i & 0x6b) << 1) - (~i & 0x6b | i & ~0x6b)) % 128;
            result = 0.0;
        }
        return result;
    }

    /**
     * Returns the camera's brightness as a double. When the camera reports null the result is 1.0,
     * so callers cannot tell a missing reading from a real brightness of exactly one.
     */
    private static Object computeBrightness(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = phase + 91;
        counter = i % 128;
        Number brightness;
        double value;
        if (i % 2 != 0) {
            brightness = metrics.sourceCamera.getBrightness();
            int i1 = 57 / 0;
            if (brightness != null) {
                value = brightness.doubleValue();
                phase = (counter + 9) % 128;
                return value;
            }
        } else {
            brightness = metrics.sourceCamera.getBrightness();
            if (brightness != null) {
                value = brightness.doubleValue();
                phase = (counter + 9) % 128;
                return value;
            }
        }
        // Reached when the camera's brightness was null in whichever branch ran.
        int i1 = phase;
        int i2 = i1 & 0x5b;
        int i3 = -(-(i1 ^ 0x5b | i2));
        counter = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        value = 1.0;
        return value;
    }

    // Evaluates the sample expression and feeds plausible results into smoothedA.
    private static Object sampleValue(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = phase;
        int i1 = i & 0x45;
        int i2 = -(-(i ^ 0x45 | i1));
        counter = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        Expression expression = metrics.sampleExpression;
        // Evaluates sampleExpression against the settings string Settings2.dispatch returns,
        // through the key pair evalExpression also uses, and unboxes the Double result.
        double value = ((Double) dispatch(new Object[]{metrics, expression,
                (String) Settings2.dispatch(new Object[]{metrics.settings}, -1278973425, 1278973440,
                System.identityHashCode(metrics.settings))},
                -702252202, 702252205, System.identityHashCode(metrics))).doubleValue();
        l1: {
            // The value is kept only when it is not below 0.0 and not above 100000.0; for example
            // 250.0 passes, while -1.0 and 150000.0 go to the exit that leaves smoothedA alone. A
            // NaN result satisfies both negated tests.
            if (!(value < 0.0)) {
                int i3 = phase + 115;
                int i4 = i3 % 128;
                counter = i4;
                if (i3 % 2 != 0) {
                    throw null;
                }
                if (!(value > 100000.0)) {
                    int i5 = i4 ^ 0x69;
                    int i6 = (i4 & 0x69) << 1;
                    int i7 = (i5 & i6) + (i5 | i6);
                    phase = i7 % 128;
                    if (i7 % 2 == 0) {
                        double currentThreshold = metrics.threshold;
                        int i8 = 32 / 0;
                        // Even an in-range value is dropped when threshold exceeds 10.0; with
                        // applyResult's default of 0.01 sampling proceeds.
                        if (currentThreshold > 10.0) {
                            break l1;
                        }
                    } else if (metrics.threshold > 10.0) {
                        break l1;
                    }
                    // Adds the accepted value to smoothedA; the Double the call returns is not
                    // used.
                    Smoother smoother = metrics.smoothedA;
                    Double added = (Double) Smoother.dispatch(new Object[]{smoother, value}, 281376115, -281376112,
                            System.identityHashCode(smoother));
                    int i8 = counter;
                    int i9 = i8 & 0x27;
                    int i10 = i9 - ~(i8 ^ 0x27 | i9) - 1;
                    phase = i10 % 128;
                    if (i10 % 2 == 0) {
                        int i11 = 11 / 0;
                    }
                    return null;
                }
            }
        }
        // Rejected values end here without touching smoothedA; each path that completes returns
        // null, so callers use this only for its effect.
        Locale.getDefault();
        int i3 = counter + 105;
        phase = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Fills the eight expression fields with one call each to the key pair getExpression also
     * uses, so each field holds whatever that routine returns for this instance at that moment.
     */
    private static Object initExpressions(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = counter;
        int i1 = i ^ 0x41;
        phase = (((i & 0x41 | i1) << 1) - ~-i1 - 1) % 128;
        metrics.stableExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.readyExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.activeExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.ratioExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.valueZExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.checkExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.timerExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        metrics.sampleExpression = (Expression) dispatch(new Object[]{metrics}, -2015234401, 2015234401,
                System.identityHashCode(metrics));
        int i2 = counter;
        int i3 = (i2 | 0x1f) << 1;
        int i4 = -(i2 ^ 0x1f);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        phase = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * OR over 0/1 values: yields 1.0 when either operand equals exactly 1.0 and 0.0 otherwise. Any
     * other number counts as false, so 0.5 and 0.9 give 0.0 while 0 and 1 give 1.0.
     */
    private static Object logicalOr(Object[] args) {
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).getClass();
        double right = ((Number) args[2]).doubleValue();
        int i = counter;
        int i1 = i & 0x2f;
        int i2 = i ^ 0x2f | i1;
        phase = (((i1 | i2) << 1) - (i1 ^ i2)) % 128;
        Double one = 1.0;
        // The left operand is tested first; when it is 1.0 the right one is not examined.
        if (1.0 != left) {
            int i3 = (i ^ 0x27) + ((i & 0x27) << 1);
            phase = i3 % 128;
            if (i3 % 2 == 0 ? 1.0 != right : 1.0 != right) {
                int i4 = i & 0x23;
                int i5 = (i ^ 0x23 | i4) << 1;
                int i6 = -((i | 0x23) & ~i4);
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                phase = i7 % 128;
                if (i7 % 2 == 0) {
                    throw null;
                }
                return 0.0;
            }
        }
        int i3 = phase;
        int i4 = i3 & 0x47;
        int i5 = i4 - ~-(-(i3 ^ 0x47 | i4)) - 1;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 61 / 0;
        }
        return one;
    }

    /**
     * Reads one number from the operand and passes it with this instance through the key pair
     * getNormalized uses, returning that result. The name argument is read but not used.
     */
    private static Object computeFrozenNamed(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        String name = (String) args[1];
        Expression.Operand operand = (Expression.Operand) args[2];
        int i = counter;
        phase = ((i ^ 0x19) + ((i & 0x19) << 1)) % 128;
        // The operand call is made once, and its Double is unboxed before being boxed again into
        // the argument array.
        double value = ((Double) dispatch(new Object[]{metrics,
                ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                System.identityHashCode(operand))).doubleValue()}, 754255795, -754255785,
                System.identityHashCode(metrics))).doubleValue();
        int i1 = counter;
        int i2 = i1 & 0x23;
        int i3 = (i1 | 0x23) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        phase = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 59 / 0;
            return value;
        }
        return value;
    }

    /**
     * Reads one number from the operand and passes it with this instance through the key pair
     * getScaledValue uses; both branches make the same call, and name is unused.
     */
    private static Object computeNamed(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        String name = (String) args[1];
        Expression.Operand operand = (Expression.Operand) args[2];
        int i = phase;
        int i1 = (i & 0x6d) + (i | 0x6d);
        counter = i1 % 128;
        double value;
        if (i1 % 2 != 0) {
            value = ((Double) dispatch(new Object[]{metrics,
                    ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                    System.identityHashCode(operand))).doubleValue()}, 1512271832, -1512271820,
                    System.identityHashCode(metrics))).doubleValue();
            int i2 = 11 / 0;
        } else {
            value = ((Double) dispatch(new Object[]{metrics,
                    ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                    System.identityHashCode(operand))).doubleValue()}, 1512271832, -1512271820,
                    System.identityHashCode(metrics))).doubleValue();
        }
        return value;
    }

    /**
     * Base-2 logarithm of smoothedA's mean, computed as ln(mean)/ln(2), or -1.0 when the smoother
     * has no mean. Example: a mean of 8 gives 3.0 and a mean of 1 gives 0.0; Math.log makes a mean
     * of 0 give negative infinity and a negative mean give NaN.
     */
    private static Object computeLogMean(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = phase;
        int i1 = i & ~0x65 | ~i & 0x65;
        int i2 = -(-((i & 0x65) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counter = i3 % 128;
        Number mean;
        double result;
        l1: {
            if (i3 % 2 != 0) {
                Smoother smoother = metrics.smoothedA;
                mean = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                        System.identityHashCode(smoother));
                int i4 = 97 / 0;
                if (mean != null) {
                    break l1;
                }
            } else {
                Smoother smoother = metrics.smoothedA;
                mean = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                        System.identityHashCode(smoother));
                if (mean != null) {
                    break l1;
                }
            }
            int i4 = phase;
            int i5 = ((i4 | 0xc) << 1) - (i4 ^ 0xc) - 1;
            counter = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            // -1.0 marks a missing mean, but a real mean of 0.5 also yields -1.0, so the result
            // alone does not tell the two apart.
            result = -1.0;
            return result;
        }
        // Worked case: mean 32 gives ln(32)/ln(2) = 5.0.
        result = Math.log(mean.doubleValue()) / Math.log(2.0);
        int i4 = counter;
        int i5 = i4 & 0x77;
        int i6 = -(-(i4 ^ 0x77 | i5));
        phase = ((i5 & i6) + (i6 | i5)) % 128;
        return result;
    }

    /**
     * 1.0 when the left operand is strictly below the right, else 0.0; equal operands such as 2
     * and 2 give 0.0, as does NaN on either side.
     */
    private static Object lessThan(Object[] args) {
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).getClass();
        double right = ((Number) args[2]).doubleValue();
        int i = counter;
        int i1 = (((i | 0x11) << 1) - ~-(i & ~0x11 | ~i & 0x11) - 1) % 128;
        phase = i1;
        if (left < right) {
            int i2 = i & 0x7d;
            int i3 = (i2 + (i ^ 0x7d | i2)) % 128;
            phase = i3;
            int i4 = ((i3 ^ 0x3d | i3 & 0x3d) << 1) - (~i3 & 0x3d | i3 & ~0x3d);
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 / 0;
                return 1.0;
            }
            return 1.0;
        }
        int i2 = i1 ^ 0x61;
        int i3 = (i1 & 0x61 | i2) << 1;
        int i4 = -i2;
        counter = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        return 0.0;
    }

    // Registers the functions, operators and constants available to setting expressions.
    private static Object buildExpression(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        // Each registration call is applied to the object the previous call returned, and withF,
        // the last in the chain, is what the method returns.
        Expression expression = new Expression();
        // clamp is bound to evalLookup, a static method, so it carries no reference to this
        // session.
        Expression withClamp = (Expression) Expression.dispatch(new Object[]{expression, "clamp",
                (Expression.Function) (name, operand) -> evalLookup(name, operand)}, -23581354, 23581361,
                System.identityHashCode(expression));
        // Each operator's lambda forwards its two operands and the operator character to a private
        // static wrapper that routes through dispatch. '>' and '<' are registered with 10, 10, 66,
        // false.
        Expression withGreater = (Expression) Expression.dispatch(new Object[]{withClamp,
                new Expression.Operator('>', 10, 10, 66, false, (left, op, right) -> elseOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withClamp));
        Expression withLess = (Expression) Expression.dispatch(new Object[]{withGreater,
                new Expression.Operator('<', 10, 10, 66, false, (left, op, right) -> ltEqOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withGreater));
        // '&' and '|' pass 5, 5 where the comparison operators pass 10, 10; the other two
        // arguments are the same.
        Expression withAnd = (Expression) Expression.dispatch(new Object[]{withLess,
                new Expression.Operator('&', 5, 5, 66, false, (left, op, right) -> andOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withLess));
        Expression withOr = (Expression) Expression.dispatch(new Object[]{withAnd,
                new Expression.Operator('|', 5, 5, 66, false, (left, op, right) -> orOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withAnd));
        // '£' and '€' are registered with the same 10, 10, 66, false arguments as the comparisons.
        Expression withPound = (Expression) Expression.dispatch(new Object[]{withOr,
                new Expression.Operator('\u00a3', 10, 10, 66, false, (left, op, right) -> notOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withOr));
        Expression withEuro = (Expression) Expression.dispatch(new Object[]{withPound,
                new Expression.Operator('\u20ac', 10, 10, 66, false, (left, op, right) -> euroOp(left, op, right))},
                -1412263366, 1412263369, System.identityHashCode(withPound));
        // h and ho close over metrics, so each evaluation calls this session's evalNamed or
        // evalFrozenNamed and sees the state current at that time rather than at build time.
        Expression withH = (Expression) Expression.dispatch(new Object[]{withEuro, "h",
                (Expression.Function) (name, operand) -> metrics.evalNamed(name, operand)}, -23581354, 23581361,
                System.identityHashCode(withEuro));
        Expression withHo = (Expression) Expression.dispatch(new Object[]{withH, "ho",
                (Expression.Function) (name, operand) -> metrics.evalFrozenNamed(name, operand)}, -23581354, 23581361,
                System.identityHashCode(withH));
        // A gets one value from ValueSource at build time, with the clock as seed; buildSnapshot
        // reads the same source for a Snapshot's second field.
        Expression withA = (Expression) Expression.dispatch(new Object[]{withHo, "A",
                ((Double) ValueSource.dispatch(new Object[0], -1826294848, 1826294849, (int) System.currentTimeMillis()))
                .doubleValue()}, 466642163, -466642151, System.identityHashCode(withHo));
        // F captures brightnessAverage as it is now; a later setBrightness or applyResult does not
        // change F in an expression already built.
        Expression withF = (Expression) Expression.dispatch(new Object[]{withA, "F", metrics.brightnessAverage},
                93459818, -93459818, System.identityHashCode(withA));
        int i = phase;
        int i1 = ((i | 0x23) << 1) - (i ^ 0x23);
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 57 / 0;
        }
        return withF;
    }

    /**
     * 1.0 when the left operand is strictly greater than the right, else 0.0; 5 and 5 give 0.0.
     */
    private static Object greaterThan(Object[] args) {
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).getClass();
        double right = ((Number) args[2]).doubleValue();
        int i = counter;
        int i1 = (i ^ 0x64) + ((i & 0x64) << 1) - 1;
        int i2 = i1 % 128;
        phase = i2;
        double result;
        if (i1 % 2 == 0) {
            int i3 = 80 / 0;
            if (left > right) {
                counter = ((i2 ^ 0x57) + ((i2 & 0x57) << 1)) % 128;
                result = 1.0;
                return result;
            }
        } else if (left > right) {
            counter = ((i2 ^ 0x57) + ((i2 & 0x57) << 1)) % 128;
            result = 1.0;
            return result;
        }
        int i3 = (i ^ 0x1b | i & 0x1b) << 1;
        int i4 = -(~i & 0x1b | i & ~0x1b);
        phase = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        result = 0.0;
        return result;
    }

    /**
     * Passes lastValueD and the value from getTargetValue's key pair to DoubleUtils.dispatch under
     * the key applyResult uses to pair each raw value with a constant, and returns the result.
     * lastValueD is null before computeStats runs, so the helper then receives a null first value.
     */
    private static Object computeRatio(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = phase;
        int i1 = i & 0x17;
        int i2 = -(-(i ^ 0x17 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Double) DoubleUtils.dispatch(new Object[]{metrics.lastValueD,
                    ((Double) dispatch(new Object[]{metrics}, 1927174818, -1927174813, System.identityHashCode(metrics)))
                    .doubleValue()}, -1446073653, 1446073653, (int) System.currentTimeMillis())).doubleValue();
            throw null;
        }
        double ratio = ((Double) DoubleUtils.dispatch(new Object[]{metrics.lastValueD,
                ((Double) dispatch(new Object[]{metrics}, 1927174818, -1927174813, System.identityHashCode(metrics)))
                .doubleValue()}, -1446073653, 1446073653, (int) System.currentTimeMillis())).doubleValue();
        int i4 = phase;
        counter = ((i4 & 0x4e) + (i4 | 0x4e) - 1) % 128;
        return ratio;
    }

    /**
     * smoothedA's mean paired with -1.0 through the same DoubleUtils key as applyResult's pairs;
     * computeExpression binds c from the call getValueM makes.
     */
    private static Object computeValueM(Object[] args) {
        Double fallback = -1.0;
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = counter;
        int i1 = (i & 0x76) + (i | 0x76) - 1;
        phase = i1 % 128;
        int i2 = i1 % 2;
        Smoother smoother = metrics.smoothedA;
        if (i2 == 0) {
            ((Double) DoubleUtils.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
                    1580937657, -1580937657, System.identityHashCode(smoother)), fallback}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            throw null;
        }
        // The boxed -1.0 is created once per call and passed as the second element.
        double value = ((Double) DoubleUtils.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
                1580937657, -1580937657, System.identityHashCode(smoother)), fallback}, -1446073653, 1446073653,
                (int) System.currentTimeMillis())).doubleValue();
        int i3 = phase;
        int i4 = (i3 & 1) + (i3 | 1);
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 8 / 0;
            return value;
        }
        return value;
    }

    /**
     * 1.0 when the left operand is at most the right, else 0.0; 2 and 2 give 1.0.
     */
    private static Object lessOrEqual(Object[] args) {
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).getClass();
        double right = ((Number) args[2]).doubleValue();
        int i = phase;
        int i1 = ((i ^ 0x34) + ((i & 0x34) << 1) - 1) % 128;
        counter = i1;
        double result;
        if (left <= right) {
            int i2 = (i1 ^ 0x5f | i1 & 0x5f) << 1;
            int i3 = -(i1 & ~0x5f | ~i1 & 0x5f);
            phase = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
            result = 1.0;
        } else {
            int i2 = ((i ^ 0x41 | i & 0x41) << 1) - ~-(~i & 0x41 | i & ~0x41) - 1;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            result = 0.0;
        }
        return result;
    }

    /**
     * smoothedB's mean paired with -1.0 through DoubleUtils, the counterpart of computeValueM over
     * the smoother that updateSmoothed feeds.
     */
    private static Object computeTargetValue(Object[] args) {
        Double fallback = -1.0;
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = phase;
        int i1 = (i & 0x3e) + (i | 0x3e) - 1;
        counter = i1 % 128;
        int i2 = i1 % 2;
        Smoother smoother = metrics.smoothedB;
        double value;
        if (i2 != 0) {
            value = ((Double) DoubleUtils.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
                    1580937657, -1580937657, System.identityHashCode(smoother)), fallback}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            int i3 = 96 / 0;
        } else {
            value = ((Double) DoubleUtils.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
                    1580937657, -1580937657, System.identityHashCode(smoother)), fallback}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
        }
        int i3 = phase;
        int i4 = (i3 ^ 0x59 | i3 & 0x59) << 1;
        int i5 = -(~i3 & 0x59 | i3 & ~0x59);
        counter = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
        return value;
    }

    // Binds the current measurements as variables and evaluates the given expression source.
    private static Object computeExpression(Object[] args) {
        // The outer try sends anything thrown, including the ParseException2 built below, through
        // rethrowUnchecked, so callers receive the original exception object although this method
        // declares none.
        try {
            SessionMetrics metrics = (SessionMetrics) args[0];
            Expression expression = (Expression) args[1];
            String source = (String) args[2];
            int i = counter;
            int i1 = i ^ 0x6f;
            int i2 = (i & 0x6f | i1) << 1;
            int i3 = -i1;
            phase = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
            double result;
            try {
                // Variables are added one at a time, each call applied to the previous result, and
                // the last object is evaluated. a, e, i, n, t, v and vo come straight from fields;
                // c, s, so and z come from routed calls made again on every evaluation.
                Expression withA = (Expression) Expression.dispatch(new Object[]{expression, "a", metrics.meanValue},
                        93459818, -93459818, System.identityHashCode(expression));
                // c comes from the key pair getValueM uses.
                Expression withC = (Expression) Expression.dispatch(new Object[]{withA, "c",
                        ((Double) dispatch(new Object[]{metrics}, 1993387991, -1993387984, System.identityHashCode(metrics)))
                        .doubleValue()}, 93459818, -93459818, System.identityHashCode(withA));
                Expression withE = (Expression) Expression.dispatch(new Object[]{withC, "e", metrics.valueU},
                        93459818, -93459818, System.identityHashCode(withC));
                Expression withI = (Expression) Expression.dispatch(new Object[]{withE, "i", metrics.maxValue},
                        93459818, -93459818, System.identityHashCode(withE));
                Expression withN = (Expression) Expression.dispatch(new Object[]{withI, "n", metrics.scaleFactor},
                        93459818, -93459818, System.identityHashCode(withI));
                // s comes from the key pair getTargetValue uses, and so below from the one
                // getRatio uses.
                Expression withS = (Expression) Expression.dispatch(new Object[]{withN, "s",
                        ((Double) dispatch(new Object[]{metrics}, 1927174818, -1927174813, System.identityHashCode(metrics)))
                        .doubleValue()}, 93459818, -93459818, System.identityHashCode(withN));
                Expression withSo = (Expression) Expression.dispatch(new Object[]{withS, "so",
                        ((Double) dispatch(new Object[]{metrics}, 1270319586, -1270319578, System.identityHashCode(metrics)))
                        .doubleValue()}, 93459818, -93459818, System.identityHashCode(withS));
                Expression withT = (Expression) Expression.dispatch(new Object[]{withSo, "t", metrics.threshold},
                        93459818, -93459818, System.identityHashCode(withSo));
                Expression withV = (Expression) Expression.dispatch(new Object[]{withT, "v", metrics.valueZ},
                        93459818, -93459818, System.identityHashCode(withT));
                Expression withVo = (Expression) Expression.dispatch(new Object[]{withV, "vo", metrics.originalValueZ},
                        93459818, -93459818, System.identityHashCode(withV));
                // z comes from the key pair getBrightness uses.
                Expression withZ = (Expression) Expression.dispatch(new Object[]{withVo, "z",
                        ((Double) dispatch(new Object[]{metrics}, 1607518932, -1607518921, System.identityHashCode(metrics)))
                        .doubleValue()}, 93459818, -93459818, System.identityHashCode(withVo));
                // Evaluates the source string against the expression carrying all bound variables
                // and unboxes the Double that dispatch returns.
                result = ((Double) Expression.dispatch(new Object[]{withZ, source}, 1715876084, -1715876079,
                        System.identityHashCode(withZ))).doubleValue();
            } catch (EvalException e) {
                // Evaluation errors become a ParseException2 built from the EvalException, the
                // checked type that snapshot, updateTimer and checkTimer declare.
                throw new ParseException2(e);
            }
            int i4 = phase;
            counter = ((i4 ^ 0x6d) + ((i4 & 0x6d) << 1)) % 128;
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Renders the stored Snapshot as 22 entries joined by newlines, or returns an empty string
     * while no snapshot exists. The first eight entries echo settings strings, the next twelve
     * show formatted snapshot values under their expression variable names, then ld and a final
     * output entry.
     */
    private static Object buildDescription(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        int i = counter;
        int i1 = i & 0x3f;
        int i2 = ((i ^ 0x3f | i1) << 1) - (~i1 & (i | 0x3f));
        phase = i2 % 128;
        l1: {
            if (i2 % 2 == 0) {
                Snapshot current = metrics.snapshot;
                int i3 = 76 / 0;
                if (current != null) {
                    break l1;
                }
            } else if (metrics.snapshot != null) {
                break l1;
            }
            int i3 = i & 0x49;
            int i4 = (i ^ 0x49 | i3) << 1;
            int i5 = -((i | 0x49) & ~i3);
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            phase = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 99 / 0;
            }
            // With no snapshot the result is an empty string, not null.
            return "";
        }
        // Each settings entry is a two-letter tag after '<- ' followed by the string
        // Settings2.dispatch returns for that key.
        String tcLine = new StringBuilder("<- tc: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                -929915542, 929915558, System.identityHashCode(metrics.settings))).toString();
        String tfLine = new StringBuilder("<- tf: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                707922378, -707922376, System.identityHashCode(metrics.settings))).toString();
        String tbLine = new StringBuilder("<- tb: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                2008655999, -2008655980, System.identityHashCode(metrics.settings))).toString();
        String sdLine = new StringBuilder("<- sd: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                902023417, -902023403, System.identityHashCode(metrics.settings))).toString();
        String evLine = new StringBuilder("<- ev: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                -130044800, 130044811, System.identityHashCode(metrics.settings))).toString();
        String suLine = new StringBuilder("<- su: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                -1193294472, 1193294478, System.identityHashCode(metrics.settings))).toString();
        String slLine = new StringBuilder("<- sl: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                39051124, -39051119, System.identityHashCode(metrics.settings))).toString();
        String clLine = new StringBuilder("<- cl: ").append((String) Settings2.dispatch(new Object[]{metrics.settings},
                -1550396841, 1550396848, System.identityHashCode(metrics.settings))).toString();
        // Each numeric entry formats one boxed snapshot field through ValueFormatter under a
        // single key; the output entry formats sd under a different key.
        String sourceLine = new StringBuilder("A = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.sourceValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String brightnessLine = new StringBuilder("F = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.brightnessAverage)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append(" z = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.brightness)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String meanLine = new StringBuilder("a = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.meanValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String valueMLine = new StringBuilder("c = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.valueM)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String valueULine = new StringBuilder("e = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.valueU)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        // Entries with a bracket show two related fields, plain value first: scaled and normalized
        // at position 0.5 here, then target with ratio, then valueZ with originalValueZ.
        String scaledLine = new StringBuilder("h[o](0.5) = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.scaledValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append(" [")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.normalizedValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append("]").toString();
        String maxLine = new StringBuilder("i = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.maxValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String scaleLine = new StringBuilder("n = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.scaleFactor)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String targetLine = new StringBuilder("s[o] = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.targetValue)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append(" [")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.ratio)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append("]").toString();
        String thresholdLine = new StringBuilder("t = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.threshold)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        String valueZLine = new StringBuilder("v[o] = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.valueZ)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append(" [")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.originalValueZ)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).append("]").toString();
        String elapsedLine = new StringBuilder("p = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.elapsedSeconds)},
                1174858091, -1174858090, (int) System.currentTimeMillis())).toString();
        StringBuilder ldBuilder = new StringBuilder("ld = ");
        int ldCode;
        // ld is printed as a number, 1 when the snapshot's ld flag is false and 2 when true.
        if (!metrics.snapshot.ld) {
            int i4 = counter;
            phase = (((i4 ^ 9 | i4 & 9) << 1) - (~i4 & 9 | i4 & ~9)) % 128;
            ldCode = 1;
        } else {
            phase = (counter + 67) % 128;
            ldCode = 2;
        }
        // The length must match the 22 assignments below; adding an entry means growing the array
        // and shifting later indices.
        String[] lines = new String[22];
        String ldLine = ldBuilder.append(ldCode).toString();
        // tc, tf, tb, su and sl go through StringBuilder's own conversion; only sd is formatted
        // through ValueFormatter.
        String outputLine = new StringBuilder("-> tc = ").append(metrics.snapshot.tc).append(" tf = ")
                .append(metrics.snapshot.tf).append(" tb = ").append(metrics.snapshot.tb).append(" sd = ")
                .append((String) ValueFormatter.dispatch(new Object[]{Double.valueOf(metrics.snapshot.sd)}, 1481272754,
                -1481272754, (int) System.currentTimeMillis())).append(" su = ").append(metrics.snapshot.su)
                .append(" sl = ").append(metrics.snapshot.sl).toString();
        lines[0] = tcLine;
        lines[1] = tfLine;
        lines[2] = tbLine;
        lines[3] = sdLine;
        lines[4] = evLine;
        lines[5] = suLine;
        lines[6] = slLine;
        lines[7] = clLine;
        lines[8] = sourceLine;
        lines[9] = brightnessLine;
        lines[10] = meanLine;
        lines[11] = valueMLine;
        lines[12] = valueULine;
        lines[13] = scaledLine;
        lines[14] = maxLine;
        lines[15] = scaleLine;
        lines[16] = targetLine;
        lines[17] = thresholdLine;
        lines[18] = valueZLine;
        lines[19] = elapsedLine;
        lines[20] = ldLine;
        lines[21] = outputLine;
        // TextUtils.join places a newline between entries with none at the end.
        String description = TextUtils.join("\n", lines);
        int i4 = phase;
        int i5 = i4 & 0x19;
        int i6 = -(-(i4 ^ 0x19 | i5));
        counter = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
        return description;
    }

    /**
     * Reads the frame's integer at the given position from frameImage and scales it by 1/255: 255
     * gives 1.0 and 128 about 0.502. Returns -1.0 when smoothedB has no mean or no frame is set;
     * the mean only gates the result and its value is not used.
     */
    private static Object computeScaledValue(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        double position = ((Number) args[1]).doubleValue();
        int i = phase;
        int i1 = i & ~0x71 | ~i & 0x71;
        int i2 = (i & 0x71) << 1;
        int i3 = (i1 & i2) + (i2 | i1);
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            Smoother smoother = metrics.smoothedB;
            Double mean = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                    System.identityHashCode(smoother));
            throw null;
        }
        Smoother smoother = metrics.smoothedB;
        double result;
        // Gate on the smoother having a mean.
        if ((Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                System.identityHashCode(smoother)) != null) {
            int i4 = counter;
            phase = ((i4 & 0xf) + (i4 | 0xf)) % 128;
            ImageFrame frame = metrics.frameImage;
            if (frame != null) {
                result = ((Integer) ImageFrame.dispatch(new Object[]{frame, position}, -1562949360, 1562949360,
                        System.identityHashCode(frame))).intValue() / 255.0;
                int i5 = counter;
                phase = ((i5 & ~0x4b | ~i5 & 0x4b) - ~((i5 & 0x4b) << 1) - 1) % 128;
                return result;
            }
        }
        int i4 = counter;
        int i5 = (i4 & 0x67) + (i4 | 0x67);
        phase = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        // -1.0 is the result for a missing mean or a missing frame.
        result = -1.0;
        return result;
    }

    /**
     * Same reading as computeScaledValue but on the frozen reference: the mean is lastValueD when
     * computeStats has set it, else smoothedB's live mean, and the frame is lastFrameImage, else
     * frameImage. The mean is only tested for null. Example: a frozen frame reading 51 at the
     * position gives 0.2.
     */
    private static Object computeNormalized(Object[] args) {
        SessionMetrics metrics = (SessionMetrics) args[0];
        double position = ((Number) args[1]).doubleValue();
        int i = counter;
        int i1 = (i & 0x55) - ~(i | 0x55) - 1;
        int i2 = i1 % 128;
        phase = i2;
        Double mean;
        l1: {
            int i3;
            if (i1 % 2 == 0) {
                Double frozen = metrics.lastValueD;
                int i4 = 78 / 0;
                if (frozen != null) {
                    mean = metrics.lastValueD;
                    i3 = i2 & 0x49;
                    counter = (((i2 | 0x49) & ~i3) + (i3 << 1)) % 128;
                    break l1;
                }
            } else if (metrics.lastValueD != null) {
                mean = metrics.lastValueD;
                i3 = i2 & 0x49;
                counter = (((i2 | 0x49) & ~i3) + (i3 << 1)) % 128;
                break l1;
            }
            // Fallback to the live mean, which may itself be null.
            Smoother smoother = metrics.smoothedB;
            mean = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                    System.identityHashCode(smoother));
            int i4 = counter;
            int i5 = i4 & 0x55;
            phase = (i5 - ~-(-(i4 ^ 0x55 | i5)) - 1) % 128;
        }
        // A null lastFrameImage means computeStats has not run or frameImage was null when it did;
        // the live frame is used instead.
        ImageFrame frame = metrics.lastFrameImage;
        if (frame == null) {
            int i3 = phase;
            int i4 = (i3 ^ 0x4e) + ((i3 & 0x4e) << 1) - 1;
            int i5 = i4 % 128;
            counter = i5;
            if (i4 % 2 != 0) {
                throw null;
            }
            frame = metrics.frameImage;
            phase = (((i5 | 0x32) << 1) - (i5 ^ 0x32) - 1) % 128;
        } else {
            int i3 = phase;
            counter = ((i3 ^ 0x35) + ((i3 & 0x35) << 1)) % 128;
        }
        double result;
        // Both a mean and a frame are needed; otherwise the result is -1.0, including when both
        // frames are null.
        if (mean != null) {
            int i3 = counter + 91;
            phase = i3 % 128;
            int i4;
            if (i3 % 2 == 0) {
                int i5 = 87 / 0;
                if (frame != null) {
                    result = ((Integer) ImageFrame.dispatch(new Object[]{frame, position}, -1562949360, 1562949360,
                            System.identityHashCode(frame))).intValue() / 255.0;
                    i4 = phase;
                    counter = ((i4 & ~0x23 | ~i4 & 0x23) + ((i4 & 0x23) << 1)) % 128;
                    return result;
                }
            } else if (frame != null) {
                result = ((Integer) ImageFrame.dispatch(new Object[]{frame, position}, -1562949360, 1562949360,
                        System.identityHashCode(frame))).intValue() / 255.0;
                i4 = phase;
                counter = ((i4 & ~0x23 | ~i4 & 0x23) + ((i4 & 0x23) << 1)) % 128;
                return result;
            }
        }
        int i3 = counter;
        int i4 = i3 & 0x7b;
        phase = (i4 - ~-(-(i3 ^ 0x7b | i4)) - 1) % 128;
        result = -1.0;
        return result;
    }

    /**
     * Body of the '>' operator registered in buildExpression: boxes both operands and the operator
     * character and routes them through dispatch with the clock as seed.
     */
    private static double elseOp(double channelA, char op, double addend) throws EvalException {
        return ((Double) dispatch(new Object[]{channelA, op, addend}, 2065291813, -2065291811,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Body of the '&' operator, routed the same way.
     */
    private static double andOp(double leftA, char op, double rightB) throws EvalException {
        return ((Double) dispatch(new Object[]{leftA, op, rightB}, -1450033745, 1450033761,
                (int) System.currentTimeMillis())).doubleValue();
    }

    // Routes a call to one of the implementations above by its key pair.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        int notSeed = ~seed;
        int notCheck = ~check;
        // one and logValue serve the inline cases below; logValue stays 0.0 when the logarithm
        // case skips its computation.
        double one = 1.0;
        double logValue = 0.0;
        // Combines key, check and seed with fixed multipliers and bitwise terms into a case
        // number. Every value without its own case, including any outside 1..21, falls to the
        // default, which builds an expression.
        switch (key * 758 + check * -756 + (key | notSeed) * -757 + ~(notCheck | key | seed) * 1514
                + (~(key | check | seed) | (~(notSeed | notCheck) | ~(~key | notCheck))) * 757) {
            // Inline case: args holds a function name and an operand, not an instance. It reads
            // three numbers from the operand in order and returns DoubleUtils.dispatch applied to
            // them as value, min and max.
            case 1:
                {
                    String name = (String) args[0];
                    Expression.Operand operand = (Expression.Operand) args[1];
                    phase = (-2 - ~(counter + 72)) % 128;
                    double value = ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                            System.identityHashCode(operand))).doubleValue();
                    double min = ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                            System.identityHashCode(operand))).doubleValue();
                    double max = ((Double) Expression.Operand.dispatch(new Object[]{operand}, -406194086, 406194086,
                            System.identityHashCode(operand))).doubleValue();
                    double clamped = ((Double) DoubleUtils.dispatch(new Object[]{value, min, max}, 2106342576,
                            -2106342575, (int) System.currentTimeMillis())).doubleValue();
                    int i5 = phase;
                    counter = ((i5 & 0x24) + (i5 | 0x24) - 1) % 128;
                    return clamped;
                }
            case 2:
                return greaterThan(args);
            case 3:
                return computeExpression(args);
            case 4:
                {
                    SessionMetrics metrics = (SessionMetrics) args[0];
                    int i5 = counter;
                    int i6 = i5 + 101;
                    phase = i6 % 128;
                    double factor;
                    if ((i6 % 2 == 0 ? metrics.threshold > 1.0 : metrics.threshold > 0.0)
                            && (factor = metrics.scaleFactor) > 0.0) {
                        phase = ((i5 ^ 0x43) + ((i5 & 0x43) << 1)) % 128;
                        logValue = Math.log(factor * factor / metrics.threshold) / Math.log(2.0);
                        int i7 = phase;
                        int i8 = i7 & 0x2b;
                        int i9 = (i7 ^ 0x2b | i8) << 1;
                        int i10 = -((i7 | 0x2b) & ~i8);
                        counter = ((i9 & i10) + (i10 | i9)) % 128;
                    } else {
                        phase = ((i5 & 0x77) + (i5 | 0x77)) % 128;
                    }
                    int i7 = phase;
                    int i8 = i7 & ~0x45 | ~i7 & 0x45;
                    int i9 = -(-((i7 & 0x45) << 1));
                    counter = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
                    return logValue;
                }
            case 5:
                return computeTargetValue(args);
            case 6:
                return lessOrEqual(args);
            case 7:
                return computeValueM(args);
            case 8:
                return computeRatio(args);
            case 9:
                return buildDescription(args);
            case 10:
                return computeNormalized(args);
            case 11:
                return computeBrightness(args);
            case 12:
                return computeScaledValue(args);
            case 13:
                return greaterOrEqual(args);
            case 14:
                return computeNamed(args);
            case 15:
                return logicalOr(args);
            // Inline case, AND over 0/1 values: the result can be 1.0 only when both operands are
            // exactly 1.0; anything else, 0.9 included, yields 0.0.
            case 16:
                {
                    double left = ((Number) args[0]).doubleValue();
                    ((Character) args[1]).getClass();
                    double right = ((Number) args[2]).doubleValue();
                    int i5 = counter;
                    phase = (((i5 | 0x57) << 1) - ~-(i5 & ~0x57 | ~i5 & 0x57) - 1) % 128;
                    if (1.0 == left) {
                        int i6 = i5 & 0x67;
                        int i7 = -(-(i5 ^ 0x67 | i6));
                        int i8 = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
                        phase = i8;
                        if (1.0 == right) {
                            int i9 = i8 & 1;
                            int i10 = -(-(i8 ^ 1 | i9));
                            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
                            counter = i11 % 128;
                            double result = i11 % 2 != 0 ? 0.0 : one;
                            i8 += 37;
                            counter = i8 % 128;
                            return result;
                        }
                    }
                    int i6 = phase;
                    int i7 = ((i6 | 0x1a) << 1) - (i6 ^ 0x1a);
                    counter = (~i7 + (i7 << 1)) % 128;
                    return 0.0;
                }
            case 17:
                return initExpressions(args);
            case 18:
                return sampleValue(args);
            case 19:
                return computeFrozenNamed(args);
            case 20:
                return computeLogMean(args);
            case 21:
                return lessThan(args);
            // Unmatched case numbers build an expression, so args[0] must then be a
            // SessionMetrics.
            default:
                return buildExpression(args);
        }
    }

    /**
     * Body of the '|' operator, routed through dispatch like the other operator wrappers.
     */
    private static double orOp(double leftA, char op, double rightB) throws EvalException {
        return ((Double) dispatch(new Object[]{leftA, op, rightB}, 607117087, -607117072,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Routes this instance through dispatch with its identity hash as seed; computeExpression
     * binds z from the same key pair.
     */
    private double getBrightness() {
        return ((Double) dispatch(new Object[]{this}, 1607518932, -1607518921, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Same key pair as each of initExpressions' eight calls.
     */
    private Expression getExpression() {
        return (Expression) dispatch(new Object[]{this}, -2015234401, 2015234401, System.identityHashCode(this));
    }

    /**
     * Same key pair as variable s and as computeRatio's second value.
     */
    private double getTargetValue() {
        return ((Double) dispatch(new Object[]{this}, 1927174818, -1927174813, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Shares its key pair with the constructor's dispatch call, so it reruns that routine on this
     * instance.
     */
    private void reset() {
        dispatch(new Object[]{this}, -365392834, 365392851, System.identityHashCode(this));
    }

    /**
     * Key pair snapshot() uses to refresh valueU before any expression runs.
     */
    private double getValueU() {
        return ((Double) dispatch(new Object[]{this}, 1324427350, -1324427346, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Key pair snapshot() uses for the base of valueZ when targetValue equals its branch's
     * constant.
     */
    private double getLogMean() {
        return ((Double) dispatch(new Object[]{this}, -1418296570, 1418296590, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Key pair behind variable c and the snapshot's valueM field.
     */
    private double getValueM() {
        return ((Double) dispatch(new Object[]{this}, 1993387991, -1993387984, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Key pair snapshot() runs after valueZ is settled and before the flag expressions; declared
     * to throw ParseException2.
     */
    private void validate() throws ParseException2 {
        dispatch(new Object[]{this}, -1989958662, 1989958680, System.identityHashCode(this));
    }

    private synchronized Snapshot buildSnapshot() {
        Snapshot snapshot;
        // Derived values are computed again here: getValueM, the scaled and normalized readings at
        // position 0.5, getTargetValue, getRatio and getBrightness. The trailing fourteen
        // arguments copy currentResult's getters, or are null when no MeasureResult has been
        // applied.
        snapshot = new Snapshot(brightnessAverage,
                ((Double) ValueSource.dispatch(new Object[0], -1826294848, 1826294849, (int) System.currentTimeMillis()))
                .doubleValue(), meanValue, getValueM(), valueU, getScaledValue(0.5), getNormalized(0.5), maxValue,
                flagM, scaleFactor, flagK, getTargetValue(), getRatio(), threshold, flagQ, valueZ, getBrightness(),
                originalValueZ, isActive, isReady, isStable, ratioValue, checkTriggered, timerTriggered, elapsedSeconds,
                currentResult != null ? currentResult.getMeanValue() : null,
                currentResult != null ? currentResult.getMaxValue() : null,
                currentResult != null ? currentResult.getScaleFactor() : null,
                currentResult != null ? currentResult.getTargetValue() : null,
                currentResult != null ? currentResult.getThreshold() : null,
                currentResult != null ? currentResult.getBrightnessAverage() : null,
                currentResult != null ? currentResult.getExposureCompensation() : null,
                currentResult != null ? currentResult.getFocusDistance() : null,
                currentResult != null ? currentResult.getFrameDuration() : null,
                currentResult != null ? currentResult.getWhiteBalance() : null,
                currentResult != null ? currentResult.getAutoExposureState() : null,
                currentResult != null ? currentResult.getAutoFocusState() : null,
                currentResult != null ? currentResult.getFlashState() : null,
                currentResult != null ? currentResult.getLensState() : null);
        return snapshot;
    }

    /**
     * Key pair behind variable so and the snapshot's ratio field.
     */
    private double getRatio() {
        return ((Double) dispatch(new Object[]{this}, 1270319586, -1270319578, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Order matters: valueZ must be settled before the flag expressions run, since they bind it as
     * v, and ratioValue must be set before buildSnapshot copies it. The snapshot is stored in the
     * field, so describe() reflects this call.
     */
    final synchronized Snapshot snapshot(boolean updateValueZ) throws ParseException2 {
        int i = counter;
        int i1 = i & 0x45;
        int i2 = ((i ^ 0x45 | i1) << 1) - ((i | 0x45) & ~i1);
        phase = i2 % 128;
        double value;
        l1: {
            if (i2 % 2 == 0) {
                // valueU is refreshed first so every expression evaluated below binds the new e.
                valueU = ((Double) dispatch(new Object[]{this}, 1324427350, -1324427346, System.identityHashCode(this)))
                        .doubleValue();
                // When targetValue equals the branch's constant the base comes from the getLogMean
                // key pair; otherwise it is targetValue itself, e.g. 2.5 gives valueZ =
                // originalValueZ = 2.5.
                if (targetValue == 1.0) {
                    value = ((Double) dispatch(new Object[]{this}, -1418296570, 1418296590,
                            System.identityHashCode(this))).doubleValue();
                    phase = (counter + 15) % 128;
                    break l1;
                }
            } else {
                valueU = ((Double) dispatch(new Object[]{this}, 1324427350, -1324427346, System.identityHashCode(this)))
                        .doubleValue();
                if (targetValue == 0.0) {
                    value = ((Double) dispatch(new Object[]{this}, -1418296570, 1418296590,
                            System.identityHashCode(this))).doubleValue();
                    phase = (counter + 15) % 128;
                    break l1;
                }
            }
            int i3 = counter;
            int i4 = (i3 & 0x48) + (i3 | 0x48) - 1;
            phase = i4 % 128;
            if (i4 % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            value = targetValue;
        }
        // Both fields start from the same base, so during the value expression v and vo are equal.
        valueZ = value;
        originalValueZ = value;
        // With updateValueZ true, valueZ becomes the value expression's result while
        // originalValueZ keeps the base, which the description's bracketed value then shows.
        if (updateValueZ) {
            int i3 = counter;
            int i4 = i3 & 5;
            phase = (i4 + (i3 ^ 5 | i4)) % 128;
            Expression expression = valueZExpression;
            valueZ = ((Double) dispatch(new Object[]{this, expression,
                    (String) Settings2.dispatch(new Object[]{settings}, -1114041044, 1114041044,
                    System.identityHashCode(settings))},
                    -702252202, 702252205, System.identityHashCode(this))).doubleValue();
            int i5 = phase;
            counter = ((i5 & 0x6d) + (i5 | 0x6d)) % 128;
        }
        // Runs with this instance only, after valueZ is final.
        dispatch(new Object[]{this}, -1989958662, 1989958680, System.identityHashCode(this));
        Expression ready = readyExpression;
        boolean readyFlag;
        // Flags need an exact 1.0: a result of 0.999 or 2.0 leaves the flag false.
        if (((Double) dispatch(new Object[]{this, ready,
                (String) Settings2.dispatch(new Object[]{settings}, 1861743445, -1861743442,
                System.identityHashCode(settings))},
                -702252202, 702252205, System.identityHashCode(this))).doubleValue() == 1.0) {
            int i3 = phase;
            int i4 = ((i3 & ~3 | ~i3 & 3) - ~-(-((i3 & 3) << 1)) - 1) % 128;
            counter = i4;
            int i5 = i4 & 0x25;
            phase = (i5 - ~(i4 ^ 0x25 | i5) - 1) % 128;
            readyFlag = true;
        } else {
            int i3 = counter;
            int i4 = (i3 & 0x5c) + (i3 | 0x5c);
            phase = (~i4 + (i4 << 1)) % 128;
            readyFlag = false;
        }
        isReady = readyFlag;
        Expression stable = stableExpression;
        boolean stableFlag;
        // Stable is evaluated after ready, each against its own settings string; neither sees the
        // other's new flag, since flags are not bound as variables.
        if (((Double) dispatch(new Object[]{this, stable,
                (String) Settings2.dispatch(new Object[]{settings}, -593037731, 593037740,
                System.identityHashCode(settings))},
                -702252202, 702252205, System.identityHashCode(this))).doubleValue() == 1.0) {
            int i3 = phase;
            int i4 = ((i3 & 0x68) + (i3 | 0x68) - 1) % 128;
            counter = i4;
            int i5 = i4 & 0x43;
            int i6 = (i4 | 0x43) & ~i5;
            int i7 = i5 << 1;
            phase = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
            stableFlag = true;
        } else {
            int i3 = counter;
            int i4 = i3 & 0x1b;
            int i5 = (i3 | 0x1b) & ~i4;
            int i6 = -(-(i4 << 1));
            phase = (((i5 | i6) << 1) - (i5 ^ i6)) % 128;
            stableFlag = false;
        }
        isStable = stableFlag;
        Expression active = activeExpression;
        boolean activeFlag;
        // Active uses its own settings string and the same exact-1.0 test.
        if (((Double) dispatch(new Object[]{this, active,
                (String) Settings2.dispatch(new Object[]{settings}, 1233800180, -1233800170,
                System.identityHashCode(settings))},
                -702252202, 702252205, System.identityHashCode(this))).doubleValue() == 1.0) {
            int i3 = counter;
            int i4 = (i3 ^ 0x69 | i3 & 0x69) << 1;
            int i5 = -(~i3 & 0x69 | i3 & ~0x69);
            int i6 = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            phase = i6;
            int i7 = i6 & 0x5d;
            int i8 = -(-(i6 ^ 0x5d | i7));
            counter = ((i7 ^ i8) + ((i7 & i8) << 1)) % 128;
            activeFlag = true;
        } else {
            int i3 = phase;
            int i4 = i3 | 0x5d;
            counter = ((i4 << 1) - (~(i3 & 0x5d) & i4)) % 128;
            activeFlag = false;
        }
        isActive = activeFlag;
        Expression ratio = ratioExpression;
        // The ratio result is stored as returned, with no 0/1 test.
        ratioValue = ((Double) dispatch(new Object[]{this, ratio,
                (String) Settings2.dispatch(new Object[]{settings}, 1150874198, -1150874197,
                System.identityHashCode(settings))},
                -702252202, 702252205, System.identityHashCode(this))).doubleValue();
        // Assigns the field and returns the same object.
        Snapshot current = snapshot = buildSnapshot();
        int i3 = counter;
        int i4 = i3 & 0x7b;
        int i5 = -(-(i3 ^ 0x7b | i4));
        phase = ((i4 & i5) + (i5 | i4)) % 128;
        return current;
    }

    /**
     * Converts millis to seconds, stores them, binds them as p on timerExpression and evaluates
     * it; stores and returns whether the result was exactly 1.0. Example: 2500 ms gives p = 2.5.
     */
    final synchronized boolean updateTimer(long millis) throws ParseException2 {
        phase = (counter + 21) % 128;
        double seconds = elapsedSeconds = millis / 1000.0;
        Expression expression = timerExpression;
        Double secondsValue = seconds;
        Object[] args = new Object[3];
        boolean triggered = false;
        args[0] = expression;
        args[1] = "p";
        args[2] = secondsValue;
        // computeExpression does not bind p, so the timer and check paths are where it gets a
        // value.
        Expression withTime = (Expression) Expression.dispatch(args, 93459818, -93459818,
                System.identityHashCode(expression));
        if (((Double) dispatch(new Object[]{this, withTime,
                (String) Settings2.dispatch(new Object[]{settings}, -352773719, 352773727,
                System.identityHashCode(settings))},
                -702252202, 702252205, System.identityHashCode(this))).doubleValue() == 1.0) {
            int i = phase;
            int i1 = ((i ^ 0x27) + ((i & 0x27) << 1)) % 128;
            counter = i1;
            phase = ((i1 ^ 0x6d) + ((i1 & 0x6d) << 1)) % 128;
            triggered = true;
        } else {
            int i = counter;
            int i1 = i & 0x71;
            phase = (((i ^ 0x71 | i1) << 1) - ~-((i | 0x71) & ~i1) - 1) % 128;
        }
        // timerTriggered is overwritten on every call, so a later non-matching call clears an
        // earlier trigger.
        timerTriggered = triggered;
        int i = phase;
        int i1 = i ^ 0x7d;
        int i2 = (i & 0x7d | i1) << 1;
        int i3 = -i1;
        counter = ((i2 & i3) + (i2 | i3)) % 128;
        return triggered;
    }

    /**
     * Stores the latest frame for computeScaledValue and for computeStats to freeze.
     */
    final synchronized void setFrameImage(ImageFrame frame) {
        int i = counter;
        int i1 = ((i | 0x3a) << 1) - (i ^ 0x3a) - 1;
        phase = i1 % 128;
        if (i1 % 2 != 0) {
            frameImage = frame;
            return;
        }
        frameImage = frame;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stable flag from the last snapshot(), false before the first.
     */
    final synchronized boolean isMeasuring() {
        int i = counter;
        int i1 = (((i ^ 0x55 | i & 0x55) << 1) - (~i & 0x55 | i & ~0x55)) % 128;
        phase = i1;
        boolean stable = isStable;
        int i2 = i1 & 0x2f;
        int i3 = ((i1 | 0x2f) & ~i2) - ~(i2 << 1) - 1;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return stable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ready flag from the last snapshot(), false before the first.
     */
    final synchronized boolean isReady() {
        int i = phase;
        int i1 = (((i ^ 0xd | i & 0xd) << 1) - (~i & 0xd | i & ~0xd)) % 128;
        counter = i1;
        boolean ready = isReady;
        int i2 = i1 & 0x51;
        int i3 = (i1 ^ 0x51 | i2) << 1;
        int i4 = -((i1 | 0x51) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        phase = i5 % 128;
        if (i5 % 2 != 0) {
            return ready;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the last ratio expression result, 1 before any snapshot().
     */
    final synchronized double getRatioValue() {
        int i = phase;
        int i1 = i & 0x55;
        int i2 = i ^ 0x55 | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return ratioValue;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Freezes the reference state: the current frame into lastFrameImage, smoothedB's mean into
     * lastValueD and valueZ into originalValueZ. Until the next call, computeNormalized and
     * computeRatio work from these copies while frameImage and smoothedB keep changing.
     */
    final synchronized void computeStats() {
        try {
            int i = counter;
            int i1 = i & 0x27;
            int i2 = (i | 0x27) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            phase = i4 % 128;
            Throwable e;
            if (i4 % 2 == 0) {
                lastFrameImage = frameImage;
                Smoother smoother = smoothedB;
                lastValueD = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                        System.identityHashCode(smoother));
                originalValueZ = valueZ;
                try {
                    int i5 = 74 / 0;
                } catch (Throwable e1) {
                    e = e1;
                    throw e;
                }
            } else {
                // The three copies are taken together under the instance lock, so they describe
                // the same moment.
                lastFrameImage = frameImage;
                Smoother smoother = smoothedB;
                lastValueD = (Double) Smoother.dispatch(new Object[]{smoother}, 1580937657, -1580937657,
                        System.identityHashCode(smoother));
                originalValueZ = valueZ;
            }
            int hash = System.identityHashCode(this);
            int i5 = ~hash;
            int i6 = ~i5 & 0x523f4fe5 | 0xadc0b01a & i5;
            int i7 = i5 & 0x523f4fe5;
            int i8 = ~(i7 & i6 | i6 ^ i7);
            int i9 = 0x2d808008 & i8;
            int i10 = (i8 | 0x2d808008) & ~i9;
            int i11 = -~-(-((i10 & i9 | i10 ^ i9) * 446));
            int i12 = -2 - ~((0x89126ba6 & i11) + (i11 | 0x89126ba6));
            int i13 = ~(hash & 0x7fbfcfed | 0x7fbfcfed ^ hash);
            int i14 = 0x400d0240 ^ i13;
            int i15 = i13 & 0x400d0240;
            int i16 = -(-((i15 & i14 | i14 ^ i15) * 446));
            int i17 = (i12 & i16) + (i16 | i12);
            int i18 = (0xba20f20f & i17 | ~i17 & 0x45df0df0) + ((i17 & 0x45df0df0) << 1);
            int otherHash = System.identityHashCode(this);
            int i19 = ~otherHash;
            int i20 = 0x83d4cd5b & i19;
            int i21 = (i19 | 0x83d4cd5b) & ~i20;
            int i22 = ~(i21 & i20 | i21 ^ i20);
            int i23 = ~0x92020 & i22 | ~i22 & 0x92020;
            int i24 = i22 & 0x92020;
            int i25 = 977691979 - ~((i24 & i23 | i23 ^ i24) * -245);
            int i26 = 0x83d4cd5b & otherHash;
            int i27 = ~i26 & (0x83d4cd5b | otherHash);
            int i28 = ~(i26 & i27 | i27 ^ i26) * -245;
            int i29 = i25 ^ i28;
            int i30 = -(-((i28 & i25) << 1));
            int i31 = ((i29 | i30) << 1) - (i30 ^ i29);
            int i32 = 0x83d4cd5b & ~otherHash | 0x7c2b32a4 & otherHash;
            int i33 = otherHash & 0x83d4cd5b;
            int i34 = ~(i33 & i32 | i32 ^ i33);
            int i35 = ~i34 & 0x7cf29b8f | 0x830d6470 & i34;
            int i36 = i34 & 0x7cf29b8f;
            int i37 = -(-((i36 & i35 | i35 ^ i36) * 245));
            int i38 = ~i37 & i31 | ~i31 & i37;
            int i39 = -(-((i37 & i31) << 1));
            if (i18 > (i38 ^ i39) + ((i39 & i38) << 1)) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Takes no lock; routes this instance through dispatch and returns the String that comes back.
     */
    final String describe() {
        return (String) dispatch(new Object[]{this}, 975485971, -975485962, System.identityHashCode(this));
    }

    /**
     * Active flag from the last snapshot(), false before the first.
     */
    final synchronized boolean isActive() {
        int i = counter;
        boolean active = isActive;
        int i1 = i & 0x3f;
        int i2 = (i | 0x3f) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        phase = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int i5 = 25 / 0;
                return active;
            } catch (Throwable e) {
                throw e;
            }
        }
        return active;
    }

    /**
     * Copies one MeasureResult under the instance lock, so snapshot() cannot observe a
     * half-applied result. Each raw value is paired through DoubleUtils with a constant: mean 0.0,
     * max 100.0, scale 1.8, target 0.0, threshold 0.01.
     */
    final void applyResult(MeasureResult result) {
        Double zero = 0.0;
        synchronized (this) {
            int i = counter;
            phase = ((i ^ 0x13) + ((i & 0x13) << 1)) % 128;
            meanValue = ((Double) DoubleUtils.dispatch(new Object[]{(Double) MeasureResult.dispatch(new Object[]{result},
                    1876919787, -1876919787, System.identityHashCode(result)), zero}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            // Max, scale and threshold go into locals first because each is used twice: once for
            // the presence flag and once for the paired value.
            Double rawMax = (Double) MeasureResult.dispatch(new Object[]{result}, -1248693879, 1248693897,
                    System.identityHashCode(result));
            boolean hasMax;
            if (rawMax != null) {
                int i1 = phase;
                int i2 = (i1 & 0x2e) + (i1 | 0x2e);
                int i3 = (~i2 + (i2 << 1)) % 128;
                counter = i3;
                int i4 = i3 & 0x39;
                int i5 = (i3 | 0x39) & ~i4;
                int i6 = -(-(i4 << 1));
                phase = (((i5 | i6) << 1) - (i5 ^ i6)) % 128;
                hasMax = true;
            } else {
                phase = (counter + 9) % 128;
                hasMax = false;
            }
            flagM = hasMax;
            maxValue = ((Double) DoubleUtils.dispatch(new Object[]{rawMax, 100.0}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            Double rawScale = (Double) MeasureResult.dispatch(new Object[]{result}, 2077711823, -2077711813,
                    System.identityHashCode(result));
            boolean hasScale;
            if (rawScale != null) {
                int i1 = counter;
                int i2 = i1 & 0x45;
                int i3 = (i1 ^ 0x45 | i2) << 1;
                int i4 = -((i1 | 0x45) & ~i2);
                phase = ((i3 & i4) + (i4 | i3)) % 128;
                hasScale = true;
            } else {
                phase = (counter + 45) % 128;
                hasScale = false;
            }
            flagK = hasScale;
            scaleFactor = ((Double) DoubleUtils.dispatch(new Object[]{rawScale, 1.8}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            targetValue = ((Double) DoubleUtils.dispatch(new Object[]{(Double) MeasureResult.dispatch(new Object[]{result},
                    356689096, -356689084, System.identityHashCode(result)), zero}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            Double rawThreshold = (Double) MeasureResult.dispatch(new Object[]{result}, 110962945, -110962928,
                    System.identityHashCode(result));
            boolean hasThreshold;
            if (rawThreshold != null) {
                System.identityHashCode(this);
                System.identityHashCode(this);
                int i1 = counter;
                phase = (((i1 | 0x36) << 1) - (i1 ^ 0x36) - 1) % 128;
                hasThreshold = true;
            } else {
                counter = (phase + 61) % 128;
                hasThreshold = false;
            }
            flagQ = hasThreshold;
            threshold = ((Double) DoubleUtils.dispatch(new Object[]{rawThreshold, 0.01}, -1446073653, 1446073653,
                    (int) System.currentTimeMillis())).doubleValue();
            // Brightness is paired with the current brightnessAverage rather than a constant.
            brightnessAverage = ((Double) DoubleUtils.dispatch(new Object[]{(Double) MeasureResult.dispatch(
                    new Object[]{result}, 1314425607, -1314425602, System.identityHashCode(result)), brightnessAverage},
                    -1446073653, 1446073653, (int) System.currentTimeMillis())).doubleValue();
            // Stored last, for the fourteen fields buildSnapshot copies from it.
            this.currentResult = result;
            int i1 = phase;
            counter = ((i1 & 0x16) + (i1 | 0x16) - 1) % 128;
        }
    }

    /**
     * Sets elapsedSeconds from millis, binds it as p on checkExpression, evaluates against its
     * settings string, and stores and returns the outcome in checkTriggered.
     */
    final synchronized boolean checkTimer(long millis) throws ParseException2 {
        int i = counter;
        int i1 = i & 3;
        int i2 = i1 + (i ^ 3 | i1);
        phase = i2 % 128;
        int i3 = i2 % 2;
        boolean triggered = false;
        l1: {
            l2: {
                if (i3 == 0) {
                    double seconds = elapsedSeconds = millis % 1000.0;
                    Expression expression = checkExpression;
                    Expression withTime = (Expression) Expression.dispatch(new Object[]{expression, "p", seconds},
                            93459818, -93459818, System.identityHashCode(expression));
                    if (((Double) dispatch(new Object[]{this, withTime,
                            (String) Settings2.dispatch(new Object[]{settings}, 49265341, -49265329,
                            System.identityHashCode(settings))}, -702252202, 702252205, System.identityHashCode(this)))
                            .doubleValue() != 0.0) {
                        break l2;
                    }
                } else {
                    double seconds = elapsedSeconds = millis / 1000.0;
                    Expression expression = checkExpression;
                    Expression withTime = (Expression) Expression.dispatch(new Object[]{expression, "p", seconds},
                            93459818, -93459818, System.identityHashCode(expression));
                    if (((Double) dispatch(new Object[]{this, withTime,
                            (String) Settings2.dispatch(new Object[]{settings}, 49265341, -49265329,
                            System.identityHashCode(settings))}, -702252202, 702252205, System.identityHashCode(this)))
                            .doubleValue() != 1.0) {
                        break l2;
                    }
                }
                int i4 = counter;
                int i5 = i4 & 0x33;
                phase = (((i4 ^ 0x33 | i5) << 1) - ((i4 | 0x33) & ~i5)) % 128;
                triggered = true;
                break l1;
            }
            int i4 = counter;
            int i5 = i4 & 0x3f;
            int i6 = (i4 | 0x3f) & ~i5;
            int i7 = -(-(i5 << 1));
            phase = ((i6 ^ i7) + ((i6 & i7) << 1)) % 128;
        }
        // checkTriggered is written on every path that completes, false unless the evaluation
        // matched.
        checkTriggered = triggered;
        int i4 = phase;
        int i5 = i4 & 0x61;
        int i6 = i5 + (i4 ^ 0x61 | i5);
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            return triggered;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Function body for h: passes this, the name and the operand through dispatch.
     */
    private double evalNamed(String name, Expression.Operand operand) throws EvalException {
        return ((Double) dispatch(new Object[]{this, name, operand}, 216285321, -216285307,
                System.identityHashCode(this))).doubleValue();
    }

    /**
     * Key pair computeNamed forwards to; called with 0.5 when a snapshot is built.
     */
    private double getScaledValue(double position) {
        return ((Double) dispatch(new Object[]{this, position}, 1512271832, -1512271820, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Function body for clamp: passes the function name and operand, with no instance, through
     * dispatch.
     */
    private static double evalLookup(String name, Expression.Operand operand) throws EvalException {
        return ((Double) dispatch(new Object[]{name, operand}, 1328869958, -1328869957,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Body of the '£' operator, routed like the other operator wrappers.
     */
    private static double notOp(double leftX, char op, double rightY) throws EvalException {
        return ((Double) dispatch(new Object[]{leftX, op, rightY}, -295773956, 295773969,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Overwrites brightnessAverage with the float widened to double; null leaves the current
     * value. Expressions already built keep their old F.
     */
    final synchronized void setBrightness(Float brightness) {
        try {
            int i = phase;
            int i1 = (i ^ 0x3f) + ((i & 0x3f) << 1);
            int i2 = i1 % 128;
            counter = i2;
            Throwable e;
            if (i1 % 2 == 0) {
                if (brightness != null) {
                    int i3 = i2 & 0x79;
                    int i4 = i2 ^ 0x79 | i3;
                    int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                    phase = i5 % 128;
                    if (i5 % 2 == 0) {
                        brightnessAverage = brightness.floatValue();
                        try {
                            int i6 = 48 / 0;
                        } catch (Throwable e1) {
                            e = e1;
                            throw e;
                        }
                    } else {
                        brightnessAverage = brightness.floatValue();
                    }
                }
                int i3 = phase;
                int i4 = i3 & 0xd;
                int i5 = i3 | 0xd;
                int i6 = (i4 & i5) + (i5 | i4);
                counter = i6 % 128;
                if (i6 % 2 == 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    e = e1;
                }
            } else {
                try {
                    throw null;
                } catch (Throwable e1) {
                    e = e1;
                }
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Body of the '<' operator, routed like the other operator wrappers.
     */
    private static double ltEqOp(double leftX, char op, double rightY) throws EvalException {
        return ((Double) dispatch(new Object[]{leftX, op, rightY}, -1751380682, 1751380703,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Key pair every expression evaluation in this class uses; the string argument is what
     * computeExpression reads as the source text.
     */
    private double evalExpression(Expression expression, String name) throws ParseException2 {
        return ((Double) dispatch(new Object[]{this, expression, name}, -702252202, 702252205,
                System.identityHashCode(this))).doubleValue();
    }

    /**
     * A non-null value is added to smoothedB; null makes a different Smoother call, under another
     * key, that passes no value.
     */
    final synchronized void updateSmoothed(Double value) {
        int i = -2 - ~(counter + 106);
        int i1 = i % 128;
        phase = i1;
        if (i % 2 != 0) {
            if (value != null) {
                i1 += 7;
                counter = i1 % 128;
                if (i1 % 2 != 0) {
                    Smoother smoother = smoothedB;
                    Double added = (Double) Smoother.dispatch(new Object[]{smoother, value}, 281376115, -281376112,
                            System.identityHashCode(smoother));
                    try {
                        int i2 = 53 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    Smoother smoother = smoothedB;
                    Double added = (Double) Smoother.dispatch(new Object[]{smoother, value}, 281376115, -281376112,
                            System.identityHashCode(smoother));
                }
                return;
            }
            // Null input reaches this call with the smoother as its sole argument.
            Smoother smoother = smoothedB;
            Smoother.dispatch(new Object[]{smoother}, 1609387017, -1609387015, System.identityHashCode(smoother));
            int i2 = counter;
            int i3 = (i2 & 0xc) + (i2 | 0xc);
            int i4 = ~i3 + (i3 << 1);
            phase = i4 % 128;
            if (i4 % 2 != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Key pair computeFrozenNamed forwards to; called with 0.5 when a snapshot is built.
     */
    private double getNormalized(double position) {
        return ((Double) dispatch(new Object[]{this, position}, 754255795, -754255785, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Body of the '€' operator, routed like the other operator wrappers.
     */
    private static double euroOp(double leftX, char op, double rightY) throws EvalException {
        return ((Double) dispatch(new Object[]{leftX, op, rightY}, -1779438611, 1779438617,
                (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Function body for ho: passes this, the name and the operand through dispatch.
     */
    private double evalFrozenNamed(String name, Expression.Operand operand) throws EvalException {
        return ((Double) dispatch(new Object[]{this, name, operand}, 639683252, -639683233,
                System.identityHashCode(this))).doubleValue();
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased, so any
     * Throwable, checked or not, leaves unchanged. The RuntimeException return type lets callers
     * write throw rethrowUnchecked(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
