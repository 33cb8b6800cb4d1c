/*
 * Shows the about screen: a fixed version string, a sentence whose words Terms and Privacy are
 * tappable links, and a back button. Each link is a ClickableSpan laid over a character range of
 * the built text, and tapping either one opens the URL from the linkPrivacy_policy string resource
 * through a VIEW intent.
 */
package com.tech.filemanager.Activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;

public class AboutActivity extends ThemedLaunchActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        TextView about=((TextView) findViewById(R.id.tv_about));
		about.setText("Version 1.4.21");

        ((TextView) findViewById(R.id.tv_privacy)).setMovementMethod(LinkMovementMethod.getInstance());
        // Taps reach the ClickableSpans only because tv_privacy uses LinkMovementMethod; without
        // it the links would draw but never fire.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("By using File Manager, you agree to File Manager ");
        spanBuilder.append("Terms");
        // The prefix appended above is 49 characters long, so Terms covers characters 49 up to 54;
        // the span's start and end must change together with that text.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(AboutActivity.this.getResources().getString(R.string.linkPrivacy_policy)));
                AboutActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Drawing with the paint's own link color and an underline makes the span look
                // like a standard link.
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(true);
            }
        }, 49, 54, 0);
        spanBuilder.append(" and ");
        spanBuilder.append("Privacy");
        // After Terms ends at 54, the five characters of " and " move the start to 59, so Privacy
        // covers 59 up to 66.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(AboutActivity.this.getResources().getString(R.string.linkPrivacy_policy)));
                AboutActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(true);
            }
        }, 59, 66, 0);
        spanBuilder.append(".");
        ((TextView) findViewById(R.id.tv_privacy)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tv_privacy)).setText(spanBuilder, TextView.BufferType.SPANNABLE);
        // Back goes through onBackPressed, so it behaves like the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.this.onBackPressed();
            }
        });
    }
}
