package app.ads2;

/** Common supertype of the ads client's component graphs. */
public abstract class BaseComponent {
}
