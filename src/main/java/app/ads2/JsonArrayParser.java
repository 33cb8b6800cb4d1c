/*
 * Turns a JSON array of ad items into one future. An empty array fails. A request that allows more
 * than one item parses up to that many entries and combines their futures. Otherwise only the
 * first entry is parsed and then transformed. Checked exceptions such as JSONException leave apply
 * unwrapped through sneakyThrow.
 */
package app.ads2;

import java.util.ArrayList;

import org.json.JSONArray;

public final class JsonArrayParser implements AsyncFunction {
    public final ObjectParser parserDependency;
    public final ConfigPair parserConfig;
    public final AdResponse parserContext;

    /**
     * A null parser dependency throws NullPointerException, which the catch rethrows unchanged.
     */
    @Override
    public final ExecutingFuture apply(Object obj) {
        try {
            ObjectParser parserDependency = this.parserDependency;
            ConfigPair parserConfig = this.parserConfig;
            AdResponse parserContext = this.parserContext;
            JSONArray array = (JSONArray) obj;
            if (parserDependency == null) {
                throw null;
            }
            ExecutingFuture future;
            // The same ErrorInfo code is used for an empty array and for slots that have no item.
            if (array.length() == 0) {
                ErrorInfo errorInfo = new ErrorInfo(3);
                future = new FailedFuture<>(errorInfo);
            } else {
                int maxItems = parserConfig.left.request.maxItems;
                int i = 0;
                // Example: maxItems 3 with 2 items reserves 2 buffer slots and yields two parsed
                // futures plus one failed future. With 5 items, only the first 3 are parsed and 3
                // slots are reserved.
                if (maxItems > 1) {
                    int length = array.length();
                    parserDependency.buffer.reserve(Math.min(length, parserConfig.left.request.maxItems));
                    ArrayList list = new ArrayList<>(parserConfig.left.request.maxItems);
                    // slots beyond the received items are filled with failed futures
                    for (; i < parserConfig.left.request.maxItems; i++) {
                        if (i < length) {
                            list.add(parserDependency.parseItem(parserConfig, parserContext, array.getJSONObject(i)));
                        } else {
                            ErrorInfo errorInfo = new ErrorInfo(3);
                            list.add(new FailedFuture(errorInfo));
                        }
                    }
                    future = AdsApi.Preconditions.combine(list);
                } else {
                    // With maxItems of 1 or less, only index 0 is parsed; its result is mapped by
                    // ParsedItemFunction on the parser's executor, and any further items are
                    // ignored.
                    future = AdsApi.Preconditions.transform(parserDependency.parseItem(parserConfig, parserContext, array.getJSONObject(0)), ParsedItemFunction.INSTANCE, parserDependency.executor);
                }
            }
            return future;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so it never returns; the throw statement only satisfies
            // Java's rule that apply must return or throw.
            throw sneakyThrow(thrown);
        }
    }

    public JsonArrayParser(ObjectParser objectParser, ConfigPair configPair, AdResponse adResponse) {
        this.parserDependency = objectParser;
        this.parserConfig = configPair;
        this.parserContext = adResponse;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through without being
        // wrapped.
        throw (T) thrown;
    }
}
