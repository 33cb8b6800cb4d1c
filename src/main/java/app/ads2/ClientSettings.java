package app.ads2;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/**
 * The client's settings as the signal sources of ProviderRegistry read them (TokenHolder.settings):
 * the app's package name and package info, the request's extras and the header names to collect.
 */
public final class ClientSettings {
    public String packageName;
    public PackageInfo packageInfo;
    public Bundle bundle;
    public List<String> headerNames;
}
