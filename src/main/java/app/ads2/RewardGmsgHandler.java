package app.ads2;

import java.util.Map;

/**
 * Stand-in: the "/reward" message of a rewarded ad's page hands the reward on to the ad's reward
 * listeners (ListenerBundle). The tree does not show the message's parameter names; it reads the
 * reward under the names the ad response's reward object uses ("type", "amount", see
 * AdResponseInfo.fromJson).
 */
public final class RewardGmsgHandler implements ContextParamsHandler<Object> {
    public final ListenerBundle listeners;

    public RewardGmsgHandler(ListenerBundle listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void handle(Object webView, Map<String, String> params) {
        String type = params.get("type");
        int amount = 0;
        try {
            String value = params.get("amount");
            if (value != null) {
                amount = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            amount = 0;
        }
        this.listeners.notifyListeners(new ConsumerAdapter(type == null ? null : new AdResponseInfo(type, amount)));
    }
}
