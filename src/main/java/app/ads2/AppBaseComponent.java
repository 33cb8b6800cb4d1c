/*
 * Final concrete subclass of BaseComponent that declares no members of its own.
 */
package app.ads2;

public final class AppBaseComponent extends BaseComponent {
}
