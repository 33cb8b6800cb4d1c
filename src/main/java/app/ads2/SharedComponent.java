package app.ads2;

/** The one instance that FieldHolder creates and every caller shares. */
public final class SharedComponent {
}
