/*
 * Sends ping URLs one of two ways, chosen per response. When adResponse.isCloseButtonEnabled is
 * false, each URL goes to the impression recorder's executor. Otherwise the URL is stamped with
 * the wall time, the action id and a type, and queued in the ReportQueue. onUrls and
 * onUrlsWithType pass every list entry through dispatch.
 */
package app.ads2;

import java.util.List;

import ads.signals.AdsComponents;

public final class MessageDispatcher2 implements RequestListener {
    public final AdResponse adResponse;
    public final ActionConfig actionConfig;
    public final ReportQueue dispatcher;
    public final ImpressionRecorder impressionRecorder;
    
    public MessageDispatcher2(ReportQueue pingQueue, ImpressionRecorder impressionRecorder, AdResponse adResponse, ActionConfig actionConfig) {
        this.adResponse = adResponse;
        this.actionConfig = actionConfig;
        this.dispatcher = pingQueue;
        this.impressionRecorder = impressionRecorder;
    }

    public final void dispatch(String str, int i) {
        if (!this.adResponse.isCloseButtonEnabled) {
            ImpressionRecorder adImpressionRecorder = this.impressionRecorder;
            // This path drops the type argument; only the URL reaches the MessageDispatcher task.
            adImpressionRecorder.executor.execute(new MessageDispatcher(adImpressionRecorder, str));
            return;
        }
        TimedValue timedValue = new TimedValue(AdsComponents.instance.appExecutor.wallTimeMillis(), this.actionConfig.actionId, str, i);
        ReportQueue dispatcher = this.dispatcher;
        dispatcher.submit(new PingInsertTask(dispatcher, timedValue));
    }
    
    public final void onUrls(List<String> list) {
        for (String str : list) {
            // onUrls uses type 2 for every URL, and an empty list dispatches nothing.
            dispatch(str, 2);
        }
    }
    
    public final void onUrlsWithType(List<String> list, int i) {
        for (String str : list) {
            dispatch(str, i);
        }
    }
}
