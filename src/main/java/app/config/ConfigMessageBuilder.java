/*
 * Builds UserPropertyMessage instances that start from its default instance, appending Flags
 * entries and reading back the first one.
 */
package app.config;

public final class ConfigMessageBuilder extends GeneratedBuilder<UserPropertyMessage, ConfigMessageBuilder> implements InstanceFactory {
    public ConfigMessageBuilder() {
      super(UserPropertyMessage.DEFAULT_INSTANCE);
    }

    public final Flags getExtension() {
      // Assumes at least one entry has already been added.
      return instance.entries_.get(0);
    }

    public final ConfigMessageBuilder addExtension(FlagsBuilder builderForValue) {
      // When isBuilt is set, copyOnWriteInternal runs first and the flag is cleared, so later adds
      // skip that step.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      UserPropertyMessage.addEntry(instance, builderForValue.build());
      return this;
    }

    public ConfigMessageBuilder(BuilderToken tag) {
      super(UserPropertyMessage.DEFAULT_INSTANCE);
    }
  }
