package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import d7.if_;
import app.common.Preconditions;

/**
 * Parcelable overlay arguments; the shorter constructors leave the unused fields null and enabled
 * false.
 */
public final class AdOverlayParcel extends x6.do_ {

  public static final Parcelable.Creator<AdOverlayParcel> CREATOR = new OverlayParcelCreator();

  public final String packageName;
  public final String url;
  public final String mimeType;
  public final String title;
  public final String message;
  public final String callerId;
  public final String referrer;
  public final Intent intent;
  public final OverlayListener controller;
  public final boolean enabled;

  /**
   * Intent form: every string field stays null.
   */
  public AdOverlayParcel(Intent intent, OverlayListener controller) {
    this(/*packageName=*/ null, /*url=*/ null, /*mimeType*/ null, /*title*/ null, /*message*/ null,
        /*callerId*/ null, /*referrer*/ null, intent, new if_<>(controller),
        /*enabled*/ false);
  }

  /**
   * String form: intent stays null.
   */
  public AdOverlayParcel(String packageName, String url, String mimeType, String title,
      String message, String callerId, String referrer, OverlayListener controller) {
    this(packageName, url, mimeType, title, message, callerId, referrer, /*intent*/ null,
        new if_<>(controller), /*enabled*/ false);
  }

  /**
   * The controller arrives as an IBinder and is turned back into an OverlayListener, which is why
   * the other constructors wrap their listener before delegating here.
   */
  public AdOverlayParcel(String packageName, String url, String mimeType, String title,
      String message, String callerId, String referrer, Intent intent, IBinder controller,
      boolean enabled) {
    this.packageName = packageName;
    this.url = url;
    this.mimeType = mimeType;
    this.title = title;
    this.message = message;
    this.callerId = callerId;
    this.referrer = referrer;
    this.intent = intent;
    this.controller = (OverlayListener) if_.t0(d7.do_.do__2.M(controller));
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int startId) {
    int intentStart = Preconditions.beginObjectHeader(parcel);
    Preconditions.writeString(parcel, 2, packageName, false);
    Preconditions.writeString(parcel, 3, url, false);
    Preconditions.writeString(parcel, 4, mimeType, false);
    Preconditions.writeString(parcel, 5, title, false);
    Preconditions.writeString(parcel, 6, message, false);
    Preconditions.writeString(parcel, 7, callerId, false);
    Preconditions.writeString(parcel, 8, referrer, false);
    Preconditions.writeParcelable(parcel, 9, intent, startId, false);
    Preconditions.writeIBinder(parcel, 10, new if_<>(controller), false);
    // header of field 11: size 4 in the upper half, field id 11 in the lower half
    parcel.writeInt(262155);
    // The boolean is stored as an int, 1 for true and 0 for false.
    parcel.writeInt(enabled ? 1 : 0);
    // Must come last: it takes the position saved at the start of this method.
    Preconditions.finishVariableData(parcel, intentStart);
  }

} // end of AdOverlayParcel class
