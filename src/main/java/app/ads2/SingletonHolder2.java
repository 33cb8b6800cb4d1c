/*
 * Lazily created process-wide singleton. It holds a content rating config built with -1, -1, null
 * and an empty list, and callers reach it through getInstance.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

import app.ads.ContentRatingConfig;

public final class SingletonHolder2 {

  @GuardedBy("InternalMobileAds.class")
  public static SingletonHolder2 instance;

  public ContentRatingConfig settings;

  public SingletonHolder2() {
    List<String> requestAgentList = new ArrayList<>();
    settings = new ContentRatingConfig(-1, -1, null, requestAgentList);

    List<String> testDeviceList = new ArrayList<>();
  }

  public static SingletonHolder2 getInstance() {
    // Creating and reading the field under one class lock means concurrent first calls all receive
    // the same instance.
    synchronized (SingletonHolder2.class) {
      if (instance == null) {
        instance = new SingletonHolder2();
      }

      var instance2 = instance;

      return instance2;
    }
  }
}
