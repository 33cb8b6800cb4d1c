/*
 * Takes a context, a list of mediation adapters, a bundle and a banner ad size at construction.
 */
package app.setup;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import app.ads.AdSize;

import java.util.List;

import ads.mediation.ThisAdapter;

public class StartupParams {
    /**
     * Only bannerAdSize lacks the non-null annotation.
     */
    public StartupParams(@RecentlyNonNull Context context, @RecentlyNonNull List<ThisAdapter> adapters, @RecentlyNonNull Bundle bundle, AdSize bannerAdSize) {
    }
}
