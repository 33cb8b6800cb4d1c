/*
 * Runs measurement flags under Robolectric against two fake content providers. One serves every
 * stored key and value as Phenotype rows; the other answers a lookup for a single name as
 * Gservices. Before each test the maps, the ConfigOwner instances and the lookup cache are
 * cleared, configVersion is bumped and a fresh FlagsContext is installed, so no value carries over
 * between tests. Tests register a provider, fill its map and read through new flag objects.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Measurement flags: default, a value the Phenotype provider or Gservices holds, its changes. */
@RunWith(RobolectricTestRunner.class)
public class FlagTest {
    /** Rows of key and value, as the Phenotype provider serves them for its URI. */
    public static class PhenotypeProvider extends ContentProvider {
        /**
         * Static so a test can fill it while Robolectric creates the provider instance; setUp
         * empties it before each test.
         */
        static final Map<String, String> values = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            // Every stored pair becomes a row whatever the URI, selection or arguments, so the
            // flag code sees all keys at once.
            for (Map.Entry<String, String> e : values.entrySet()) {
                cursor.addRow(new Object[] {e.getKey(), e.getValue()});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Gservices answers a query for one name with a row of name and value. */
    public static class GservicesProvider extends PhenotypeProvider {
        /**
         * Kept apart from the inherited values map, so this provider never serves what the
         * Phenotype map holds.
         */
        static final Map<String, String> gvalues = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            // The first selection argument is taken as the requested name; an unknown name gives
            // an empty cursor, and the test then expects the caller's default.
            if (gvalues.containsKey(args[0])) {
                cursor.addRow(new Object[] {args[0], gvalues.get(args[0])});
            }
            return cursor;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PhenotypeProvider.values.clear();
        GservicesProvider.gvalues.clear();
        ConfigOwner.instances.clear();
        GservicesLookup.cache = null;
        FlagBase.configVersion.incrementAndGet();
        FlagBase.flagsInstance = new FlagsContext(context, null);
    }

    @After
    public void tearDown() {
        FlagBase.flagsInstance = null;
    }

    @Test
    public void flagReadsItsDefaultAndTheValueSetForIt() {
        // No values are stored yet, so each flag must give its built-in default.
        Robolectric.setupContentProvider(PhenotypeProvider.class, "com.google.android.gms.phenotype");
        assertFalse(new ClickIdentifierFlag().isEnabled());
        assertEquals(203590L, new MeasurementConsentFlags().getStorageConsentSupportVersion());
        assertEquals("https://app-measurement.com/a", new MeasurementConfig().uploadUrl());

        PhenotypeProvider.values.put("measurement.service.click_identifier_control", "true");
        PhenotypeProvider.values.put("measurement.upload.url", "http://127.0.0.1:8080/a");
        PhenotypeProvider.values.put("measurement.service.storage_consent_support_version", "7");
        // The change notification on the measurement package's Phenotype URI comes before the
        // second round of reads, which must then return the stored values, with "7" read as a
        // long.
        context.getContentResolver().notifyChange(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"), null);

        assertTrue(new ClickIdentifierFlag().isEnabled());
        assertEquals(7L, new MeasurementConsentFlags().getStorageConsentSupportVersion());
        assertEquals("http://127.0.0.1:8080/a", new MeasurementConfig().uploadUrl());
    }

    @Test
    public void gservicesValueStandsWhenPhenotypeHasNone() {
        // Only the Gservices authority is registered, so the value comes from gvalues; "off" must
        // read as false.
        Robolectric.setupContentProvider(GservicesProvider.class, "com.google.android.gsf.gservices");
        GservicesProvider.gvalues.put("measurement.client.reject_blank_user_id", "off");
        assertFalse(new RejectBlankUserIdFlag().isEnabled());
        assertEquals("none", GservicesLookup.getString(context.getContentResolver(), "measurement.absent", "none"));
    }

    @Test
    public void unparsableValueFallsBackToDefault() {
        Robolectric.setupContentProvider(PhenotypeProvider.class, "com.google.android.gms.phenotype");
        // "maybe" is no boolean and "x1" no number, so both flags must fall back to their
        // defaults.
        PhenotypeProvider.values.put("measurement.client.reject_blank_user_id", "maybe");
        PhenotypeProvider.values.put("measurement.service.storage_consent_support_version", "x1");
        assertTrue(new RejectBlankUserIdFlag().isEnabled());
        assertEquals(203590L, new MeasurementConsentFlags().getStorageConsentSupportVersion());
    }

    @Test
    public void readingBeforeInitFails() {
        // With no FlagsContext and a new configVersion, reading a flag must throw rather than
        // return a default.
        FlagBase.flagsInstance = null;
        FlagBase.configVersion.incrementAndGet();
        assertThrows(IllegalStateException.class, () -> new PixieFlags().isClientDevEnabled());
    }
}
