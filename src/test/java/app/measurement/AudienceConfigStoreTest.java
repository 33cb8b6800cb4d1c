/*
 * Builds an app config proto with one event entry and two audiences, stores it through the config
 * store and checks both what lands in the database and what a second store reads back. setUp
 * resets the client singletons, creates a manager and a prepared BatchConfig, and tearDown closes
 * that service's database helper and stops the manager's worker. All store and database calls go
 * through onWorker, which runs each one on the manager's worker thread and waits for its result.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfigBuilder;
import app.config.AudienceDefinition;
import app.config.ConfigBuilder;
import app.config.ConfigMessage;
import app.config.ConfigMessage2;
import app.config.EventBatchProto;
import app.config.FilterValue;
import app.config.FlagBase;
import app.config.GeneratedMessage;
import app.config.InitOptions;
import app.config.ItemListMessage;
import app.config.MessageBuilder;
import app.config.RequestBuilder;
import app.config.AudienceBuilder;
import app.config.FilterValueBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The service's config store: an app's config with its audiences stored, and read back. */
@RunWith(RobolectricTestRunner.class)
public class AudienceConfigStoreTest {
    MeasurementManager manager;
    BatchConfig service;

    @Before
    public void setUp() {
        // The static instances are cleared first so that getInstance builds a new manager with
        // these options instead of returning one left over from an earlier test.
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
        FlagBase.flagsInstance = null;
        DelayedPoster.handler = null;
        manager = MeasurementManager.getInstance(RuntimeEnvironment.getApplication(),
                new InitOptions(0L, 0L, true, "1:1234567890:android:filemanager", null, null, null, null), null);
        service = new BatchConfig(manager);
        // prepare runs here, before any test builds an AudienceConfigStore on this service and
        // reads its configDatabase.
        service.prepare();
    }

    @After
    public void tearDown() {
        service.configDatabase.helper.close();
        manager.getTaskScheduler().worker.shutdownNow();
        // Its worker is gone: the next app start makes a new client.
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
    }

    <T> T onWorker(Callable<T> job) throws Exception {
        // Blocks until the job has run on the worker; an exception thrown inside the job reaches
        // the test wrapped in the ExecutionException from Future.get.
        return manager.getTaskScheduler().worker.submit(job).get();
    }

    /** Audience 7: an event filter (id 1) on user_engagement with a parameter filter, a property filter (id 2). */
    static AudienceDefinition audience(int id, boolean filterHasId) {
        FilterValueBuilder param = new FilterValueBuilder();
        param.instance.bitField0 |= 8;
        param.instance.value = "engagement_time_msec";
        AudienceBuilder event = new AudienceBuilder();
        // Bit 1 is set only when filterHasId is true, while bit 2 is always set. The 1 assigned
        // below is what audience 7's stored filter_id reads back as.
        event.instance.bitField0 |= (filterHasId ? 1 : 0) | 2;
        event.instance.version = 1;
        event.instance.name = "user_engagement";
        // The list is swapped for the one growList returns before anything is added, and each list
        // below is handled the same way.
        event.instance.items = GeneratedMessage.growList(event.instance.items);
        event.instance.items.add(param.build());
        RequestBuilder property = new RequestBuilder();
        property.instance.bitField0_ |= 1 | 2;
        property.instance.value_ = 2;
        property.instance.name_ = "non_personalized_ads";
        ConfigBuilder audience = new ConfigBuilder();
        audience.instance.bitField0 |= 1;
        audience.instance.audienceId = id;
        audience.instance.eventFilters = GeneratedMessage.growList(audience.instance.eventFilters);
        audience.instance.eventFilters.add((ItemListMessage) event.build());
        audience.instance.propertyFilters = GeneratedMessage.growList(audience.instance.propertyFilters);
        audience.instance.propertyFilters.add((ConfigMessage) property.build());
        return (AudienceDefinition) audience.build();
    }

    static byte[] config() {
        MessageBuilder event = new MessageBuilder();
        ConfigMessage2.setName(event.instance, "user_engagement");
        event.instance.bitField0 |= 4 | 8;
        event.instance.enabled = true;
        // The count of 10 is what getSamplingRate later returns for this event under its internal
        // name.
        event.instance.count = 10;
        AppConfigBuilder config = new AppConfigBuilder();
        EventBatchProto message = config.instance;
        message.bitField |= 1 | 4;
        message.timestamp = 3L;
        message.enabled = true;
        message.items = GeneratedMessage.growList(message.items);
        message.items.add((ConfigMessage2) event.build());
        message.attributes = GeneratedMessage.growList(message.attributes);
        message.attributes.add(audience(7, true));
        // Audience 8 differs from 7 only in that its event filter has no id bit, so no
        // event_filters row is written for it.
        message.attributes.add(audience(8, false));
        return ((EventBatchProto) config.build()).toByteArray();
    }

    @Test
    public void updateStoresTheAudiencesFiltersAndTheConfigReadsBack() throws Exception {
        AudienceConfigStore store = new AudienceConfigStore(service);
        store.initialize();
        byte[] bytes = config();

        // The etag given here is what a store built later reads back into configEtags.
        assertTrue(onWorker(() -> store.updateConfig("app.id", bytes, "etag-1")));

        String[] event = onWorker(() -> {
            try (Cursor c = service.configDatabase.getWritableDatabase().rawQuery(
                    "select audience_id, filter_id, event_name, data from event_filters", null)) {
                // A single row shows that only audience 7's filter was stored.
                assertEquals(1, c.getCount());
                c.moveToFirst();
                // The data column holds the serialized filter. Parsing it back shows that the
                // parameter name was also rewritten, not only the event name.
                ItemListMessage filter = (ItemListMessage) ProtoUtils.mergeFrom(ItemListMessage.newBuilder(), c.getBlob(3)).build();
                return new String[] {c.getString(0), c.getString(1), c.getString(2), filter.items.get(0).value};
            }
        });
        // Public names are stored under the client's internal ones; audience 8's filter has no id.
        assertEquals("7|1|_ae|_et", String.join("|", event));
        assertEquals("_npa", onWorker(() -> {
            try (Cursor c = service.configDatabase.getWritableDatabase().rawQuery(
                    "select property_name from property_filters where audience_id = 7", null)) {
                c.moveToFirst();
                return c.getString(0);
            }
        }));

        // A second store over the same service has nothing in memory, so everything it answers
        // comes from what updateConfig stored.
        AudienceConfigStore fresh = new AudienceConfigStore(service);
        fresh.initialize();
        assertTrue(onWorker(() -> fresh.isConfigEnabled("app.id")));
        // The config read back has no audiences in its attributes, although the bytes that were
        // stored had two.
        assertEquals(0, onWorker(() -> fresh.getParsedConfig("app.id").attributes.size()).intValue());
        assertEquals(10, onWorker(() -> fresh.getSamplingRate("app.id", "_ae")).intValue());
        assertTrue(onWorker(() -> fresh.isEventFlagged("app.id", "_ae")));
        // configEtags is read directly on the test thread after initialize, without going through
        // the worker.
        assertEquals("etag-1", fresh.configEtags.get("app.id"));
        // An app id that was never stored gives false instead of an error.
        assertFalse(onWorker(() -> fresh.isConfigEnabled("other.app")));
    }
}
