/*
 * On click, builds a Play Store details URL from the result's package name and opens it with an
 * ACTION_VIEW intent.
 */
package app.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tech.filemanager.Retrofit.Model.Result;


public class StoreLinkClickListener implements View.OnClickListener {
   public final Result result;
   public final ArticleView articleView;

   public StoreLinkClickListener(ArticleView articleView, Result result) {
      this.articleView = articleView;
      this.result = result;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      String storeLinkUrl = new StringBuilder("https://play.google.com/store/apps/details?id=")
         .append(this.result.getPakageName())
         .toString();
      intent.setData(Uri.parse(storeLinkUrl));
      // The context is the Activity given to ArticleView, so the intent starts from an activity
      // context.
      articleView.getContext().startActivity(intent);
   }
}
