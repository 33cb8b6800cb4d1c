package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * The adapter that serves the ads client's own (AdMob) ads through mediation. A request's extras
 * for it are kept under this class's name.
 */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
