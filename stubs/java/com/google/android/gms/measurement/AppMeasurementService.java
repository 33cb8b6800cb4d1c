/*
 * Answers the measurement binder by appending the events, user properties and conditional
 * properties it is handed, along with short call labels, to synchronized in-memory lists, and
 * answers each query with a copy of the whole list, without filtering by the scope, key, value or
 * flag arguments.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.measurement.AppEvent2;
import app.measurement.ConditionalEvent;
import app.measurement.ConfigResult;
import app.measurement.MeasurementServiceStub;
import app.measurement.UserProperty;

/**
 * Stand-in for the measurement service that the analytics client (app.measurement) binds in the
 * app when Play services are missing (Play services' in-app AppMeasurementService, not in this
 * tree): it answers the measurement service's binder interface and keeps what the client hands it
 * (events, user properties, conditional user properties, calls) in memory. Declared in the
 * manifest under the name that ClientInfo checks; bound with the action
 * "com.google.android.gms.measurement.START".
 */
public class AppMeasurementService extends Service {
    public static final String APP_INSTANCE_ID = "stand-in-instance";
    public final List<AppEvent2> events = Collections.synchronizedList(new ArrayList<>());
    public final List<UserProperty> userProperties = Collections.synchronizedList(new ArrayList<>());
    public final List<ConditionalEvent> conditionalProperties = Collections.synchronizedList(new ArrayList<>());
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public final MeasurementServiceStub binder = new MeasurementServiceStub() {
        @Override
        public void registerListener(AppEvent2 event, ConfigResult config) {
            calls.add("event " + config.packageName);
            events.add(event);
        }

        @Override
        public void saveRecord(UserProperty property, ConfigResult config) {
            calls.add("userProperty " + config.packageName);
            userProperties.add(property);
        }

        @Override
        public void writeState(ConditionalEvent conditionalEvent, ConfigResult config) {
            calls.add("conditionalUserProperty " + config.packageName);
            conditionalProperties.add(conditionalEvent);
        }

        @Override
        public String getToken(ConfigResult config) {
            calls.add("appInstanceId " + config.packageName);
            // Every caller gets this same fixed app instance id, where Play services' measurement
            // service gives each app instance its own id.
            return APP_INSTANCE_ID;
        }

        @Override
        public List<UserProperty> getRecords(ConfigResult config, boolean included) {
            calls.add("userProperties " + included);
            return new ArrayList<>(userProperties);
        }

        @Override
        public void cancelSync(ConfigResult config) {
            calls.add("cancelSync");
        }

        @Override
        public void resetConsent(ConfigResult config) {
            calls.add("resetData");
        }

        @Override
        public byte[] loadPayload(AppEvent2 event, String bundleId) {
            return new byte[0];
        }

        @Override
        public void applyBundle(Bundle bundle, ConfigResult config) {
            calls.add("bundle");
        }

        @Override
        public List<ConditionalEvent> listStates(String scope, String field, String value) {
            return new ArrayList<>(conditionalProperties);
        }

        @Override
        public List<ConditionalEvent> listConsents(String scope, String field, ConfigResult config) {
            return new ArrayList<>(conditionalProperties);
        }

        @Override
        public void updateConsent(ConditionalEvent conditionalEvent) {
            conditionalProperties.add(conditionalEvent);
        }

        @Override
        public List<UserProperty> findRecords(String scope, String key, boolean included, ConfigResult config) {
            return new ArrayList<>(userProperties);
        }

        @Override
        public void disconnect(ConfigResult config) {
            calls.add("disconnect");
        }

        @Override
        public void notifyListener(AppEvent2 event, String scope, String serviceKey) {
            events.add(event);
        }

        @Override
        public void startSync(ConfigResult config) {
            calls.add("startSync");
        }

        @Override
        public List<UserProperty> queryRecords(String scope, String key, String value, boolean included) {
            return new ArrayList<>(userProperties);
        }

        @Override
        public void recordEvent(long time, String scope, String key, String value) {
            calls.add("screen " + value);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
