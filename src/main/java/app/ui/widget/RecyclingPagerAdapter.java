/*
 * PagerAdapter base that reuses page views. instantiateItem takes a holder from the recycled queue
 * or creates one, records it in active under its position, attaches its view and binds it;
 * destroyItem detaches the view, drops it from active and queues the holder for reuse. Subclasses
 * supply creation, binding and the recycle hook.
 */
package app.ui.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.Queue;

public abstract class RecyclingPagerAdapter<VH extends RecyclingPagerAdapter.ViewHolder> extends PagerAdapter {
   public final Queue<VH> recycled;
   public final SparseArray<VH> active;

   public RecyclingPagerAdapter() {
      recycled = new LinkedList<>();
      active = new SparseArray<>();
   }

   @Override
   public int getItemPosition(Object item) {
      // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
      // and re-instantiated, rebinding each one.
      return -2;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // poll returns null on an empty queue, so a new holder is created only when no spare one
      // exists.
      VH holder = recycled.poll();
      if (holder == null) {
         holder = this.createViewHolder(container);
      }

      active.put(position, holder);
      container.addView(holder.itemView, null);
      bindViewHolder(holder, position);

      // The holder is the page key; isViewFromObject matches it by identity of its itemView.
      return holder;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      VH holder = (VH) object;
      active.remove(position);
      container.removeView(holder.itemView);
      recycled.offer(holder);

      // Runs after the view is removed and the holder queued, so the hook sees a detached holder.
      onViewRecycled(holder);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      VH holder = (VH) object;

      return holder.itemView == view;
   }

   public abstract VH createViewHolder(ViewGroup parent);

   public abstract void bindViewHolder(VH holder, int position);

   public abstract void onViewRecycled(VH holder);

   public static class ViewHolder {
      public final View itemView;

      public ViewHolder(View view) {
         this.itemView = view;
      }
   }
}
