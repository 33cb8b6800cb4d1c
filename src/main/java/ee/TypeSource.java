package ee;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Types by name, to be put over the builtin ones when includeBuiltins is set (it is by default).
 */
public class TypeSource {
    // No builtin type stands in the tree, so the shared table is empty.
    public static final Map<String, Type2> builtinTypes = Collections.emptyMap();

    public boolean includeBuiltins = true;
    public Map<String, Type2> types = new HashMap<>();
}
