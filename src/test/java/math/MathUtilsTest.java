/*
 * Checks that the rounding helpers clamp out-of-range values to the limits of the target type and
 * reject NaN.
 */
package math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {
    @Test
    public void roundingClampsToTheIntRange() {
        assertEquals(Integer.MAX_VALUE, MathUtils.roundDoubleToInt(3e10));
        assertEquals(Integer.MIN_VALUE, MathUtils.roundDoubleToInt(-3e10));
        // 2.5 gives 3: a half rounds up.
        assertEquals(3, MathUtils.roundDoubleToInt(2.5));
        assertEquals(Long.MAX_VALUE, MathUtils.roundDoubleToLong(1e30));
    }

    @Test(expected = IllegalArgumentException.class)
    public void roundingNaNThrows() {
        // NaN has no integer value, so it throws instead of being clamped.
        MathUtils.roundFloatToInt(Float.NaN);
    }
}
