package app.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * The error that a failed ad load reports to the load callbacks and ad listeners: the code,
 * message and domain of an {@link AdError}, with the error that caused it.
 */
public final class AdFailure extends AdError {
    public AdFailure(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
