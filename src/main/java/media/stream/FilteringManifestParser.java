/*
 * Media3 manifest parser that wraps another parser and narrows its result to a set of stream keys.
 * The manifest type must implement StreamKeyFilterable so the result can filter itself.
 */
package media.stream;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringManifestParser<T extends StreamKeyFilterable<T>> implements ParsingLoadable.Parser<T> {
    private final List<StreamKey> streamKeys;
    private final ParsingLoadable.Parser<? extends T> upstreamFactory;

    public FilteringManifestParser(ParsingLoadable.Parser<? extends T> upstreamFactory, List<StreamKey> streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override // androidx.media3.exoplayer.upstream.ParsingLoadable.Parser
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        // The upstream parser consumes the whole stream first. Its exceptions pass through
        // unchanged.
        T manifest = this.upstreamFactory.parse(uri, inputStream);
        List<StreamKey> list = this.streamKeys;
        // A null or empty key list returns the manifest as parsed. Otherwise filter receives the
        // stored list.
        return (list == null || list.isEmpty()) ? manifest : manifest.filter(this.streamKeys);
    }
}
