package app.ads2;

import android.view.View;

/** Gives a native ad's web view, making it when first asked. */
public interface WebViewSource {
    View getWebView() throws WebViewCreationException;
}
