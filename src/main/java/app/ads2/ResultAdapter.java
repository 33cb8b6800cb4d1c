/*
 * Stores a result on its QueueItem and returns that item, so a chain continues with the item.
 */
package app.ads2;

public final class ResultAdapter implements Transformer {
  public final QueueItem queueItem;

  public ResultAdapter(QueueItem item) {
    this.queueItem = item;
  }

  @Override
  public final Object apply(Object result) {
    QueueItem item = this.queueItem;
    // The cast requires the result to be an AdCallbackBase.
    item.cachedResult = (AdCallbackBase) result;
    return item;
  }
}
