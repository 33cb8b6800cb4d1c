package app.ads2;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

/** The remote (KMS) key services, looked up by key URI; each gives the AEAD of a key it holds. */
public final class KeyManagerRegistry {

    /** A remote key service: says which key URIs it serves and gives the AEAD of one. */
    public interface KmsClient {
        boolean doesSupport(String keyUri);

        Transformer2 getAead(String keyUri) throws GeneralSecurityException;
    }

    /** A service bound to one key URI. */
    public static final class BoundClient {
        public final KmsClient client;
        public final String keyUri;

        public BoundClient(KmsClient client, String keyUri) {
            this.client = client;
            this.keyUri = keyUri;
        }

        public final Transformer2 getPrimitive() throws GeneralSecurityException {
            return client.getAead(keyUri);
        }
    }

    private static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList<>();

    public static void register(KmsClient client) {
        clients.add(client);
    }

    /** The first registered service that serves keyUri. */
    public static BoundClient getManager(String keyUri) throws GeneralSecurityException {
        for (KmsClient client : clients) {
            if (client.doesSupport(keyUri)) {
                return new BoundClient(client, keyUri);
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
