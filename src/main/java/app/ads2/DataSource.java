package app.ads2;

import java.util.List;
import java.util.Map;

/** A data source read over HTTP, whose response headers stay readable once it is open. */
public interface DataSource extends DataSource2 {
    Map<String, List<String>> getResponseHeaders();
}
