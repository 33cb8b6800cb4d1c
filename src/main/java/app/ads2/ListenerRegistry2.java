/*
 * Holds, for one class P, a concurrent map from byte-array keys to lists of key holders, plus a
 * separately stored first holder.
 */
package app.ads2;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ListenerRegistry2<P> {

  public final Class<P> keyType;

  public final ConcurrentMap<ByteArrayKey, List<EncryptedKeyHolder<P>>> listenersByKey =
      new ConcurrentHashMap<>();

  public EncryptedKeyHolder<P> firstListener;

  public ListenerRegistry2(Class<P> keyType) {
    this.keyType = keyType;
  }
}
