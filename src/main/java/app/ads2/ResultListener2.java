/*
 * Single callback receiving a ResultData, with parameters non-null by default.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ResultListener2 {
    void onResult(ResultData resultData);
}
