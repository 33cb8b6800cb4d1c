/*
 * Passes every AdLoadListener call on to a fixed array of child sources, with array position as
 * the index that ties them together. createRequest asks each child for a request and wraps them in
 * a CompositeResult. setCallback later takes such a result and gives each child the entry at its
 * own index, so both arrays must match in length and order. start keeps the outer callback and
 * starts each child with a DispatchTask3 bound to this composite and that child's index.
 */
package app.ads2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeDataSource implements AdLoadListener {
    public final AdLoadListener[] sources;
    public final ArrayList<AdLoadListener> sourceList;
    public final TimeHolder sequence;
    public int currentIndex;
    public AdResponseHandler callback;
    public RequestMeta loadControl;
    public PendingError pendingError;

    public CompositeDataSource(AdLoadListener... adLoadListenerArr) {
        this.sources = adLoadListenerArr;
        this.sourceList = new ArrayList<>(Arrays.asList(adLoadListenerArr));
        this.sequence = new TimeHolder();
        // Starts at -1, below any valid index into sources.
        this.currentIndex = -1;
    }

    @Override
    public final void start(RequestParams requestData, boolean flag, AdResponseHandler callback) {
        this.callback = callback;
        for (int i = 0; i < this.sources.length; i++) {
            // Each child is started with false, whatever flag was passed in.
            this.sources[i].start(requestData, false, new DispatchTask3(this, i));
        }
    }

    @Override
    public final void setCallback(MediaLoader request) {
        CompositeResult compositeAdLoadListenerRequest = (CompositeResult) request;
        for (int i = 0; i < this.sources.length; i++) {
            this.sources[i].setCallback(compositeAdLoadListenerRequest.results[i]);
        }
    }

    @Override
    public final MediaLoader createRequest(int i, BufferPool adAnalyticsMetadata) {
        MediaLoader[] adLoadListenerRequestArr = new MediaLoader[this.sources.length];
        for (int j = 0; j < adLoadListenerRequestArr.length; j++) {
            adLoadListenerRequestArr[j] = this.sources[j].createRequest(i, adAnalyticsMetadata);
        }
        return new CompositeResult(adLoadListenerRequestArr);
    }

    @Override
    public final void flush() throws IOException {
        // A stored error is thrown before any child is flushed.
        if (this.pendingError != null) {
            throw this.pendingError;
        }
        for (AdLoadListener source : this.sources) {
            source.flush();
        }
    }

    @Override
    public final void cancel() {
        for (AdLoadListener source : this.sources) {
            source.cancel();
        }
    }
}
