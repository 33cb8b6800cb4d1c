package app.ads2;

/** One of the roles an ad web view plays: it hosts the ad's content. */
public interface ContentHost {
}
