/*
 * Callback interface that receives a VideoState each time an ad event is reported.
 */
package app.ads2;

public interface AdEventListener3 {
    void onAdEvent(VideoState videoState);
}
