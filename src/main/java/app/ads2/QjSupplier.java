package app.ads2;

/**
 * The parent component as the rewarded-ad loader (RequestProducer) and ContextBundle hold it: the
 * client info that RewardAdListener casts back to ParentComponent to build an AppComponent2 on.
 */
public interface QjSupplier extends ClientInfo {
}
