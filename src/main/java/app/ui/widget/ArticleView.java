/*
 * Builds a scrolling card for one Result: it inflates the article layout into itself, shows the
 * app name, loads the app image with Glide, and hands clicks on the home row to
 * StoreLinkClickListener. Scroll callbacks work out the distance to the bottom before passing the
 * event on.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.tech.filemanager.R;
import com.tech.filemanager.Retrofit.Model.Result;

public class ArticleView extends NestedScrollView {

   public ArticleView(Activity activity, Result result) {
      super(activity);

      inflate(getContext(), R.layout.article_view, this);

      ImageView image = findViewById(R.id.nv_ic_home);
      LinearLayout homeLayout = findViewById(R.id.nv_home);
      TextView textView = findViewById(R.id.tv_nv_ic_home);
      textView.setText(result.getAppName());

      // Glide loads asynchronously; fitCenter scales the image to fit inside the ImageView while
      // keeping its aspect ratio.
      RequestBuilder<Drawable> request = Glide.with(getContext()).load(result.getAppsImage());
      RequestBuilder<Drawable> scaledRequest = request.fitCenter();
      scaledRequest.into(image);

      // Opens the app's store page.
      homeLayout.setOnClickListener(new StoreLinkClickListener(this, result));
   }

   @Override
   public void onScrollChanged(int l, int t, int oldl, int oldt) {
      View view = getChildAt(0);
      // Distance from the visible bottom to the child's bottom edge, e.g. child bottom 2000,
      // height 800, scrollY 1200 gives 0, meaning scrolled to the end.
      int bottomDetector = view.getBottom() - (getHeight() + getScrollY());
      if (bottomDetector == 0) {

      } else if (getScrollY() == 0) {
      }
      // Always reached, so the base class still handles every scroll change.
      super.onScrollChanged(l, t, oldl, oldt);
   }

}
