package text.segment;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.text.android.selection.WordIterator;

import java.util.Locale;

import org.junit.Test;

public class WordSegmentFinderTest {
    /** Word boundaries at 0, 2, 4 and 6: the words [0, 2) and [4, 6) with two spaces between. */
    private static final String TEXT = "ab  cd";
    private final WordSegmentFinder finder =
            new WordSegmentFinder(TEXT, new WordIterator(TEXT, 0, TEXT.length(), Locale.US));

    @Test
    public void boundariesAtWhitespaceAreSkipped() {
        assertEquals(4, finder.nextStartBoundary(0));
        assertEquals(0, finder.previousStartBoundary(4));
        assertEquals(6, finder.nextEndBoundary(2));
        assertEquals(2, finder.previousEndBoundary(6));
    }

    @Test
    public void theTextsEndsStartAndEndNoWord() {
        assertEquals(-1, finder.nextStartBoundary(4));
        assertEquals(-1, finder.previousEndBoundary(2));
    }
}
