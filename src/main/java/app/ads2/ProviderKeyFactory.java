/*
 * Creates an object of type T by name from a given security Provider; creation may throw
 * GeneralSecurityException.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface ProviderKeyFactory<T> {
  T createKey(String name, Provider provider) throws GeneralSecurityException;
}
