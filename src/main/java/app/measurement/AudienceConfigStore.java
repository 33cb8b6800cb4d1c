/*
 * Keeps per-app caches of remote config: the parsed proto, string properties, per-event flags,
 * sampling rates, an etag and a loaded EES program. A config enters either through updateConfig,
 * which takes fresh bytes from the caller, or lazily through ensureConfigLoaded, which reads the
 * stored blob from the apps table. updateConfig also rewrites audience filter names, stores the
 * filters in the event_filters and property_filters tables inside one transaction, prunes
 * audience_filter_values and saves a copy of the config without audiences. The lookup methods call
 * ensureConfigLoaded before reading the maps, so callers need no separate load step.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import common.Preconditions;
import app.config.AppConfigBuilder;
import app.config.AudienceDefinition;
import app.config.ConfigBuilder;
import app.config.ServiceProvider;
import app.config.ConfigMessage;
import app.config.RequestBuilder;
import app.config.ConfigParseException;
import app.config.DataSource;
import app.config.EesLoadException;
import app.config.EesProgramInfo;
import app.config.EventBatchProto;
import app.config.ConfigMessage2;
import app.config.ItemListMessage;
import app.config.AudienceBuilder;
import app.config.FilterValue;
import app.config.FilterValueBuilder;
import androidx.collection.ArrayMap;
import app.config.MessageBuilder;
import app.config.NamedItemsMessage;
import app.config.ProtoArrayList;
import app.config.ProtoList;
import app.config.ReferrerDetails;
import androidx.collection.LruCache;

/**
 * Loads, parses and caches the remote config of each app.
 */
public final class AudienceConfigStore extends InitializableComponent2 implements StringCombiner {

  /**
   * Per app, a map built by mapFromConfig from the config's events: each entry's referrerUrl is
   * the key and its referrerClickTime the value. combine reads only this map, so keys such as
   * measurement.upload.blacklist_public are looked up here.
   */
  public final Map<String, Map<String, String>> propertyValues = new ArrayMap<>();
  /**
   * Per app, keyed by each event's name as it appears in the config (before EventNameSpec
   * mapping), holding its active flag; isEventUploadBlacklisted reads it.
   */
  public final Map<String, Map<String, Boolean>> eventNameFlags = new ArrayMap<>();
  /**
   * Per app, keyed by the name read after a possible EventNameSpec rename, holding the event's
   * enabled flag; isEventFlagged reads it.
   */
  public final Map<String, Map<String, Boolean>> eventIdFlags = new ArrayMap<>();
  /**
   * A null value for an app means no stored config was found when it was last loaded.
   */
  public final Map<String, EventBatchProto> parsedConfigs = new ArrayMap<>();
  public final Map<String, String> configEtags = new ArrayMap<>();
  /**
   * Holds only rates that passed the 2..65535 check in indexEventConfigs; getSamplingRate falls
   * back to 1 for every other event.
   */
  public final Map<String, Map<String, Integer>> samplingRates = new ArrayMap<>();
  /**
   * Holds at most one loaded program per app, filled by loadEesPrograms.
   */
  public final LruCache<String, DataSource> eesPrograms;
  public final LogDispatcher remoteConfigListener;

  /**
   * The cache and the dispatcher are both given this store, so they can reach its maps and logger.
   */
  public AudienceConfigStore(BatchConfig storeContext) {
    super(storeContext);
    eesPrograms = new CacheLoader(this);
    remoteConfigListener = new LogDispatcher(this);
  }

  /**
   * When two events share a referrerUrl, the later one overwrites the earlier value.
   */
  public static final Map<String, String> mapFromConfig(EventBatchProto config) {
    Map<String, String> map = new ArrayMap<>();
    for (ReferrerDetails param : config.events) {
      map.put(param.referrerUrl, param.referrerClickTime);
    }
    return map;
  }

  /**
   * Loads lazily, so the result can still be null when the apps table has no config for this app.
   */
  public final EventBatchProto getParsedConfig(String appId) {
    checkInitialized();
    checkOnWorkerThread();
    Preconditions.checkNotEmpty(appId);

    ensureConfigLoaded(appId);
    return parsedConfigs.get(appId);
  }

