/*
 * Type that yields a T for a list of StreamKeys through filter.
 */
package media.stream;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface StreamKeyFilterable<T> {
    T filter(List<StreamKey> list);
}
