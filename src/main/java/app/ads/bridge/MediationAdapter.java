package app.ads.bridge;

import androidx.annotation.RecentlyNonNull;

/**
 * Both type getters must return non-null classes, and SERVER_PARAMETERS must extend
 * ServerParameters.
 */
@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends ServerParameters> {
    /** Destroys the ad. */
    void destroy();

    /** Gets the Additional Parameters type. */
    @RecentlyNonNull
    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    /** Gets the Server Parameters type. */
    @RecentlyNonNull
    Class<SERVER_PARAMETERS> getServerParametersType();
}
