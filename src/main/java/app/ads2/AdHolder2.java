/*
 * Pairs a Clock with an NpaDecisionHandler; both fields are final and set once in the constructor.
 */
package app.ads2;

import app.parse.Clock;

public final class AdHolder2 {
    public final Clock adResult;
    public final NpaDecisionHandler adRequest;

    public AdHolder2(Clock clock, NpaDecisionHandler handler) {
        this.adResult = clock;
        this.adRequest = handler;
    }
}
