package app.ads2;

/** One rewarded ad load: its id, and the reporter its events go to. */
public final class RewardedAdRequest {
    public final long id;
    public final Reporter listener;

    public RewardedAdRequest(long id, Reporter listener) {
        this.id = id;
        this.listener = listener;
    }
}
