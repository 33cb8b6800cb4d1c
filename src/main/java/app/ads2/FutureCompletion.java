package app.ads2;

public final class FutureCompletion<V> implements Runnable {
    public final BaseFuture<V> owner;
    public final ExecutingFuture<? extends V> future;
    
    @Override
    public final void run() {
        if (owner.value == this) {
            Object valOfFut = BaseFuture.getFutureValue(future);
            if (BaseFuture.ATOMIC_HELPER.compareAndSet(owner, (Object)this, valOfFut)) 
                BaseFuture.complete(owner);
        }
    }
    
    public FutureCompletion(BaseFuture<V> future, ExecutingFuture<? extends V> future2) {
        owner = future;
        this.future = future2;
    }
}
