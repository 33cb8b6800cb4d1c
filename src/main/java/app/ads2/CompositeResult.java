/*
 * Fans each media loader call out to several child loaders and merges their answers. prepare waits
 * for every child's onResult before publishing one joined track group set. selectTracks splits the
 * selections and streams by owning child and rebuilds streamOwners and enabled. discardBuffer,
 * readDiscontinuity, seekToUs and getBufferedPositionUs then work on enabled. selectTracks reads
 * each child's track groups, so it needs the children prepared first. Long.MIN_VALUE as a position
 * means a child has nothing further.
 */
package app.ads2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * The media loaders of CompositeDataSource's sources read as one: results[i] belongs to sources[i].
 * It is prepared once every child is; track groups are the children's in order, and each selected
 * stream stays with the child whose track group it reads.
 */
public final class CompositeResult implements MediaLoader, SignalListener2 {
    /** What readDiscontinuity returns when there is none, as AdaptiveMediaPeriod does. */
    public static final long UNSET = -9223372036854775807L;

    public final MediaLoader[] results;
    /** The child index of each stream that selectTracks handed out. */
    public final IdentityHashMap<ServiceBinding, Integer> streamOwners = new IdentityHashMap<>();
    /**
     * The caller given to prepare: it is told once when all children are prepared, and it gets the
     * children's later requests to continue loading.
     */
    public SignalListener2 callback;
    /**
     * Children not yet prepared, counted down from results.length in onResult.
     */
    public int pendingPrepares;
    /**
     * Stays null until every child is prepared; onFailure checks it to drop requests that come
     * earlier.
     */
    public TrackGroupSet trackGroups;
    /** The children with at least one enabled stream. */
    public MediaLoader[] enabled = new MediaLoader[0];

    public CompositeResult(MediaLoader... results) {
        this.results = results;
    }

    @Override
    public final void prepare(SignalListener2 callback, long positionUs) {
        this.callback = callback;
        // The count is set before any child's prepare runs, so a child that calls onResult from
        // inside prepare finds it ready; with no children, the callback is never told.
        this.pendingPrepares = this.results.length;
        for (MediaLoader child : this.results) {
            child.prepare(this, positionUs);
        }
    }

    /** A child is prepared; once all are, their track groups are joined and the caller told. */
    @Override
    public final void onResult(MediaLoader prepared) {
        // Only the last child's call, reaching zero, joins the groups; with three children, the
        // first two calls leave 2 and then 1 and return.
        if (--this.pendingPrepares > 0) {
            return;
        }
        // Groups are appended child by child, so child 0's groups come first and the joined order
        // follows results.
        ArrayList<Object> groups = new ArrayList<>();
        for (MediaLoader child : this.results) {
            for (Object group : child.getTrackGroups().groups) {
                groups.add(group);
            }
        }
        this.trackGroups = new TrackGroupSet(groups.toArray());
        this.callback.onResult(this);
    }

    /** A child asks to continue loading: passed on once the whole is prepared. */
    @Override
    public final void onFailure(MediaLoader child) {
        if (this.trackGroups != null) {
            this.callback.onFailure(this);
        }
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        for (MediaLoader child : this.results) {
            child.maybeThrowPrepareError();
        }
    }

    @Override
    public final TrackGroupSet getTrackGroups() {
        return this.trackGroups;
    }

