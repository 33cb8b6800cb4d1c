package app.ads2;

/**
 * The request events that the event logger reports: for each stage (signals, GMS signals,
 * response processing, rendering) that it will start, did finish or failed.
 */
public enum RequestTypes {
    REQUEST_WILL_UPDATE_SIGNALS,
    REQUEST_DID_UPDATE_SIGNALS,
    REQUEST_FAILED_TO_UPDATE_SIGNALS,
    REQUEST_WILL_UPDATE_GMS_SIGNALS,
    REQUEST_DID_UPDATE_GMS_SIGNALS,
    REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS,
    REQUEST_WILL_PROCESS_RESPONSE,
    REQUEST_DID_PROCESS_RESPONSE,
    REQUEST_FAILED_TO_PROCESS_RESPONSE,
    REQUEST_WILL_RENDER,
    REQUEST_DID_RENDER,
    REQUEST_FAILED_TO_RENDER,
}
