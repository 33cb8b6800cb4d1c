/*
 * Carries the ParametersAreNonnullByDefault annotation on an otherwise empty class.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class PackageDefaults {}
