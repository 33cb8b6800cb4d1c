/*
 * Four fixed reasons for a dismissal; the enum carries no data or behavior.
 */
package app.ads2;

public enum AdDismissReason {
  VIDEO_CONTROLS,
  CLOSE_AD,
  NOT_VISIBLE,
  OTHER,
}
