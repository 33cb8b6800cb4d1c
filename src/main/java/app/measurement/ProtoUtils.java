package app.measurement;

import java.io.IOException;

import app.config.ConfigParseException;
import app.config.ExtensionRegistryLite;
import app.config.GeneratedBuilder;
import app.config.MessageWriter;
import app.config.SchemaRegistry;

/** Reads messages of the service's configs from their bytes. */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    /**
     * Merges the message in bytes into the builder's message and returns the builder.
     *
     * @throws ConfigParseException when the bytes are not a well-formed message
     */
    public static <B extends GeneratedBuilder> B mergeFrom(B builder, byte[] bytes) throws ConfigParseException {
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        try {
            SchemaRegistry.DEFAULT.schemaFor(builder.instance.getClass()).parseFrom(builder.instance, bytes, 0, bytes.length,
                    new MessageWriter(ExtensionRegistryLite.getInstance()));
        } catch (ConfigParseException e) {
            throw e;
        } catch (IOException e) {
            throw new ConfigParseException(e.getMessage());
        }
        return builder;
    }
}
