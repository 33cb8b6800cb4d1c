/*
 * Carries one component registry, fixed at construction, for callers to read.
 */
package app.ads2;

/** Holds the component registry. */
public final class ComponentModel {
    public final ComponentRegistry registry;

    public ComponentModel(ComponentRegistry registry) {
        this.registry = registry;
    }
}
