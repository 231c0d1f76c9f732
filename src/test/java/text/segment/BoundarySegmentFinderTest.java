/*
 * Checks the segment rules of a finder whose `preceding` and `following` answer from the fixed
 * boundaries 0, 2 and 5: the last boundary starts no segment and the first ends none.
 */
package text.segment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BoundarySegmentFinderTest {
    /** Boundaries at 0, 2 and 5: two segments, [0, 2) and [2, 5). */
    private final BoundarySegmentFinder finder = new BoundarySegmentFinder() {
        private final int[] boundaries = {0, 2, 5};

        @Override
        public int preceding(int offset) {
            // Scanning from the top returns the nearest boundary strictly before `offset`:
            // preceding(5) is 2 and preceding(0) is -1.
            for (int i = boundaries.length - 1; i >= 0; i--) {
                if (boundaries[i] < offset) return boundaries[i];
            }
            return -1;
        }

        @Override
        public int following(int offset) {
            for (int boundary : boundaries) {
                if (boundary > offset) return boundary;
            }
            return -1;
        }
    };

    @Test
    public void theLastBoundaryStartsNoSegment() {
        assertEquals(2, finder.nextStartBoundary(0));
        // From 2 the next boundary is 5, the last, which starts no segment, so there is no next
        // start.
        assertEquals(-1, finder.nextStartBoundary(2));
        assertEquals(5, finder.nextEndBoundary(2));
    }

    @Test
    public void theFirstBoundaryEndsNoSegment() {
        assertEquals(2, finder.previousEndBoundary(5));
        assertEquals(-1, finder.previousEndBoundary(2));
        assertEquals(0, finder.previousStartBoundary(2));
    }
}
