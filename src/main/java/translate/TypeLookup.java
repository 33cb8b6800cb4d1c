package translate;

import java.util.Map;

import ee.Type2;

/**
 * The table of types, by name, that the server context looks types up in.
 */
public class TypeLookup {
    public final Map<String, Type2> types;

    public TypeLookup(Map<String, Type2> types) {
        this.types = types;
    }
}
