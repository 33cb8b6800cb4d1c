package app.ads2;

import android.text.TextUtils;

import app.parse.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScanLogBuffer {

  public final Clock parent;
  public final boolean enabled;
  public final LogSink logger;
  public final ServiceBundle store;
  public final List<String> entries = Collections.synchronizedList(new ArrayList<>());

  public ScanLogBuffer(Clock parent, ServiceBundle store, LogSink logger) {
    this.parent = parent;
    this.store = store;
    Flag<Boolean> scanLogFlag = Flags2.SCAN_LOG_FLAG;
    this.enabled = FlagsHolder.instance.flags.get(scanLogFlag).booleanValue();
    this.logger = logger;
  }


  public static void appendEntry(
    ScanLogBuffer buffer,
    String message,
    int uid,
    long packageName,
    String appHash) {

    StringBuilder builder = new StringBuilder(33 + message.length())
        .append(message)
        .append(".")
        .append(uid)
        .append(".")
        .append(packageName);

    var result = builder.toString();
    if (!TextUtils.isEmpty(appHash))
      result = result + "." + appHash;

    buffer.entries.add(result);
  }
}
