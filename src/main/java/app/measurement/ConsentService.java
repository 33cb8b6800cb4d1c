/*
 * Declares a binder interface, extending IInterface, through which callers exchange consent
 * states, user property records, events, bundles and payloads. Every method can throw
 * RemoteException, so each call may fail across the process boundary.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ConsentService extends IInterface {

  /**
   * startSync, cancelSync, resetConsent and disconnect each take only the caller's ConfigResult.
   */
  void cancelSync(ConfigResult config) throws RemoteException;

  void resetConsent(ConfigResult config) throws RemoteException;

  void writeState(ConditionalEvent conditionalEvent, ConfigResult config) throws RemoteException;

  /**
   * This is the only method that returns raw bytes, and it takes an AppEvent2 and a bundle id.
   */
  byte[] loadPayload(AppEvent2 appEvent2, String bundleId) throws RemoteException;

  void applyBundle(Bundle bundle, ConfigResult config) throws RemoteException;

  List<ConditionalEvent> listStates(String scope, String entityBindingField, String value) throws RemoteException;

  List<ConditionalEvent> listConsents(String scope, String entityBindingField, ConfigResult config) throws RemoteException;

  void updateConsent(ConditionalEvent conditionalEvent) throws RemoteException;

  /**
   * findRecords, getRecords and queryRecords all return UserProperty lists and take an included
   * flag. They differ only in which of scope, key, value and config they receive.
   */
  List<UserProperty> findRecords(String scope, String key, boolean included, ConfigResult config) throws RemoteException;

  void disconnect(ConfigResult config) throws RemoteException;

  void notifyListener(AppEvent2 appEvent2, String scope, String serviceKey) throws RemoteException;

  void startSync(ConfigResult config) throws RemoteException;

  List<UserProperty> getRecords(ConfigResult config, boolean included) throws RemoteException;

  List<UserProperty> queryRecords(String scope, String key, String value, boolean included) throws RemoteException;

  void recordEvent(long time, String scope, String key, String value) throws RemoteException;

  String getToken(ConfigResult config) throws RemoteException;

  void registerListener(AppEvent2 appEvent2, ConfigResult config) throws RemoteException;

  void saveRecord(UserProperty userProperty, ConfigResult config) throws RemoteException;
}
