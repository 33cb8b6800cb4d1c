/*
 * Builder that edits a Flags message in place. Every mutator first checks isBuilt; if it is set,
 * it calls copyOnWriteInternal and clears the flag, so a message already handed out by build is
 * not changed by later edits. The mutator then either delegates to a static Flags setter or writes
 * the field directly and sets its presence bit in bitField0 or bitField1. Clear methods drop that
 * bit and restore either zero, false or the default instance's value. Getters read the current
 * instance without copying, so they see edits made since the last build.
 */
package app.config;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Flags} messages.
 */
public final class FlagsBuilder
    extends GeneratedBuilder<Flags, FlagsBuilder>
    implements InstanceFactory {

  public FlagsBuilder() {
    // The base builder starts from the shared default message; this builder makes no copy of its
    // own here.
    super(Flags.DEFAULT_INSTANCE);
  }

  public AppInfo getEntry(int index) {
    // Index bounds are enforced by the entries list itself.
    return (((Flags) instance).entries.get(index));
  }

  public final FlagsBuilder setEntry(int index, AppInfo value) {
    // This copy-on-write guard recurs in every mutator and must stay before the write. Without it,
    // an edit would reach a message already returned from build.
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setEntry(instance, index, value);
    return (this);
  }

  public final FlagsBuilder addEntry(AppInfo value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.addEntry(instance, value);
    return (this);
  }

  public final FlagsBuilder addEntry(ReferrerBuilder builderForValue) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    // The nested builder is built at call time, and the resulting message is what gets added.
    Flags.addEntry(instance, builderForValue.build());
    return (this);
  }

  public final FlagsBuilder setKind(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setKind(instance, value);
    return (this);
  }

  public final FlagsBuilder setTimestamp(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // Presence bits follow the field: timestamp 2, limit 4, offset 8, base 0x10, maxSize 0x20. A
    // set without its bit would leave the value recorded as absent.
    flags.bitField0 |= 2;
    flags.timestamp = value;
    return (this);
  }

  public final long getLimit() {
    return (((Flags) instance).limit);
  }

  public final FlagsBuilder setLimit(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 4;
    flags.limit = value;
    return (this);
  }

  public final long getOffset() {
    return (((Flags) instance).offset);
  }

  public final FlagsBuilder setOffset(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 8;
    flags.offset = value;
    return (this);
  }

  public final FlagsBuilder setBase(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x10;
    flags.base = value;
    return (this);
  }

  public final FlagsBuilder clearBase() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // Clearing needs both steps: drop the presence bit and zero the value. Otherwise the old value
    // would remain in the message.
    flags.bitField0 &= ~0x10;
    flags.base = 0L;
    return (this);
  }

  public final FlagsBuilder setMaxSize(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x20;
    flags.maxSize = value;
    return (this);
  }

  public final FlagsBuilder clearMaxSize() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x20;
    flags.maxSize = 0L;
    return (this);
  }

  public final FlagsBuilder setLabel(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setLabel(instance, value);
    return (this);
  }

  public final FlagsBuilder setSizeBytes(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // sizeBytes uses presence bit 0x80000 of bitField0.
    flags.bitField0 |= 0x80000;
    flags.sizeBytes = value;
    return (this);
  }

  public final FlagsBuilder setPriority(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x2000000;
    flags.priority = value;
    return (this);
  }

  public final FlagsBuilder clearLevel() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x10000000;
    // The level is reset to whatever the default instance holds, not to a literal.
    flags.level = Flags.DEFAULT_INSTANCE.level;
    return (this);
  }

  public final FlagsBuilder setPlatform() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x40;
    // Takes no argument: it always stores the literal "android" and marks presence bit 0x40.
    flags.platform = "android";
    return (this);
  }

  public final FlagsBuilder setSource(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setSource(instance, value);
    return (this);
  }

  public final FlagsBuilder setMode(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x100000;
    flags.mode = value;
    return (this);
  }

  public final FlagsBuilder setVersion(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x20000000;
    flags.version = value;
    return (this);
  }

  public final FlagsBuilder setEnabled(boolean value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x20000;
    flags.enabled = value;
    return (this);
  }

  public final FlagsBuilder setDelayMillis(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x40000000;
    flags.delayMillis = value;
    return (this);
  }

  public final FlagsBuilder readTypeId() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    int typeId = Flags.TYPE_ID;
    throw null;
  }

  public final FlagsBuilder setOwner(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setOwner(instance, value);
    return (this);
  }

  public final FlagsBuilder clearEnabled() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x20000;
    // Unlike the other clear methods, this writes false directly rather than reading the default
    // instance.
    flags.enabled = false;
    return (this);
  }

  public final FlagsBuilder clearHidden() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // 0x80000000 is the sign bit, the last of bitField0's 32 bits. Its complement, 0x7fffffff,
    // clears only that bit.
    flags.bitField0 &= ~0x80000000;
    flags.hidden = Flags.DEFAULT_INSTANCE.hidden;
    return (this);
  }

  public final FlagsBuilder setGeneration(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // Generation's presence bit lives in bitField1, since bitField0's bits are taken by the fields
    // set above.
    flags.bitField1 |= 2;
    flags.generation = value;
    return (this);
  }

  public final FlagsBuilder setGroup(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setGroup(instance, value);
    return (this);
  }

  public final FlagsBuilder addAllTags(
      Iterable<? extends Tag> values) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    ProtoList<Tag> tags = flags.tags;
    // A list that reports itself immutable is replaced by a grown mutable copy first. Additions
    // therefore never go into a list that cannot take them.
    if (!tags.isMutable()) {
      flags.tags = GeneratedMessage.growList(tags);
    }
    GeneratedMessage.addAll(values, flags.tags);
    return (this);
  }

  public final String getTitle() {
    return (((Flags) instance).title);
  }

  public final FlagsBuilder clearFlags() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.clearFlags(instance);
    return (this);
  }

  public final String getKey() {
    return (((Flags) instance).key);
  }

  public final FlagsBuilder addAllSizes(
      Iterable<? extends Integer> values) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    IntegerProvider sizes = flags.sizes;
    if (!sizes.isMutable()) {
      int size = sizes.size();
      // The new capacity is 10 for an empty list, otherwise double the current size. Three
      // existing sizes give a capacity of 6. The cast assumes the list is an IntArrayList.
      int capacity = size == 0 ? 10 : size + size;
      flags.sizes = ((IntArrayList) sizes).mutableCopyWithCapacity(capacity);
    }
    GeneratedMessage.addAll(values, flags.sizes);
    return (this);
  }

  public final FlagsBuilder setSizeHint(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // sizeHint and cacheAge use presence bits 0x10 and 0x20 of bitField1, not the bits of the same
    // value in bitField0.
    flags.bitField1 |= 0x10;
    flags.sizeHint = value;
    return (this);
  }

  public final FlagsBuilder setCacheAge(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField1 |= 0x20;
    flags.cacheAge = value;
    return (this);
  }

  public final String getNote() {
    return (((Flags) instance).note);
  }

  public final FlagsBuilder setHostName(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setHostName(instance, value);
    return (this);
  }

  public final FlagsBuilder setPrefix(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setPrefix(instance, value);
    return (this);
  }

  public final FlagsBuilder setSuffix(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setSuffix(instance, value);
    return (this);
  }

  public final FlagsBuilder setFileName(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setFileName(instance, value);
    return (this);
  }

  public final FlagsBuilder clearRoot() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x40000;
    flags.root = Flags.DEFAULT_INSTANCE.root;
    return (this);
  }

  public final FlagsBuilder setLanguage(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setLanguage(instance, value);
    return (this);
  }

  public final FlagsBuilder setLocale(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setLocale(instance, value);
    return (this);
  }

  public final List<Rule> getRulesList() {
    // Returns a read-only view. Calling a mutator on it throws UnsupportedOperationException, so
    // edits must go through the builder methods.
    return Collections.unmodifiableList(
        (((Flags) instance).rules));
  }

  public final int getRulesCount() {
    return (((Flags) instance).rules.size());
  }

  public final FlagsBuilder setApplicationTag(long value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x4000;
    flags.applicationTag = value;
    return (this);
  }

  public final Rule getRules(int index) {
    return (((Flags) instance).rules.get(index));
  }

  public final FlagsBuilder setVersionCode() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x8000;
    // Takes no argument: it always stores the fixed value 42004 and marks presence bit 0x8000.
    flags.versionCode = 42004L;
    return (this);
  }

  public final FlagsBuilder setDigest(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    // Unlike setLabel and the other delegating setters, this assigns the string straight into the
    // field.
    flags.bitField0 |= 0x200000;
    flags.digest = value;
    return (this);
  }

  public final FlagsBuilder setSignature(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setSignature(instance, value);
    return (this);
  }

  public final FlagsBuilder setNamespace(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setNamespace(instance, value);
    return (this);
  }

  public final FlagsBuilder setPrimary() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 1;
    // Takes no argument: it always stores 1 and marks presence bit 1.
    flags.primary = 1;
    return (this);
  }

  public final FlagsBuilder setRule(
      int index, RuleBuilder value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    // The rule builder is built here, and that message replaces the rule at the given index.
    Flags.setRule(instance, index, value.build());
    return (this);
  }

  public final FlagsBuilder setRevision(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x400;
    flags.revision = value;
    return (this);
  }

  public final FlagsBuilder clearCount() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x10000;
    // The count is reset to the default instance's value along with dropping bit 0x10000.
    flags.count = Flags.DEFAULT_INSTANCE.count;
    return (this);
  }

  public final FlagsBuilder setActive(boolean value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 |= 0x800000;
    flags.active = value;
    return (this);
  }

  public final FlagsBuilder addRule(RuleBuilder value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.addRule(instance, value.build());
    return (this);
  }

  public final FlagsBuilder addAllRules(
      Iterable<? extends Rule> values) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    // Appending the whole iterable, including any list growth, is left to Flags.addAllRules.
    Flags.addAllRules(instance, values);
    return (this);
  }

  public final FlagsBuilder clearDigest() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags flags = instance;
    flags.bitField0 &= ~0x200000;
    flags.digest = Flags.DEFAULT_INSTANCE.digest;
    return (this);
  }

  public final FlagsBuilder clearSource() {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.clearSource(instance);
    return (this);
  }

  public final FlagsBuilder setCompany(String value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setCompany(instance, value);
    return (this);
  }

  public final FlagsBuilder setBuild(int value) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    Flags.setBuild(instance, value);
    return (this);
  }

  public final List<AppInfo> getEntryList() {
    return Collections.unmodifiableList(
        (((Flags) instance).entries));
  }

  public final int getEntryCount() {
    return (((Flags) instance).entries.size());
  }

  /**
   * The token is ignored; this gives the same starting state as the no-argument constructor.
   */
  public FlagsBuilder(BuilderToken unused) {
    super(Flags.DEFAULT_INSTANCE);
  }
}
