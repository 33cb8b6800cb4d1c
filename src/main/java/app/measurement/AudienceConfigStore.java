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
import core.AudienceDefinitionBuilder;
import core.ConfigManager;
import app.config.ConfigMessage;
import core.ConfigMessageBuilder;
import app.config.ConfigParseException;
import app.config.DataSource;
import app.config.EesLoadException;
import app.config.EesProgramInfo;
import app.config.EventBatchProto;
import core.EventConfig;
import core.EventFilter;
import core.EventFilterBuilder;
import app.config.FilterValue;
import app.config.FilterValueBuilder;
import core.FlagsLoader;
import app.config.MessageBuilder;
import app.config.NamedItemsMessage;
import core.ProtoArrayList;
import app.config.ProtoList;
import app.config.ReferrerDetails;

/**
 * Loads, parses and caches the remote config of each app.
 */
public final class AudienceConfigStore extends InitializableComponent2 implements StringCombiner {

  /**
   * All these maps are keyed by appId.
   */
  public final Map<String, Map<String, String>> propertyValues = new strictfp_.do_<>();
  public final Map<String, Map<String, Boolean>> eventNameFlags = new strictfp_.do_<>();
  public final Map<String, Map<String, Boolean>> eventIdFlags = new strictfp_.do_<>();
  public final Map<String, EventBatchProto> parsedConfigs = new strictfp_.do_<>();
  public final Map<String, String> configEtags = new strictfp_.do_<>();
  public final Map<String, Map<String, Integer>> samplingRates = new strictfp_.do_<>();
  public final strictfp_.case__2<String, DataSource> eesPrograms;
  public final LogDispatcher remoteConfigListener;

  public AudienceConfigStore(StoreContext storeContext) {
    super(storeContext);
    eesPrograms = new CacheLoader(this);
    remoteConfigListener = new LogDispatcher(this);
  }

  /**
   * Maps each setting's referrerUrl to its referrerClickTime. A repeated referrerUrl keeps the
   * last value.
   */
  public static final Map<String, String> mapFromConfig(EventBatchProto config) {
    Map<String, String> map = new strictfp_.do_<>();
    for (ReferrerDetails param : config.settings) {
      map.put(param.referrerUrl, param.referrerClickTime);
    }
    return map;
  }

  public final EventBatchProto getParsedConfig(String appId) {
    performInitialization();
    ensureReady();
    Preconditions.checkNotEmpty(appId);

    ensureConfigLoaded(appId);
    return parsedConfigs.get(appId);
  }

  /**
   * False when the app has no stored config.
   */
  public final boolean isConfigEnabled(String appId) {
    ensureReady();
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
    // Reads only the cache and never loads from the database. The result is false until the app's
    // config has been loaded or updated, and always false while EES_PROGRAMS is off.
    FlagsLoader.initialize();
    if (components.config.isEnabled(null, ConfigFlags.EES_PROGRAMS)) {
      if (TextUtils.isEmpty(appId)){
        return false;
      }
      EventBatchProto programs = parsedConfigs.get(appId);
      if (programs == null) {
        return false;
      }
      return programs.getParamsCount() != 0;
    }
    return false;
  }

