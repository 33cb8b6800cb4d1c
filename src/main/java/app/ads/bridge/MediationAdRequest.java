/*
 * Deprecated request type built from targeting values: birthday, gender, keyword set, testing flag
 * and location.
 */
package app.ads.bridge;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

import targeting.Gender;

@Deprecated
public class MediationAdRequest {
    /**
     * The constructor body is empty and the class declares no fields, so none of the arguments is
     * kept.
     */
    public MediationAdRequest(
            @RecentlyNonNull Date birthday,
            @RecentlyNonNull Gender gender,
            @RecentlyNonNull Set<String> keywordSet,
            boolean isTesting,
            @RecentlyNonNull Location location) {
    }
}
