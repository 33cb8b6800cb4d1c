/*
 * Gathers per-attribute results for one app and one filter, then writes them out as a message.
 * Each merge call folds one CriterionEvaluator into two bit sets, a per-attribute maximum
 * timestamp and a per-attribute timestamp list, all keyed by the evaluator's operator type.
 * toProto then builds the filter message from the filter id, isFirst, optional metadata and a
 * parameter list made from that state. The first constructor starts a new, empty state with
 * isFirst true; the second rebuilds one from stored parts with isFirst false.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

import app.config.ServiceProvider;

public final class FilterState {
    /**
     * Supplies the runtime settings that decide whether timestamp lists drop duplicates.
     */
    public final BatchConfig owner;
    public String appId;
    /**
     * True only for state made by the first constructor; written to the message's enabled field.
     */
    public boolean isFirst;
    /**
     * Bit per attribute taken from the evaluator's cachedResult.
     */
    public BitSet booleanValues;
    /**
     * Bit per attribute taken from the evaluator's equalityResult.
     */
    public BitSet booleanPresent;
    /**
     * Per attribute, the largest comparisonValue seen, in seconds.
     */
    public Map<Integer, Long> maxTimestamps;
    /**
     * Per attribute, cachedValue entries in seconds, in arrival order until toProto sorts them.
     */
    public Map<Integer, List<Long>> timestampLists;
    /**
     * Set only by the second constructor; when non-null it becomes the message footer.
     */
    public app.config.ParamListProto metadata;

    public FilterState(BatchConfig owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.isFirst = true;
        this.booleanValues = new BitSet();
        this.booleanPresent = new BitSet();
        this.maxTimestamps = new ArrayMap<>();
        this.timestampLists = new ArrayMap<>();
    }

    /**
     * Each of the four parts is applied only when its evaluator field is non-null, so one call may
     * change any subset of the state.
     */
    public final void merge(CriterionEvaluator result) {
        int attribute = result.getOperatorType();
        Boolean equalityResult = result.equalityResult;
        // A null result leaves the bit as it was rather than clearing it.
        if (equalityResult != null) {
            booleanPresent.set(attribute, equalityResult.booleanValue());
        }

        Boolean negatedResult = result.cachedResult;
        if (negatedResult != null) {
            booleanValues.set(attribute, negatedResult.booleanValue());
        }

        // timestamps are kept in seconds
        if (result.comparisonValue != null) {
            Map<Integer, Long> maxTimestamps = this.maxTimestamps;
            Integer integer = attribute;
            Long l = maxTimestamps.get(integer);
            // Integer division truncates: 7999 ms becomes 7.
            long l1 = result.comparisonValue / 1000L;
            // Keeps the maximum: with 5 stored, 7000 ms gives 7 and replaces it, while 4000 ms
            // gives 4 and is dropped.
            if (l == null || l1 > l) {
                this.maxTimestamps.put(integer, l1);
            }
        }

        if (result.cachedValue != null) {
            Map<Integer, List<Long>> timestampLists = this.timestampLists;
            Integer integer = attribute;
            List<Long> list = timestampLists.get(integer);
            // The list is created on first use and stored, so later merges append to the same
            // list.
            if (list == null) {
                list = new ArrayList<>();
                this.timestampLists.put(integer, list);
            }

            // An empty result discards earlier timestamps before the new one is added.
            if (result.isEmpty()) {
                list.clear();
            }

            ServiceProvider.INSTANCE.getValue();
            // With deduplication on, a negated result also restarts the list.
            if (owner.runtime.settings.getBooleanFlag(this.appId, ConfigFlags.dedupeTimestamps) && result.isNegated()) {
                list.clear();
            }

            ServiceProvider.INSTANCE.getValue();
            // With deduplication on, a value already in the list is not added again; otherwise
            // 3000 ms merged twice leaves 3 in the list twice.
            if (owner.runtime.settings.getBooleanFlag(this.appId, ConfigFlags.dedupeTimestamps)) {
                Long l = result.cachedValue / 1000L;
                if (!list.contains(l)) {
                    list.add(l);
                }
            } else {
                list.add(result.cachedValue / 1000L);
            }
        }
    }

    /**
     * Builds the filter message in a fixed set of fields: number, enabled, optional footer, then
     * header holding the parameter list.
     */
    public final app.config.ProtoMessage toProto(int filterId) {
        // the builder's message is copied before each write once it has been built
        app.config.GeneratedBuilder builder = app.config.ProtoMessage.DEFAULT_INSTANCE.newBuilderForType();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }

        app.config.ProtoMessage message = (app.config.ProtoMessage) builder.instance;
        // Each bit marks its field as present: 1 for number, 8 for enabled, 4 for footer, 2 for
        // header.
        message.bitField0 |= 1;
        message.number = filterId;

        boolean isFirst = this.isFirst;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        app.config.ProtoMessage message2 = (app.config.ProtoMessage) builder.instance;
        message2.bitField0 |= 8;
        message2.enabled = isFirst;

        app.config.ParamListProto metadata = this.metadata;
        // Without metadata the footer and its presence bit stay unset.
        if (metadata != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            app.config.ProtoMessage message3 = (app.config.ProtoMessage) builder.instance;
            message3.footer = metadata;
            message3.bitField0 |= 4;
        }

        app.config.ParamListBuilder paramBuilder = app.config.ParamListProto.DEFAULT_INSTANCE.newBuilderForType();
        // Both bit sets are turned into long lists for the value and presence fields.
        paramBuilder.addValueBits(StringUtils.toLongList(booleanValues));
        paramBuilder.addPresenceBits(StringUtils.toLongList(booleanPresent));

        ArrayList list;
        // A null map leaves firstItems unchanged; an empty map adds nothing.
        if (maxTimestamps == null) {
            list = null;
        } else {
            list = new ArrayList(maxTimestamps.size());
            for (Integer integer : maxTimestamps.keySet()) {
                int intValue = integer;
                Long value = maxTimestamps.get(intValue);
                // Entries whose value is null produce no element.
                if (value != null) {
                    app.config.GeneratedBuilder builder2 = app.config.ContainerMessage.DEFAULT_INSTANCE.newBuilderForType();
                    if (builder2.isBuilt) {
                        builder2.copyOnWriteInternal();
                        builder2.isBuilt = false;
                    }
                    app.config.ContainerMessage containerMessage = (app.config.ContainerMessage) builder2.instance;
                    containerMessage.bitField |= 1;
                    containerMessage.index = intValue;

                    long longValue = value;
                    if (builder2.isBuilt) {
                        builder2.copyOnWriteInternal();
                        builder2.isBuilt = false;
                    }
                    app.config.ContainerMessage containerMessage2 = (app.config.ContainerMessage) builder2.instance;
                    containerMessage2.bitField |= 2;
                    containerMessage2.timestamp = longValue;

                    // Each element carries the attribute key as index and its maximum seconds as
                    // timestamp.
                    list.add((app.config.ContainerMessage) builder2.build());
                }
            }
        }

        if (list != null) {
            if (paramBuilder.isBuilt) {
                paramBuilder.copyOnWriteInternal();
                paramBuilder.isBuilt = false;
            }
            app.config.ParamListProto paramMessage = paramBuilder.instance;
            app.config.ProtoList<app.config.ContainerMessage> firstItems = paramMessage.firstItems;
            // An immutable list is replaced with a growable copy before appending.
            if (!firstItems.isMutable()) {
                paramMessage.firstItems = app.config.GeneratedMessage.growList(firstItems);
            }
            app.config.ListUtil.addAll(list, paramMessage.firstItems);
        }

        List list2;
        // A null map yields an empty list, so secondItems is still touched below.
        if (timestampLists == null) {
            list2 = Collections.emptyList();
        } else {
            list2 = new ArrayList(timestampLists.size());
            for (Integer integer : timestampLists.keySet()) {
                app.config.GeneratedBuilder builder3 = app.config.LongValueList.DEFAULT_INSTANCE.newBuilderForType();
                int intValue = integer;
                if (builder3.isBuilt) {
                    builder3.copyOnWriteInternal();
                    builder3.isBuilt = false;
                }
                app.config.LongValueList longValueList = (app.config.LongValueList) builder3.instance;
                longValueList.bitField |= 1;
                // The size field receives the attribute key, not the number of timestamps.
                longValueList.size = intValue;

                List list3 = timestampLists.get(integer);
                if (list3 != null) {
                    // Sorts the stored list in place, so the state itself is ordered ascending
                    // after this call.
                    Collections.sort(list3);
                    if (builder3.isBuilt) {
                        builder3.copyOnWriteInternal();
                        builder3.isBuilt = false;
                    }
                    app.config.LongValueList longValueList2 = (app.config.LongValueList) builder3.instance;
                    app.config.LongProvider values = longValueList2.values;
                    if (!values.isMutable()) {
                        longValueList2.values = app.config.GeneratedMessage.growRawList(values);
                    }
                    app.config.ListUtil.addAll(list3, longValueList2.values);
                }

                // A key with a null list still yields an element with no values.
                list2.add((app.config.LongValueList) builder3.build());
            }
        }

        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWriteInternal();
            paramBuilder.isBuilt = false;
        }
        app.config.ParamListProto paramMessage = paramBuilder.instance;
        app.config.ProtoList<app.config.LongValueList> secondItems = paramMessage.secondItems;
        if (!secondItems.isMutable()) {
            paramMessage.secondItems = app.config.GeneratedMessage.growList(secondItems);
        }
        app.config.ListUtil.addAll(list2, paramMessage.secondItems);

        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        app.config.ProtoMessage message4 = (app.config.ProtoMessage) builder.instance;
        app.config.ParamListProto param = paramBuilder.build();
        // getClass on a null result throws NullPointerException, stopping the header from being
        // set to null.
        param.getClass();
        message4.header = param;
        message4.bitField0 |= 2;

        return (app.config.ProtoMessage) builder.build();
    }

    /**
     * Rebuilds state from stored parts; the bit sets and maxTimestamps map are kept by reference,
     * so later merges change the caller's objects.
     */
    public FilterState(BatchConfig owner, String appId, app.config.ParamListProto metadata, BitSet booleanValues, BitSet booleanPresent, Map maxTimestamps, Map timestamps) {
        this.owner = owner;
        this.appId = appId;
        this.booleanValues = booleanValues;
        this.booleanPresent = booleanPresent;
        this.maxTimestamps = maxTimestamps;
        this.timestampLists = new ArrayMap<>();

        // Each stored value becomes a one-element list, for example key 3 with 42 gives {3: [42]}.
        for (Integer integer : (Set<Integer>) timestamps.keySet()) {
            ArrayList<Long> list = new ArrayList<>();
            list.add((Long) timestamps.get(integer));
            this.timestampLists.put(integer, list);
        }

        // Marks rebuilt state as not first, written as enabled false by toProto.
        this.isFirst = false;
        this.metadata = metadata;
    }
}
