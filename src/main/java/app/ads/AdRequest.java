/*
 * Ad request whose Builder collects parameters in a RequestInfoBuilder, which the constructor
 * freezes into an ImmutableRequestInfo.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import app.ads2.ImmutableRequestInfo;
import app.ads2.RequestInfoBuilder;

public class AdRequest {
    public final ImmutableRequestInfo request;

    public AdRequest(@RecentlyNonNull Builder builder) {
        this.request = new ImmutableRequestInfo(builder.params);
    }
    public static class Builder {
        public final RequestInfoBuilder params = new RequestInfoBuilder();

        public Builder() {
            // Every new Builder starts with this one fixed entry already in params.testDeviceIds.
            this.params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }
}