  /**
   * An app with no config counts as disabled.
   */
  public final boolean isConfigEnabled(String appId) {
    checkOnWorkerThread();
    EventBatchProto parsedConfig = getParsedConfig(appId);
    if (parsedConfig == null) {
      return false;
    }
    return parsedConfig.enabled;
  }

  /**
   * Returns true if there is at least one EES program for the given appId; otherwise returns false.
   */
  public final boolean hasEesPrograms(String appId) {
    ServiceProvider.INSTANCE.getValue();
    if (manager.settings.getBooleanFlag(null, ConfigFlags.EES_PROGRAMS)) {
      if (TextUtils.isEmpty(appId)){
        return false;
      }
      // Reads only the in-memory cache and does not call ensureConfigLoaded, so an app whose
      // config has not been loaded yet gives false. It counts the config's params rather than
      // checking eesPrograms, so a program that failed to load still counts.
      EventBatchProto programs = parsedConfigs.get(appId);
      if (programs == null) {
        return false;
      }
      return programs.getParamsCount() != 0;
    }
    return false;
  }

  /**
   * Returns true on every path that does not throw; parse, insert and serialization failures are
   * logged and handled inside.
   */
  public final boolean updateConfig(String appId, byte[] remoteConfigContents, String etag) {
    checkInitialized();
    checkOnWorkerThread();

    Preconditions.checkNotEmpty(appId);
    // parseConfig returns the default instance for null or unreadable bytes, so a bad payload
    // still goes through every step below as an empty config.
    AppConfigBuilder config = parseConfig(appId, remoteConfigContents).toBuilder();
    // Besides filling the flag and rate maps, this renames events inside the builder, so every
    // later config.build() carries the mapped names.
    indexEventConfigs(appId, config);

    ServiceProvider.INSTANCE.getValue();
    if (manager.settings.getBooleanFlag(null, ConfigFlags.EES_PROGRAMS)) {
      loadEesPrograms(appId, config.build());
    }
    // The caches are refreshed before the database work; this entry still holds the audiences
    // until it is replaced with the reduced config at the end.
    parsedConfigs.put(appId, config.build());
    configEtags.put(appId, etag);
    propertyValues.put(appId, mapFromConfig(config.build()));
    ConfigDatabase configDatabase = context.configDatabase;
    BatchConfig.checkComponent(configDatabase);
    // Copied into a mutable list because the proto list is unmodifiable; rewritten audiences are
    // put back into it by index.
    ArrayList<AudienceDefinition> audiences =
        new ArrayList<>(Collections.unmodifiableList(((EventBatchProto) config.instance).attributes));

    // Map event, param and property names used in the audience filters
    Preconditions.checkNotNull(audiences);
    // For each audience, event, parameter and user-property names are passed through the
    // replacement tables; a null lookup means no mapping and the name is left as it is.
    for (int i = 0; i < audiences.size(); i++) {
      ConfigBuilder result = (ConfigBuilder) audiences.get(i).toBuilder();
      if (((AudienceDefinition) result.instance).eventFilters.size() != 0) {
        for (int j = 0; j < ((AudienceDefinition) result.instance).eventFilters.size(); j++) {
          AudienceBuilder listMessageBuilder =
              (AudienceBuilder) ((AudienceDefinition) result.instance).eventFilters.get(j).toBuilder();

          // Changes go into this clone while listMessageBuilder keeps the original items, which
          // the loops below read by index.
          AudienceBuilder testFilterBuilder = (AudienceBuilder) listMessageBuilder.clone();
          boolean b = false;
          String name = EventNameSpec.map(((ItemListMessage) listMessageBuilder.instance).name);
          if (name != null) {
            // Before each write to a builder's instance, a builder that has already been built is
            // copied, so the write goes to a fresh instance and not to a message that build()
            // already returned.
            if (testFilterBuilder.isBuilt) {
              testFilterBuilder.copyOnWriteInternal();
              testFilterBuilder.isBuilt = false;
            }
            ItemListMessage eventFilter = (ItemListMessage) testFilterBuilder.instance;
            // Sets presence bit 2 together with the new name.
            eventFilter.bitField0 |= 2;
            eventFilter.name = name;
            b = true;
          }
          for (int k = 0; k < ((ItemListMessage) listMessageBuilder.instance).items.size(); k++) {
            FilterValue filterPredicate1 = ((ItemListMessage) listMessageBuilder.instance).items.get(k);
            String unwrappedName = ResourceUtils.findMatchingValue(filterPredicate1.value,
                ParameterNameSpec.replacements, ParameterNameSpec.names);
            if (unwrappedName != null) {
              FilterValueBuilder filterPredicateBuilder = (FilterValueBuilder) filterPredicate1.toBuilder();
              if (filterPredicateBuilder.isBuilt) {
                filterPredicateBuilder.copyOnWriteInternal();
                filterPredicateBuilder.isBuilt = false;
              }
              FilterValue filterValue = (FilterValue) filterPredicateBuilder.instance;
              // Sets presence bit 8 together with the new value.
              filterValue.bitField0 |= 8;
              filterValue.value = unwrappedName;
              FilterValue predicate = (FilterValue) filterPredicateBuilder.build();
              if (testFilterBuilder.isBuilt) {
                testFilterBuilder.copyOnWriteInternal();
                testFilterBuilder.isBuilt = false;
              }
              ItemListMessage.setItem((ItemListMessage) testFilterBuilder.instance, k, predicate);
              b = true;
            }
          }
          // Only filters that changed are written back. Because result collects every change, each
          // audiences.set stores the latest state of the whole audience.
          if (b) {
            if (result.isBuilt) {
              result.copyOnWriteInternal();
              result.isBuilt = false;
            }
            AudienceDefinition.setEventFilter((AudienceDefinition) result.instance, j,
                (ItemListMessage) testFilterBuilder.build());
            audiences.set(i, (AudienceDefinition) result.build());
          }
        }
      }
      // Same rewrite for property filters, using the user-property tables; the builder is only
      // created when a mapping exists.
      if (((AudienceDefinition) result.instance).propertyFilters.size() != 0) {
        for (int j = 0; j < ((AudienceDefinition) result.instance).propertyFilters.size(); j++) {
          ConfigMessage setting = ((AudienceDefinition) result.instance).propertyFilters.get(j);
          String name = ResourceUtils.findMatchingValue(setting.name_,
              UserPropertyNameSpec.replacements, UserPropertyNameSpec.names);
          if (name != null) {
            RequestBuilder configBuilder = (RequestBuilder) setting.toBuilder();
            if (configBuilder.isBuilt) {
              configBuilder.copyOnWriteInternal();
              configBuilder.isBuilt = false;
            }
            ConfigMessage propertyFilter = (ConfigMessage) configBuilder.instance;
            propertyFilter.bitField0_ |= 2;
            propertyFilter.name_ = name;
            if (result.isBuilt) {
              result.copyOnWriteInternal();
              result.isBuilt = false;
            }
            AudienceDefinition.setPropertyFilter((AudienceDefinition) result.instance, j,
                (ConfigMessage) configBuilder.build());
            audiences.set(i, (AudienceDefinition) result.build());
          }
        }
      }
    }

    // All filter writes below share one transaction on the writable database, so a crash part-way
    // leaves the old rows in place.
    configDatabase.checkInitialized();
    configDatabase.checkOnWorkerThread();
    Preconditions.checkNotEmpty(appId);
    Preconditions.checkNotNull(audiences);
    SQLiteDatabase database = configDatabase.getWritableDatabase();
    database.beginTransaction();
    try {
      configDatabase.checkInitialized();
      configDatabase.checkOnWorkerThread();
      Preconditions.checkNotEmpty(appId);
      SQLiteDatabase database1 = configDatabase.getWritableDatabase();
      // All existing filters of the app are removed first, so the tables end up matching only the
      // new config.
      database1.delete("property_filters", "app_id=?", new String[]{appId});
      database1.delete("event_filters", "app_id=?", new String[]{appId});
      audienceLoop:
      for (AudienceDefinition audience : audiences) {
        configDatabase.checkInitialized();
        configDatabase.checkOnWorkerThread();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(audience);
        // Presence bit 1 marks the audience ID; without it the whole audience is skipped.
        if ((audience.bitField0 & 1) == 0) {
          configDatabase.manager.getLogger().warnLogger
              .log("Audience with no ID. appId", AnalyticsLogger.wrapSensitive(appId));
          continue;
        }
        int audienceId = audience.audienceId;
        // Checks every filter's ID before any insert, so an audience with one filter missing an ID
        // writes no rows at all.
        for (ItemListMessage eventFilter : audience.eventFilters) {
          if (!eventFilter.hasName()) {
            configDatabase.manager.getLogger().warnLogger
                .log("Event filter with no ID. Audience definition ignored. appId, audienceId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId);
            continue audienceLoop;
          }
        }
        for (ConfigMessage propertyFilter : audience.propertyFilters) {
          if (!propertyFilter.hasExtension()) {
            configDatabase.manager.getLogger().warnLogger
                .log("Property filter with no ID. Audience definition ignored. appId, audienceId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId);
            continue audienceLoop;
          }
        }

        // Becomes false as soon as one insert or name check fails; the rows already written for
        // this audience are then removed below.
        boolean stored = true;
        for (ItemListMessage eventFilter : audience.eventFilters) {
          configDatabase.checkInitialized();
          configDatabase.checkOnWorkerThread();
          Preconditions.checkNotEmpty(appId);
          Preconditions.checkNotNull(eventFilter);
          if (TextUtils.isEmpty(eventFilter.name)) {
            configDatabase.manager.getLogger().warnLogger
                .log("Event filter had no event name. Audience definition ignored. appId, audienceId, filterId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId,
                    String.valueOf(eventFilter.hasName() ? Integer.valueOf(eventFilter.version) : null));
            stored = false;
            break;
          }
          byte[] data = eventFilter.toByteArray();
          ContentValues values = new ContentValues();
          values.put("app_id", appId);
          values.put("audience_id", Integer.valueOf(audienceId));
          // The check above guarantees an ID here, so filter_id is never null in this loop.
          values.put("filter_id", eventFilter.hasName() ? Integer.valueOf(eventFilter.version) : null);
          values.put("event_name", eventFilter.name);
          // Left null when presence bit 0x40 is unset, not stored as false.
          values.put("session_scoped",
              (eventFilter.bitField0 & 0x40) != 0 ? Boolean.valueOf(eventFilter.visible) : null);
          values.put("data", data);
          try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing on a
            // unique key replaces the old one. A -1 result is only logged here and the audience
            // goes on.
            if (configDatabase.getWritableDatabase().insertWithOnConflict("event_filters", null, values, 5) == -1L) {
              configDatabase.manager.getLogger().errorLogger
                  .log("Failed to insert event filter (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
            }
          } catch (SQLiteException e) {
            configDatabase.manager.getLogger().errorLogger
                .log("Error storing event filter. appId", AnalyticsLogger.wrapSensitive(appId), e);
            stored = false;
            break;
          }
        }
        if (stored) {
          for (ConfigMessage propertyFilter : audience.propertyFilters) {
            configDatabase.checkInitialized();
            configDatabase.checkOnWorkerThread();
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotNull(propertyFilter);
            if (TextUtils.isEmpty(propertyFilter.name_)) {
              configDatabase.manager.getLogger().warnLogger
                  .log("Property filter had no property name. Audience definition ignored. appId, audienceId, filterId",
                      AnalyticsLogger.wrapSensitive(appId), audienceId,
                      String.valueOf(propertyFilter.hasExtension() ? Integer.valueOf(propertyFilter.value_) : null));
              stored = false;
              break;
            }
            byte[] data = propertyFilter.toByteArray();
            ContentValues values = new ContentValues();
            values.put("app_id", appId);
            values.put("audience_id", Integer.valueOf(audienceId));
            values.put("filter_id", propertyFilter.hasExtension() ? Integer.valueOf(propertyFilter.value_) : null);
            values.put("property_name", propertyFilter.name_);
            values.put("session_scoped",
                (propertyFilter.bitField0_ & 0x20) != 0 ? Boolean.valueOf(propertyFilter.flagC_) : null);
            values.put("data", data);
            try {
              // Here a -1 result ends the audience and marks it as not stored.
              if (configDatabase.getWritableDatabase().insertWithOnConflict("property_filters", null, values, 5) == -1L) {
                configDatabase.manager.getLogger().errorLogger
                    .log("Failed to insert property filter (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
                stored = false;
                break;
              }
            } catch (SQLiteException e) {
              configDatabase.manager.getLogger().errorLogger
                  .log("Error storing property filter. appId", AnalyticsLogger.wrapSensitive(appId), e);
              stored = false;
              break;
            }
          }
        }
        // Undoes only this audience's rows; other audiences and the rest of the transaction go on.
        if (!stored) {
          // Drop the partly stored filters of this audience
          configDatabase.checkInitialized();
          configDatabase.checkOnWorkerThread();
          Preconditions.checkNotEmpty(appId);
          SQLiteDatabase database2 = configDatabase.getWritableDatabase();
          database2.delete("property_filters", "app_id=? and audience_id=?",
              new String[]{appId, String.valueOf(audienceId)});
          database2.delete("event_filters", "app_id=? and audience_id=?",
              new String[]{appId, String.valueOf(audienceId)});
        }
      }
      // Keeps null for audiences without an ID, which the pruning step below checks for.
      ArrayList<Integer> audienceIds = new ArrayList<>();
      for (AudienceDefinition audience : audiences) {
        audienceIds.add((audience.bitField0 & 1) != 0 ? Integer.valueOf(audience.audienceId) : null);
      }
      Preconditions.checkNotEmpty(appId);
      configDatabase.checkInitialized();
      configDatabase.checkOnWorkerThread();
      SQLiteDatabase database2 = configDatabase.getWritableDatabase();
      pruneFilterValues: {
        long filterValueCount;
        try {
          filterValueCount = configDatabase.queryLong("select count(1) from audience_filter_values where app_id=?",
              new String[]{appId});
        } catch (SQLiteException e) {
          configDatabase.manager.getLogger().errorLogger
              .log("Database error querying filters. appId", AnalyticsLogger.wrapSensitive(appId), e);
          break pruneFilterValues;
        }
        // Clamped to 0..2000: a flag of 5000 gives 2000 and a flag of -3 gives 0.
        int max = Math.max(0, Math.min(2000,
            configDatabase.manager.settings.getIntFlag(appId, ConfigFlags.MAX_AUDIENCE_FILTER_VALUES)));
        if (filterValueCount > max) {
          ArrayList<String> ids = new ArrayList<>();
          for (int i = 0; i < audienceIds.size(); i++) {
            Integer audienceId = audienceIds.get(i);
            // A single audience without an ID skips pruning altogether.
            if (audienceId == null) {
              break pruneFilterValues;
            }
            ids.add(Integer.toString(audienceId.intValue()));
          }
          // IDs 3 and 7 give the SQL list "(3,7)".
          String joinedIds = TextUtils.join(",", ids);
          String idList = new StringBuilder(String.valueOf(joinedIds).length() + 2)
              .append("(").append(joinedIds).append(")").toString();
          // Takes the app's rows newest first by rowid, skips the first max of them (limit -1
          // means no upper bound), collects the audience_ids of the rest that are not in the new
          // list, and deletes every row with those audience_ids. For example, with max 2 and 5
          // rows, only the 3 oldest rows supply IDs, and an ID still in the config is kept.
          database2.delete("audience_filter_values",
              new StringBuilder(String.valueOf(idList).length() + 140)
                  .append("audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ")
                  .append(idList).append(" order by rowid desc limit -1 offset ?)").toString(),
              new String[]{appId, Integer.toString(max)});
        }
      }
      // Without this call, endTransaction rolls back all deletes and inserts above.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }

    byte[] blob;
    try {
      // The audiences are stored in their own tables, so the stored config leaves them out.
      if (config.isBuilt) {
        config.copyOnWriteInternal();
        config.isBuilt = false;
      }
      ((EventBatchProto) config.instance).attributes =
          (ProtoList<AudienceDefinition>) (ProtoList) ProtoArrayList.EMPTY;
      blob = config.build().toByteArray();
    } catch (RuntimeException e) {
      manager.getLogger().warnLogger
          .log("Unable to serialize reduced-size config. Storing full config instead. appId",
              AnalyticsLogger.wrapSensitive(appId), e);
      blob = remoteConfigContents;
    }

    ServiceProvider.INSTANCE.getValue();

    // The etag is saved with the blob only when the etag flag is on; otherwise null is stored.
    if (manager.settings.getBooleanFlag(null, ConfigFlags.CONFIG_ETAG)) {
      ConfigDatabase remoteConfigDatabase = context.configDatabase;
      BatchConfig.checkComponent(remoteConfigDatabase);
      remoteConfigDatabase.storeRemoteConfig(appId, blob, etag);
    } else {
      ConfigDatabase remoteConfigDatabase = context.configDatabase;
      BatchConfig.checkComponent(remoteConfigDatabase);
      remoteConfigDatabase.storeRemoteConfig(appId, blob, null);
    }

    // Replaces the cache with the reduced config, so parsedConfigs no longer holds this app's
    // audiences.
    parsedConfigs.put(appId, config.build());
    return true;
  }

  /**
   * For specified event name, returns true if should prevent logging it.
   */
  public final boolean isEventUploadBlacklisted(String appId, String eventName) {
    checkOnWorkerThread();
    ensureConfigLoaded(appId);
    // The internal switch blocks only reserved events and the public switch only the others; for
    // example, with blacklist_public "1", a non-reserved event returns true before the per-event
    // flags are read.
    if ("1".equals(combine(appId, "measurement.upload.blacklist_internal")) && ClientInfo.isReservedEvent(eventName)) {
      return true;
    }
    if ("1".equals(combine(appId, "measurement.upload.blacklist_public")) && !ClientInfo.isReservedEvent(eventName)) {
      return true;
    }
    // An event missing from the config, or an app with no config, is not blocked.
    Map<String, Boolean> flags = eventNameFlags.get(appId);
    if (flags != null) {
      Boolean eventNameFlag = flags.get(eventName);
      if (eventNameFlag == null) {
        return false;
      }
      return eventNameFlag;
    }

    return false;
  }

  @Override
  public final String combine(String appId, String propertyKey) {
    checkOnWorkerThread();
    ensureConfigLoaded(appId);
    // Returns null both when the app has no config and when the key is absent.
    Map<String, String> configProperties = propertyValues.get(appId);
    if (configProperties != null) {
      return configProperties.get(propertyKey);
    }
    return null;
  }

  public final boolean isPublicBlacklisted(String appId) {
    return "1".equals(combine(appId, "measurement.upload.blacklist_public"));
  }

  public final void ensureConfigLoaded(String appId) {
    checkInitialized();
    checkOnWorkerThread();
    Preconditions.checkNotEmpty(appId);

    // Loads only on a cache miss; on a hit the maps are used as they are.
    if (parsedConfigs.get(appId) == null) {
      // The config isn't here. We should go load it.
      ConfigDatabase configDatabase = context.configDatabase;
      BatchConfig.checkComponent(configDatabase);
      Preconditions.checkNotEmpty(appId);
      configDatabase.checkOnWorkerThread();
      configDatabase.checkInitialized();
      Pair<byte[], String> configAndEtag = null;
      Cursor cursor = null;
      try {
        cursor = configDatabase.getWritableDatabase()
            .query("apps", new String[]{"remote_config", "config_last_modified_time"},
                "app_id=?", new String[]{appId}, null, null, null);
        // Only the first row is used; extra rows are logged but ignored.
        if (cursor.moveToFirst()) {
          byte[] storedConfig = cursor.getBlob(0);
          String lastModifiedTime = cursor.getString(1);
          if (cursor.moveToNext()) {
            configDatabase.manager.getLogger().errorLogger
                .log("Got multiple records for app config, expected one. appId",
                    AnalyticsLogger.wrapSensitive(appId));
          }
          // A row whose remote_config blob is null is treated like no row.
          if (storedConfig != null) {
            configAndEtag = new Pair<>(storedConfig, lastModifiedTime);
          }
        }
      } catch (SQLiteException e) {
        configDatabase.manager.getLogger().errorLogger
            .log("Error querying remote config. appId", AnalyticsLogger.wrapSensitive(appId), e);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }

      // Every cache gets a null entry for the app, so the lookups read null and fall back to their
      // defaults.
      if (configAndEtag == null) {
        // No stored config, so cache nulls for this app
        propertyValues.put(appId, null);
        eventNameFlags.put(appId, null);
        eventIdFlags.put(appId, null);
        parsedConfigs.put(appId, null);
        configEtags.put(appId, null);
        samplingRates.put(appId, null);
        return;
      }

      // Same parse and index steps as updateConfig, but nothing is written back to the database.
      AppConfigBuilder config = parseConfig(appId, configAndEtag.first).toBuilder();
      indexEventConfigs(appId, config);

      propertyValues.put(appId, mapFromConfig(config.build()));
      parsedConfigs.put(appId, config.build());
      ServiceProvider.INSTANCE.getValue();
      if (manager.settings.getBooleanFlag(null, ConfigFlags.EES_PROGRAMS)) {
        loadEesPrograms(appId, config.build());
      }
      ServiceProvider.INSTANCE.getValue();
      // The config_last_modified_time column is cached as the etag only when the etag flag is on.
      if (manager.settings.getBooleanFlag(null, ConfigFlags.CONFIG_ETAG)) {
        configEtags.put(appId, configAndEtag.second);
      } else {
        configEtags.put(appId, null);
      }

    }
  }

  /**
   * Builds fresh maps and replaces the old ones at the end, so events dropped from the config also
   * leave the flag and rate maps.
   */
  public final void indexEventConfigs(String appId, AppConfigBuilder config) {
    Map<String, Boolean> eventNameTempFlags = new ArrayMap<>();
    Map<String, Boolean> eventIdTempFlags = new ArrayMap<>();
    Map<String, Integer> eventSamplingRates = new ArrayMap<>();

    for (int i = 0; i < ((EventBatchProto) config.instance).items.size(); i++) {
      MessageBuilder eventBuilder = ((EventBatchProto) config.instance).items.get(i).toBuilder();
      // Events without a name are skipped and appear in none of the three maps.
      if (TextUtils.isEmpty(eventBuilder.getName())) {
        manager.getLogger().warnLogger.log("EventConfig contained null event name");
        continue;
      }
      String eventName = eventBuilder.getName();
      // A mapped name is written into both the event builder and the config at the same index, so
      // the stored config carries the mapped name.
      String unwrappedName = EventNameSpec.map(eventBuilder.getName());
      if (!TextUtils.isEmpty(unwrappedName)) {
        if (eventBuilder.isBuilt) {
          eventBuilder.copyOnWriteInternal();
          eventBuilder.isBuilt = false;
        }
        ConfigMessage2.setName((ConfigMessage2) eventBuilder.instance, unwrappedName);
        if (config.isBuilt) {
          config.copyOnWriteInternal();
          config.isBuilt = false;
        }
        EventBatchProto.setItem((EventBatchProto) config.instance, i, eventBuilder.build());
      }
      eventNameTempFlags.put(eventName, ((ConfigMessage2) eventBuilder.instance).active);
      eventIdTempFlags.put(eventBuilder.getName(), ((ConfigMessage2) eventBuilder.instance).enabled);

      if ((((ConfigMessage2) eventBuilder.instance).bitField0 & 8) != 0) {
        // Presence bit 8 marks a sampling rate. A count of 1 or 70000 is logged and ignored, while
        // 100 is stored, meaning one event in 100 under getSamplingRate.
        if (eventBuilder.getCount() >= 2 && eventBuilder.getCount() <= 65535) {
          eventSamplingRates.put(eventBuilder.getName(), eventBuilder.getCount());
        } else {
          manager.getLogger().warnLogger
              .log("Invalid sampling rate. Event name, sample rate", eventBuilder.getName(),
                  eventBuilder.getCount());
        }
      }
    }

    eventNameFlags.put(appId, eventNameTempFlags);
    eventIdFlags.put(appId, eventIdTempFlags);
    samplingRates.put(appId, eventSamplingRates);
  }

  /**
   * For specified event name, returns true for purchase and refund events and for events flagged
   * in the app's config.
   */
  public final boolean isEventFlagged(
      String appId, String eventName) {
    checkOnWorkerThread();
    ensureConfigLoaded(appId);
    // Purchase and refund events return true before any config flag is read.
    if ("ecommerce_purchase".equals(eventName)) {
      return true;
    }
    if ("purchase".equals(eventName)) {
      return true;
    }
    if ("refund".equals(eventName)) {
      return true;
    }
    // Keyed by the possibly mapped event name; absent events and apps without a config give false.
    Map<String,Boolean> flags = eventIdFlags.get(appId);
    if (flags != null) {
      Boolean flag = flags.get(eventName);
      if (flag == null) {
        return false;
      }
      return flag;
    }

    return false;
  }

  public final void loadEesPrograms(String appId, EventBatchProto config) {
    // A config without params removes any program cached earlier for this app.
    if (config.getParamsCount() == 0) {
      // No programs: drop any program loaded before for this app
      if (appId == null) {
        throw new NullPointerException("key == null");
      }
      // This removal is synchronized on the cache, while the put below is not.
      synchronized (eesPrograms) {
        eesPrograms.remove(appId);
      }
      return;
    }

    manager.getLogger().verboseLogger.log("EES programs found", config.getParamsCount());
    // Only the first param is loaded, however many the config holds.
    EesProgramInfo program = config.params.get(0);
    try {
      DataSource normalizedProgram = new DataSource();
      // The program's scope gets two entries bound to this store, one of them also bound to appId,
      // before it is loaded.
      LoggerTag eesEventLogger = new LoggerTag(this, appId);
      normalizedProgram.environment.scope.values.put("internal.remoteConfig", eesEventLogger);
      CachedConfigCallable eesLogger = new CachedConfigCallable(this);
      normalizedProgram.environment.scope.values.put("internal.logger", eesLogger);
      normalizedProgram.load(program);
      // Replaces any program cached earlier for this app.
      eesPrograms.put(appId, normalizedProgram);

      manager.getLogger().verboseLogger
          .log("EES program loaded for appId, activities", appId, program.getProgram().activities.size());
      for (NamedItemsMessage entry : program.getProgram().activities) {
        manager.getLogger().verboseLogger.log("EES program activity", entry.name);
      }

    } catch (EesLoadException e) {
      manager.getLogger().errorLogger.log("Failed to load EES program. appId", appId);
      return;
    }
  }

  /**
   * Returns 1 for events without a stored rate and for apps without a config, so callers can
   * always divide by the result.
   */
  public final int getSamplingRate(String appId, String eventName) {
    checkOnWorkerThread();
    ensureConfigLoaded(appId);

    Map<String,Integer> eventToRate = samplingRates.get(appId);
    if (eventToRate != null) {
      Integer rate = eventToRate.get(eventName);
      if (rate == null) {
        return 1;
      }
      return rate;
    }
    return 1;
  }

  /**
   * Never throws for bad input: null bytes, parse errors and runtime errors all yield the default
   * instance, and the two errors are logged.
   */
  public final EventBatchProto parseConfig(String appId, byte[] config) {
    if (config == null) {
      return EventBatchProto.DEFAULT_INSTANCE;
    }
    try {
      EventBatchProto resultProto = ProtoUtils.mergeFrom(
          (AppConfigBuilder) EventBatchProto.DEFAULT_INSTANCE.newBuilderForType(), config).build();
      // Version and gmp_app_id are logged only when their presence bits 1 and 2 are set, otherwise
      // as null.
      manager.getLogger().verboseLogger
          .log("Parsed config. version, gmp_app_id",
              (resultProto.bitField & 1) != 0 ? Long.valueOf(resultProto.timestamp) : null,
              (resultProto.bitField & 2) != 0 ? resultProto.name : null);
      return resultProto;
    } catch (ConfigParseException e) {
      manager.getLogger().warnLogger.log("Unable to merge remote config. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
      return EventBatchProto.DEFAULT_INSTANCE;
    } catch (RuntimeException e) {
      manager.getLogger().warnLogger.log("Unable to merge remote config. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
      return EventBatchProto.DEFAULT_INSTANCE;
    }
  }

  /**
   * Goes through combine, so this loads the app's config if it is not cached yet.
   */
  public final boolean isInternalBlacklisted(String appId) {
    return "1".equals(combine(appId, "measurement.upload.blacklist_internal"));
  }

  @Override
  public final boolean prepare() {
    return false;
  }

}
