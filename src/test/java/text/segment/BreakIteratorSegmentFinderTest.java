package text.segment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BreakIteratorSegmentFinderTest {
    @Test
    public void characterSegmentsStopAtTheTextEnds() {
        BreakIteratorSegmentFinder finder = new BreakIteratorSegmentFinder("abc");
        assertEquals(1, finder.nextStartBoundary(0));
        // The last boundary ends a segment but never starts one.
        assertEquals(-1, finder.nextStartBoundary(2));
        assertEquals(3, finder.nextEndBoundary(2));
        assertEquals(2, finder.previousEndBoundary(3));
        // The first boundary starts a segment but never ends one.
        assertEquals(-1, finder.previousEndBoundary(1));
    }
}