    @Override
    public final long selectTracks(TrackSelectionRequest[] selections, boolean[] mayRetainStreamFlags,
            ServiceBinding[] streams, boolean[] streamResetFlags, long positionUs) {
        int count = selections.length;
        int[] streamChild = new int[count];
        int[] selectionChild = new int[count];
        // First pass: for each slot j, find the child owning the old stream (through streamOwners)
        // and the child whose track groups hold the new selection's group; -1 means none.
        for (int j = 0; j < count; j++) {
            Integer owner = streams[j] == null ? null : this.streamOwners.get(streams[j]);
            streamChild[j] = owner == null ? -1 : owner;
            selectionChild[j] = -1;
            if (selections[j] != null) {
                for (int i = 0; i < this.results.length; i++) {
                    // The first child that holds the group takes the selection.
                    if (this.results[i].getTrackGroups().indexOf(selections[j].group) != -1) {
                        selectionChild[j] = i;
                        break;
                    }
                }
            }
        }
        // Owners are rebuilt from scratch below, so a stream no child hands back is forgotten.
        this.streamOwners.clear();
        ServiceBinding[] newStreams = new ServiceBinding[count];
        ServiceBinding[] childStreams = new ServiceBinding[count];
        TrackSelectionRequest[] childSelections = new TrackSelectionRequest[count];
        ArrayList<MediaLoader> enabledChildren = new ArrayList<>();
        // Second pass: each child sees only its own slots and gets null in all others, so it never
        // touches another child's streams; the two flag arrays are passed whole.
        for (int i = 0; i < this.results.length; i++) {
            for (int j = 0; j < count; j++) {
                childStreams[j] = streamChild[j] == i ? streams[j] : null;
                childSelections[j] = selectionChild[j] == i ? selections[j] : null;
            }
            long selectPositionUs = this.results[i].selectTracks(childSelections, mayRetainStreamFlags, childStreams,
                    streamResetFlags, positionUs);
            // Child 0's returned position becomes the one every later child must match.
            if (i == 0) {
                positionUs = selectPositionUs;
            } else if (selectPositionUs != positionUs) {
                throw new IllegalStateException("Children enabled at different positions.");
            }
            boolean streamEnabled = false;
            for (int j = 0; j < count; j++) {
                // Only slots whose new selection belongs to child i are copied out, so a stream
                // the child kept for a slot that moved to another child is dropped.
                if (selectionChild[j] == i && childStreams[j] != null) {
                    newStreams[j] = childStreams[j];
                    this.streamOwners.put(childStreams[j], i);
                    streamEnabled = true;
                }
            }
            if (streamEnabled) {
                enabledChildren.add(this.results[i]);
            }
        }
        // The caller's array is overwritten only after every child has selected, so each child saw
        // the original streams.
        System.arraycopy(newStreams, 0, streams, 0, count);
        this.enabled = enabledChildren.toArray(new MediaLoader[0]);
        return positionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        // Children with no enabled stream are skipped.
        for (MediaLoader child : this.enabled) {
            child.discardBuffer(positionUs);
        }
    }

    /** The first enabled child's discontinuity, to which the others are seeked; only it may report one. */
    @Override
    public final long readDiscontinuity() {
        if (this.enabled.length == 0) {
            return UNSET;
        }
        long positionUs = this.enabled[0].readDiscontinuity();
        // Every other enabled child is still read, so each consumes its own value, but anything
        // from them other than UNSET is an error.
        for (int i = 1; i < this.enabled.length; i++) {
            if (this.enabled[i].readDiscontinuity() != UNSET) {
                throw new IllegalStateException("Child reported discontinuity.");
            }
        }
        if (positionUs != UNSET) {
            for (int i = 1; i < this.enabled.length; i++) {
                if (this.enabled[i].seekToUs(positionUs) != positionUs) {
                    throw new IllegalStateException("Children seeked to different positions.");
                }
            }
        }
        return positionUs;
    }

    /** The least buffered position of the enabled children; Long.MIN_VALUE when all reached the end. */
    @Override
    public final long getBufferedPositionUs() {
        return leastOf(true);
    }

    @Override
    public final long seekToUs(long positionUs) {
        // With no enabled child, the requested position comes back unchanged.
        if (this.enabled.length == 0) {
            return positionUs;
        }
        // The first child may return a different position than asked, and the others must land on
        // exactly that value.
        positionUs = this.enabled[0].seekToUs(positionUs);
        for (int i = 1; i < this.enabled.length; i++) {
            if (this.enabled[i].seekToUs(positionUs) != positionUs) {
                throw new IllegalStateException("Children seeked to different positions.");
            }
        }
        return positionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        return leastOf(false);
    }

    /** Asks the children that load least far ahead to load further, until none makes progress. */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean progressThisPass;
        do {
            progressThisPass = false;
            long nextLoadPositionUs = getNextLoadPositionUs();
            // Long.MIN_VALUE means no child has more to load.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (MediaLoader child : this.results) {
                // Only children at the least load position are pushed; with children at 5s and 8s,
                // only the 5s one loads, and the loop repeats while any call reports progress.
                if (child.getNextLoadPositionUs() == nextLoadPositionUs) {
                    progressThisPass |= child.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisPass;
        } while (progressThisPass);
        return madeProgress;
    }

    private long leastOf(boolean buffered) {
        // Buffered position is taken over the enabled children only, while the next load position
        // is taken over all children.
        MediaLoader[] children = buffered ? this.enabled : this.results;
        long least = Long.MAX_VALUE;
        for (MediaLoader child : children) {
            long position = buffered ? child.getBufferedPositionUs() : child.getNextLoadPositionUs();
            // A finished child's Long.MIN_VALUE is skipped; with 3s, MIN_VALUE and 7s the result
            // is 3s, and if all are finished or there are none, least stays MAX_VALUE and
            // MIN_VALUE is returned.
            if (position != Long.MIN_VALUE) {
                least = Math.min(least, position);
            }
        }
        return least == Long.MAX_VALUE ? Long.MIN_VALUE : least;
    }
}
