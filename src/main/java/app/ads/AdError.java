/*
 * Immutable error value with a code, a message, a domain and an optional nested cause. It can be
 * converted to an AdError2 or rendered as JSON text.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import app.ads2.AdError2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    public final int code;

    public final String message;

    public final String domain;

    /**
     * Null when built with the three-argument constructor; chains can nest to any depth through
     * the four-argument one.
     */
    public final AdError cause;
    
 public AdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
  this.code = code;
  this.message = message;
  this.domain = domain;
  this.cause = null;
 }

 public AdError(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain, AdError cause) {
  this.code = code;
  this.message = message;
  this.domain = domain;
  this.cause = cause;
 }

 public final AdError2 toResponseInfo() {
  // Only one cause level is carried over: the cause's own cause is passed as null, so any deeper
  // links are dropped.
  AdError2 causeInfo = cause == null ? null : new AdError2(cause.code, cause.message, cause.domain, null, null);
  return new AdError2(code, message, domain, causeInfo, null);
 }

 @RecentlyNonNull
 public JSONObject toJson() throws JSONException {
  JSONObject json = new JSONObject();
  json.put("Code", code);
  json.put("Message", message);
  json.put("Domain", domain);
  if (cause == null) {
   // A missing cause is written as the string "null", not as JSON null.
   json.put("Cause", "null");
  } else {
   // Recurses through the whole chain, so each level appears as a nested object.
   json.put("Cause", cause.toJson());
  }
  return json;
 }

 @RecentlyNonNull
 @Override
 public String toString() {
  try {
   // Indents by two spaces; a JSONException yields the fixed text below instead of propagating.
   return toJson().toString(2);
  } catch (JSONException e) {
   return "Error forming toString output.";
  }
 }
}