  public final boolean updateConfig(String appId, byte[] remoteConfigContents, String etag) {
    performInitialization();
    ensureReady();

    Preconditions.checkNotEmpty(appId);
    // parseConfig returns the default instance for null or unparsable bytes. An unreadable config
    // still replaces the cached one and clears this app's stored filters.
    AppConfigBuilder config = parseConfig(appId, remoteConfigContents).toBuilder();
    indexEventConfigs(appId, config);

    FlagsLoader.initialize();
    if (components.config.isEnabled(null, ConfigFlags.EES_PROGRAMS)) {
      loadEesPrograms(appId, config.build());
    }
    parsedConfigs.put(appId, config.build());
    configEtags.put(appId, etag);
    propertyValues.put(appId, mapFromConfig(config.build()));
    ConfigDatabase configDatabase = storeContext.configDatabase;
    StoreContext.ensureInitialized(configDatabase);
    // This is a mutable copy because audiences with mapped names are replaced in place with set().
    ArrayList<AudienceDefinition> audiences =
        new ArrayList<>(Collections.unmodifiableList(((EventBatchProto) config.instance).audiences));

    // Map event, param and property names used in the audience filters
    Preconditions.checkNotNull(audiences);
    for (int i = 0; i < audiences.size(); i++) {
      AudienceDefinitionBuilder result = (AudienceDefinitionBuilder) audiences.get(i).toBuilder();
      if (((AudienceDefinition) result.instance).eventFilters.size() != 0) {
        for (int j = 0; j < ((AudienceDefinition) result.instance).eventFilters.size(); j++) {
          EventFilterBuilder listMessageBuilder =
              (EventFilterBuilder) ((AudienceDefinition) result.instance).eventFilters.get(j).toBuilder();

          // The clone receives the mapped names while listMessageBuilder keeps the originals for
          // reading. b records whether anything changed, so unchanged filters are not rewritten.
          EventFilterBuilder testFilterBuilder = (EventFilterBuilder) listMessageBuilder.clone();
          boolean b = false;
          String name = EventNameSpec.map(((EventFilter) listMessageBuilder.instance).eventName);
          if (name != null) {
            // A builder that has already produced a message is copied before mutation, so that
            // built message is not changed.
            if (testFilterBuilder.isBuilt) {
              testFilterBuilder.copyOnWrite();
              testFilterBuilder.isBuilt = false;
            }
            EventFilter eventFilter = (EventFilter) testFilterBuilder.instance;
            eventFilter.bitField0 |= 2;
            eventFilter.eventName = name;
            b = true;
          }
          for (int k = 0; k < ((EventFilter) listMessageBuilder.instance).paramFilters.size(); k++) {
            FilterValue filterPredicate1 = ((EventFilter) listMessageBuilder.instance).paramFilters.get(k);
            String unwrappedName = NameMapper.map(filterPredicate1.value,
                EventParamNameSpec.SOURCE_NAMES, EventParamNameSpec.TARGET_NAMES);
            if (unwrappedName != null) {
              FilterValueBuilder filterPredicateBuilder = (FilterValueBuilder) filterPredicate1.toBuilder();
              if (filterPredicateBuilder.isBuilt) {
                filterPredicateBuilder.copyOnWrite();
                filterPredicateBuilder.isBuilt = false;
              }
              FilterValue filterValue = (FilterValue) filterPredicateBuilder.instance;
              filterValue.bitField0 |= 8;
              filterValue.value = unwrappedName;
              FilterValue predicate = (FilterValue) filterPredicateBuilder.build();
              if (testFilterBuilder.isBuilt) {
                testFilterBuilder.copyOnWrite();
                testFilterBuilder.isBuilt = false;
              }
              EventFilter.setParamFilter((EventFilter) testFilterBuilder.instance, k, predicate);
              b = true;
            }
          }
          if (b) {
            if (result.isBuilt) {
              result.copyOnWrite();
              result.isBuilt = false;
            }
            AudienceDefinition.setEventFilter((AudienceDefinition) result.instance, j,
                (EventFilter) testFilterBuilder.build());
            // result accumulates every edit of this audience. Each set() replaces the earlier
            // partial version with one holding all mappings so far.
            audiences.set(i, (AudienceDefinition) result.build());
          }
        }
      }
      if (((AudienceDefinition) result.instance).propertyFilters.size() != 0) {
        for (int j = 0; j < ((AudienceDefinition) result.instance).propertyFilters.size(); j++) {
          ConfigMessage setting = ((AudienceDefinition) result.instance).propertyFilters.get(j);
          String name = NameMapper.map(setting.name,
              UserPropertyNameSpec.SOURCE_NAMES, UserPropertyNameSpec.TARGET_NAMES);
          if (name != null) {
            ConfigMessageBuilder configBuilder = (ConfigMessageBuilder) setting.toBuilder();
            if (configBuilder.isBuilt) {
              configBuilder.copyOnWrite();
              configBuilder.isBuilt = false;
            }
            ConfigMessage propertyFilter = (ConfigMessage) configBuilder.instance;
            propertyFilter.bitField0 |= 2;
            propertyFilter.name = name;
            if (result.isBuilt) {
              result.copyOnWrite();
              result.isBuilt = false;
            }
            AudienceDefinition.setPropertyFilter((AudienceDefinition) result.instance, j,
                (ConfigMessage) configBuilder.build());
            audiences.set(i, (AudienceDefinition) result.build());
          }
        }
      }
    }

    configDatabase.performInitialization();
    configDatabase.ensureReady();
    Preconditions.checkNotEmpty(appId);
    Preconditions.checkNotNull(audiences);
    SQLiteDatabase database = configDatabase.getWritableDatabase();
    // Deletes, inserts and pruning commit together. SQLiteExceptions caught inside still let the
    // transaction commit. Any other exception skips setTransactionSuccessful, and endTransaction
    // rolls everything back, including the deletes below.
    database.beginTransaction();
    try {
      configDatabase.performInitialization();
      configDatabase.ensureReady();
      Preconditions.checkNotEmpty(appId);
      SQLiteDatabase database1 = configDatabase.getWritableDatabase();
      database1.delete("property_filters", "app_id=?", new String[]{appId});
      database1.delete("event_filters", "app_id=?", new String[]{appId});
      audienceLoop:
      for (AudienceDefinition audience : audiences) {
        configDatabase.performInitialization();
        configDatabase.ensureReady();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(audience);
        // An audience without an ID is skipped. Its old filters were already deleted above, so it
        // ends up with no rows.
        if ((audience.bitField0 & 1) == 0) {
          configDatabase.components.getLogger().warnLogger
              .log("Audience with no ID. appId", AnalyticsLogger.wrapSensitive(appId));
          continue;
        }
        int audienceId = audience.audienceId;
        // All filter IDs are checked before any insert, so an audience with a missing ID writes no
        // rows at all.
        for (EventFilter eventFilter : audience.eventFilters) {
          if (!eventFilter.hasId()) {
            configDatabase.components.getLogger().warnLogger
                .log("Event filter with no ID. Audience definition ignored. appId, audienceId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId);
            continue audienceLoop;
          }
        }
        for (ConfigMessage propertyFilter : audience.propertyFilters) {
          if (!propertyFilter.hasId()) {
            configDatabase.components.getLogger().warnLogger
                .log("Property filter with no ID. Audience definition ignored. appId, audienceId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId);
            continue audienceLoop;
          }
        }

        boolean stored = true;
        for (EventFilter eventFilter : audience.eventFilters) {
          configDatabase.performInitialization();
          configDatabase.ensureReady();
          Preconditions.checkNotEmpty(appId);
          Preconditions.checkNotNull(eventFilter);
          if (TextUtils.isEmpty(eventFilter.eventName)) {
            configDatabase.components.getLogger().warning
                .logWithThree("Event filter had no event name. Audience definition ignored. appId, audienceId, filterId",
                    AnalyticsLogger.wrapSensitive(appId), audienceId,
                    String.valueOf(eventFilter.hasId() ? Integer.valueOf(eventFilter.id) : null));
            stored = false;
            break;
          }
          byte[] data = eventFilter.toByteArray();
          ContentValues values = new ContentValues();
          values.put("app_id", appId);
          values.put("audience_id", Integer.valueOf(audienceId));
          values.put("filter_id", eventFilter.hasId() ? Integer.valueOf(eventFilter.id) : null);
          values.put("event_name", eventFilter.eventName);
          values.put("session_scoped",
              (eventFilter.bitField0 & 0x40) != 0 ? Boolean.valueOf(eventFilter.sessionScoped) : null);
          values.put("data", data);
          try {
            // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row replaces the existing one
            // instead of failing the insert.
            if (configDatabase.getWritableDatabase().insertWithOnConflict("event_filters", null, values, 5) == -1L) {
              configDatabase.components.getLogger().errorLogger
                  .log("Failed to insert event filter (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
            }
          } catch (SQLiteException e) {
            configDatabase.components.getLogger().errorLogger
                .log("Error storing event filter. appId", AnalyticsLogger.wrapSensitive(appId), e);
            stored = false;
            break;
          }
        }
        if (stored) {
          for (ConfigMessage propertyFilter : audience.propertyFilters) {
            configDatabase.performInitialization();
            configDatabase.ensureReady();
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotNull(propertyFilter);
            if (TextUtils.isEmpty(propertyFilter.name)) {
              configDatabase.components.getLogger().warning
                  .logWithThree("Property filter had no property name. Audience definition ignored. appId, audienceId, filterId",
                      AnalyticsLogger.wrapSensitive(appId), audienceId,
                      String.valueOf(propertyFilter.hasId() ? Integer.valueOf(propertyFilter.id) : null));
              stored = false;
              break;
            }
            byte[] data = propertyFilter.toByteArray();
            ContentValues values = new ContentValues();
            values.put("app_id", appId);
            values.put("audience_id", Integer.valueOf(audienceId));
            values.put("filter_id", propertyFilter.hasId() ? Integer.valueOf(propertyFilter.id) : null);
            values.put("property_name", propertyFilter.name);
            values.put("session_scoped",
                (propertyFilter.bitField0 & 0x20) != 0 ? Boolean.valueOf(propertyFilter.sessionScoped) : null);
            values.put("data", data);
            try {
              if (configDatabase.getWritableDatabase().insertWithOnConflict("property_filters", null, values, 5) == -1L) {
                configDatabase.components.getLogger().errorLogger
                    .log("Failed to insert property filter (got -1). appId", AnalyticsLogger.wrapSensitive(appId));
                stored = false;
                break;
              }
            } catch (SQLiteException e) {
              configDatabase.components.getLogger().errorLogger
                  .log("Error storing property filter. appId", AnalyticsLogger.wrapSensitive(appId), e);
              stored = false;
              break;
            }
          }
        }
        // Only this audience's rows are removed. Audiences already stored stay, and the
        // transaction still commits.
        if (!stored) {
          // Drop the partly stored filters of this audience
          configDatabase.performInitialization();
          configDatabase.ensureReady();
          Preconditions.checkNotEmpty(appId);
          SQLiteDatabase database2 = configDatabase.getWritableDatabase();
          database2.delete("property_filters", "app_id=? and audience_id=?",
              new String[]{appId, String.valueOf(audienceId)});
          database2.delete("event_filters", "app_id=? and audience_id=?",
              new String[]{appId, String.valueOf(audienceId)});
        }
      }
      ArrayList<Integer> audienceIds = new ArrayList<>();
      for (AudienceDefinition audience : audiences) {
        // Audiences without an ID stay in the list as null so the pruning step can detect them.
        audienceIds.add((audience.bitField0 & 1) != 0 ? Integer.valueOf(audience.audienceId) : null);
      }
      Preconditions.checkNotEmpty(appId);
      configDatabase.performInitialization();
      configDatabase.ensureReady();
      SQLiteDatabase database2 = configDatabase.getWritableDatabase();
      pruneFilterValues: {
        long filterValueCount;
        try {
          filterValueCount = configDatabase.queryLong("select count(1) from audience_filter_values where app_id=?",
              new String[]{appId});
        } catch (SQLiteException e) {
          configDatabase.components.getLogger().errorLogger
              .log("Database error querying filters. appId", AnalyticsLogger.wrapSensitive(appId), e);
          // A failed count skips pruning only; the filter writes above still commit.
          break pruneFilterValues;
        }
        // The flag is clamped to 0..2000, so 5000 gives 2000 and -3 gives 0.
        int max = Math.max(0, Math.min(2000,
            configDatabase.components.config.getInt(appId, ConfigFlags.MAX_AUDIENCE_FILTER_VALUES)));
        if (filterValueCount > max) {
          ArrayList<String> ids = new ArrayList<>();
          for (int i = 0; i < audienceIds.size(); i++) {
            Integer audienceId = audienceIds.get(i);
            // An audience without an ID can't go into the "not in" list, so pruning is skipped for
            // this whole update.
            if (audienceId == null) {
              break pruneFilterValues;
            }
            ids.add(Integer.toString(audienceId.intValue()));
          }
          String joinedIds = TextUtils.join(",", ids);
          String idList = new StringBuilder(String.valueOf(joinedIds).length() + 2)
              .append("(").append(joinedIds).append(")").toString();
          // Deletes every row whose audience_id appears among this app's rows for audiences no
          // longer in the config, after skipping the newest max of those rows. "limit -1" means no
          // limit in SQLite. With max 2000 and 2300 such rows, every audience that owns one of the
          // oldest 300 loses all its rows.
          database2.delete("audience_filter_values",
              new StringBuilder(String.valueOf(idList).length() + 140)
                  .append("audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ")
                  .append(idList).append(" order by rowid desc limit -1 offset ?)").toString(),
              new String[]{appId, Integer.toString(max)});
        }
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }

    byte[] blob;
    try {
      // The audiences are stored in their own tables, so the stored config leaves them out.
      if (config.isBuilt) {
        config.copyOnWrite();
        config.isBuilt = false;
      }
      ((EventBatchProto) config.instance).audiences =
          (ProtoList<AudienceDefinition>) (ProtoList) ProtoArrayList.EMPTY;
      blob = config.build().toByteArray();
    } catch (RuntimeException e) {
      components.getLogger().warnLogger
          .log("Unable to serialize reduced-size config. Storing full config instead. appId",
              AnalyticsLogger.wrapSensitive(appId), e);
      blob = remoteConfigContents;
    }

    ConfigManager.INSTANCE.get().getValue();

    // The etag is stored only when CONFIG_ETAG is enabled; otherwise null is stored.
    if (components.config.isEnabled(null, ConfigFlags.CONFIG_ETAG)) {
      ConfigDatabase remoteConfigDatabase = storeContext.configDatabase;
      StoreContext.ensureInitialized(remoteConfigDatabase);
      remoteConfigDatabase.storeRemoteConfig(appId, blob, etag);
    } else {
      ConfigDatabase remoteConfigDatabase = storeContext.configDatabase;
      StoreContext.ensureInitialized(remoteConfigDatabase);
      remoteConfigDatabase.storeRemoteConfig(appId, blob, null);
    }

    parsedConfigs.put(appId, config.build());
    // Every path that doesn't throw returns true.
    return true;
  }

  /**
   * For specified event name, returns true if should prevent logging it.
   */
  public final boolean isEventUploadBlacklisted(String appId, String eventName) {
    ensureReady();
    ensureConfigLoaded(appId);
    // Any value other than exactly "1" leaves the check off. Both checks run before the per-event
    // flags, and an event absent from the flags is not blacklisted.
    if ("1".equals(combine(appId, "measurement.upload.blacklist_internal")) && EventUtils.isInternalName(eventName)) {
      return true;
    }
    if ("1".equals(combine(appId, "measurement.upload.blacklist_public")) && EventUtils.isPublicName(eventName)) {
      return true;
    }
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
    ensureReady();
    ensureConfigLoaded(appId);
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
    performInitialization();
    ensureReady();
    Preconditions.checkNotEmpty(appId);

    // Only a missing or null entry triggers a database read.
    if (parsedConfigs.get(appId) == null) {
      // The config isn't here. We should go load it.
      ConfigDatabase configDatabase = storeContext.configDatabase;
      StoreContext.ensureInitialized(configDatabase);
      Preconditions.checkNotEmpty(appId);
      configDatabase.ensureReady();
      configDatabase.performInitialization();
      Pair<byte[], String> configAndEtag = null;
      Cursor cursor = null;
      try {
        cursor = configDatabase.getWritableDatabase()
            .query("apps", new String[]{"remote_config", "config_last_modified_time"},
                "app_id=?", new String[]{appId}, null, null, null);
        if (cursor.moveToFirst()) {
          byte[] storedConfig = cursor.getBlob(0);
          String lastModifiedTime = cursor.getString(1);
          // Extra rows are only logged; the first row's config is used.
          if (cursor.moveToNext()) {
            configDatabase.components.getLogger().errorLogger
                .log("Got multiple records for app config, expected one. appId",
                    AnalyticsLogger.wrapSensitive(appId));
          }
          // A row with a null blob is treated like a missing row.
          if (storedConfig != null) {
            configAndEtag = new Pair<>(storedConfig, lastModifiedTime);
          }
        }
      } catch (SQLiteException e) {
        configDatabase.components.getLogger().errorLogger
            .log("Error querying remote config. appId", AnalyticsLogger.wrapSensitive(appId), e);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }

      // Reached when there is no row, when the blob is null, or when the query failed.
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

      AppConfigBuilder config = parseConfig(appId, configAndEtag.first).toBuilder();
      indexEventConfigs(appId, config);

      propertyValues.put(appId, mapFromConfig(config.build()));
      parsedConfigs.put(appId, config.build());
      FlagsLoader.initialize();
      if (components.config.isEnabled(null, ConfigFlags.EES_PROGRAMS)) {
        loadEesPrograms(appId, config.build());
      }
      ConfigManager.INSTANCE.get().getValue();
      // Same etag rule as updateConfig: the stored value is kept only when CONFIG_ETAG is enabled.
      if (components.config.isEnabled(null, ConfigFlags.CONFIG_ETAG)) {
        configEtags.put(appId, configAndEtag.second);
      } else {
        configEtags.put(appId, null);
      }

    }
  }

  public final void indexEventConfigs(String appId, AppConfigBuilder config) {
    Map<String, Boolean> eventNameTempFlags = new strictfp_.do_<>();
    Map<String, Boolean> eventIdTempFlags = new strictfp_.do_<>();
    Map<String, Integer> eventSamplingRates = new strictfp_.do_<>();

    for (int i = 0; i < ((EventBatchProto) config.instance).eventConfigs.size(); i++) {
      MessageBuilder eventBuilder = ((EventBatchProto) config.instance).eventConfigs.get(i).toBuilder();
      if (TextUtils.isEmpty(eventBuilder.getName())) {
        components.getLogger().warnLogger.log("EventConfig contained null event name");
        continue;
      }
      // This is read before the rename below. eventNameFlags is therefore keyed by the name as it
      // appears in the config, while eventIdFlags and samplingRates use the mapped name from
      // getName().
      String eventName = eventBuilder.getName();
      String unwrappedName = EventNameSpec.map(eventBuilder.getName());
      if (!TextUtils.isEmpty(unwrappedName)) {
        if (eventBuilder.isBuilt) {
          eventBuilder.copyOnWrite();
          eventBuilder.isBuilt = false;
        }
        EventConfig.setName((EventConfig) eventBuilder.instance, unwrappedName);
        if (config.isBuilt) {
          config.copyOnWrite();
          config.isBuilt = false;
        }
        EventBatchProto.setEventConfig((EventBatchProto) config.instance, i, eventBuilder.build());
      }
      eventNameTempFlags.put(eventName, ((EventConfig) eventBuilder.instance).active);
      eventIdTempFlags.put(eventBuilder.getName(), ((EventConfig) eventBuilder.instance).count);

      if ((((EventConfig) eventBuilder.instance).bitField0 & 8) != 0) {
        // Only rates from 2 to 65535 are kept. Others are logged and dropped, so getSamplingRate
        // returns 1 for that event.
        if (eventBuilder.getCount() >= 2 && eventBuilder.getCount() <= 65535) {
          eventSamplingRates.put(eventBuilder.getName(), eventBuilder.getCount());
        } else {
          components.getLogger().warnLogger
              .log("Invalid sampling rate. Event name, sample rate", eventBuilder.getName(),
                  eventBuilder.getCount());
        }
      }
    }

    // Each call replaces the app's maps wholesale, so events dropped from the config lose their
    // flags and rates.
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
    ensureReady();
    ensureConfigLoaded(appId);
    // These three names count as flagged whatever the config says.
    if ("ecommerce_purchase".equals(eventName)) {
      return true;
    }
    if ("purchase".equals(eventName)) {
      return true;
    }
    if ("refund".equals(eventName)) {
      return true;
    }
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
    // A config with no programs removes any program registered earlier for this app.
    if (config.getParamsCount() == 0) {
      // No programs: drop any program loaded before for this app
      if (appId == null) {
        // A null appId is rejected here, before the lock is taken.
        throw new NullPointerException("key == null");
      }
      synchronized (eesPrograms) {
        if (eesPrograms.do__5.remove(appId) != null) {
          eesPrograms.if__3--;
        }
      }
      return;
    }

    components.getLogger().verboseLogger.log("EES programs found", config.getParamsCount());
    // Only the first program is loaded.
    EesProgramInfo program = config.eesPrograms.get(0);
    try {
      DataSource normalizedProgram = new DataSource();
      ResourceUtils eesEventLogger = new ResourceUtils(this, appId);
      normalizedProgram.environment.scope.values.put("internal.remoteConfig", eesEventLogger);
      EesLogger eesLogger = new EesLogger(this);
      normalizedProgram.environment.scope.values.put("internal.logger", eesLogger);
      normalizedProgram.load(program);
      // Stored only after a successful load. On EesLoadException, any program loaded earlier for
      // this app stays registered.
      eesPrograms.for__3(appId, normalizedProgram);

      components.getLogger().verboseLogger
          .log("EES program loaded for appId, activities", appId, program.getProgram().activities.size());
      for (NamedItemsMessage entry : program.getProgram().activities) {
        components.getLogger().verboseLogger.log("EES program activity", entry.name);
      }

    } catch (EesLoadException e) {
      components.getLogger().errorLogger.log("Failed to load EES program. appId", appId);
      return;
    }
  }

  /**
   * Returns 1 when the app has no config or the event has no valid rate.
   */
  public final int getSamplingRate(String appId, String eventName) {
    ensureReady();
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
   * Never returns null: null bytes and parse failures both give the default instance.
   */
  public final EventBatchProto parseConfig(String appId, byte[] config) {
    if (config == null) {
      return EventBatchProto.DEFAULT_INSTANCE;
    }
    try {
      EventBatchProto resultProto = ProtoUtils.mergeFrom(
          (AppConfigBuilder) EventBatchProto.DEFAULT_INSTANCE.newBuilderForType(), config).build();
      components.getLogger().verboseLogger
          .log("Parsed config. version, gmp_app_id",
              (resultProto.bitField0 & 1) != 0 ? Long.valueOf(resultProto.timestamp) : null,
              (resultProto.bitField0 & 2) != 0 ? resultProto.name : null);
      return resultProto;
    } catch (ConfigParseException e) {
      components.getLogger().warnLogger.log("Unable to merge remote config. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
      return EventBatchProto.DEFAULT_INSTANCE;
    } catch (RuntimeException e) {
      components.getLogger().warnLogger.log("Unable to merge remote config. appId",
          AnalyticsLogger.wrapSensitive(appId), e);
      return EventBatchProto.DEFAULT_INSTANCE;
    }
  }

  public final boolean isInternalBlacklisted(String appId) {
    return "1".equals(combine(appId, "measurement.upload.blacklist_internal"));
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

}
