/*
 * Runnable that copies another future's result into its owner once that future finishes, but only
 * while the owner still holds this object as its pending value.
 */
package app.ads2;

public final class FutureCompletion<V> implements Runnable {
    public final FutureBase<V> owner;
    public final ExecutingFuture<? extends V> future;
    
    @Override
    public final void run() {
        if (owner.value == this) {
            Object valOfFut = FutureBase.resultOf(future);
            // The compare-and-swap lets only one update win if the owner's value changed
            // meanwhile; complete runs only on success.
            if (FutureBase.ATOMIC_HELPER.tryCompareAndSwapValue(owner, (Object)this, valOfFut)) 
                FutureBase.complete(owner);
        }
    }
    
    public FutureCompletion(FutureBase<V> future, ExecutingFuture<? extends V> future2) {
        owner = future;
        this.future = future2;
    }
}
