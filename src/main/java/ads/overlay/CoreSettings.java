package ads.overlay;

/** The ads components' core settings slot; nothing reads a setting from it yet. */
public final class CoreSettings {
}
