/*
 * Pairs a request key with an ad-info object that may be null.
 */
package app.ads2;

import javax.annotation.Nullable;

public final class RequestParams {
    public final RequestKey token;
    @Nullable
    public final ParcelableAdInfo listener;

    public RequestParams(RequestKey token, @Nullable ParcelableAdInfo listener) {
        this.token = token;
        this.listener = listener;
    }
}
