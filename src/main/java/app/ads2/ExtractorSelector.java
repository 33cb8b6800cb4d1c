/*
 * Picks the first StreamExtractor whose sniff accepts the input, caches it and initializes it once
 * with the output period. Later calls return the cached choice without reading any input.
 */
package app.ads2;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorSelector {
    public final StreamExtractor[] extractors;
    public final AdaptiveMediaPeriod output;
    public StreamExtractor selected;

    public ExtractorSelector(StreamExtractor[] extractors, AdaptiveMediaPeriod output) {
        this.extractors = extractors;
        this.output = output;
    }

    public final StreamExtractor selectExtractor(ExtractorInput input, Uri uri) throws IOException, InterruptedException {
        StreamExtractor streamExtractor = this.selected;
        if (streamExtractor != null) {
            return streamExtractor;
        }
        StreamExtractor[] candidates = this.extractors;
        for (StreamExtractor candidate : candidates) {
            try {
                if (candidate.sniff(input)) {
                    this.selected = candidate;
                    // peekPosition goes back to 0 after every sniff attempt, whether it matched,
                    // failed or hit end of input. Each candidate and the chosen extractor
                    // therefore start from the beginning.
                    input.peekPosition = 0;
                    break;
                }
                input.peekPosition = 0;
            } catch (EOFException e) {
                input.peekPosition = 0;
            } catch (Throwable th) {
                input.peekPosition = 0;
                throw th;
            }
        }
        StreamExtractor found = this.selected;
        if (found == null) {
            String names = Util.joinClassNames(this.extractors);
            // Nothing is cached on failure, so a later call sniffs all extractors again.
            throw new UriCompatException("None of the available extractors (" + names + ") could read the stream.", uri);
        }
        found.init(this.output);
        return this.selected;
    }
}
