/*
 * Empty interface whose only role is to carry the parameters-non-null-by-default annotation.
 */
package app.setup;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefaults {
}
