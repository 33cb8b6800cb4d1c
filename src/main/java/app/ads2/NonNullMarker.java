/*
 * Empty marker interface; ExceptionReporter casts its listener of this type to SpinnerState.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullMarker
{
}
