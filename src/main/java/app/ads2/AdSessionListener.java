package app.ads2;

/** A listener of an ad's session that is handed the ad's response info when the overlay reports it. */
public interface AdSessionListener {
    void setAdResponseInfo(AdResponseInfo info);
}
