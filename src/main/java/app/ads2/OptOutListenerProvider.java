/*
 * Builds a new OptOutListener around the AdEventSink from the provider on each get; the provider
 * must be a ValueProvider7 or the cast fails.
 */
package app.ads2;

import ads.display.AdEventSink;

public final class OptOutListenerProvider implements Supplier {
   public final Provider3<AdEventSink> provider;

   public OptOutListenerProvider(Provider3<AdEventSink> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      AdEventSink sink = ((ValueProvider7)this.provider).get();
      return new OptOutListener(sink);
   }
}
