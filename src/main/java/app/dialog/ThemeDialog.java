/*
 * Lets the user choose light or dark mode in a dialog with two cards, each with a check icon.
 * onCreateDialog reads the stored "isDarkModeOn" flag to check the current mode, then sends taps
 * on both cards and both icons to onClick. onClick decides by view id: the light card or icon
 * checks light and calls onLightModeSelected, and any other view checks dark and calls
 * onDarkModeSelected. This dialog only reads the flag and passes its Dialog to the listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.tech.filemanager.R;

import androidx.fragment.app.DialogFragment;

@SuppressLint("ValidFragment")
public class ThemeDialog extends DialogFragment implements View.OnClickListener {
    public Dialog dialog;
    public CardView darkModeCard;
    public CardView lightModeCard;

    public ImageView darkModeCheck;
    public ImageView lightModeCheck;

    /**
     * Set only by the constructor; onStart dismisses an instance that has none.
     */
    public ThemeListener listener;

    public ThemeDialog(ThemeListener listener1) {
        this.listener = listener1;
    }

    public ThemeDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the four views registered in onCreateDialog send clicks here, so any id other than
        // the light card's or the light icon's means dark mode.
        if (view.getId() == this.lightModeCard.getId() || view.getId() == this.lightModeCheck.getId()) {
            this.darkModeCheck.setImageResource(R.drawable.ic_checkbox);
            this.lightModeCheck.setImageResource(R.drawable.ic_checkbox_checked);
            this.listener.onLightModeSelected(this.dialog);
            return;
        }
        this.lightModeCheck.setImageResource(R.drawable.ic_checkbox);
        this.darkModeCheck.setImageResource(R.drawable.ic_checkbox_checked);
        this.listener.onDarkModeSelected(this.dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getContext();
        this.dialog = new Dialog(getActivity());
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        this.dialog.getWindow().setLayout(-1, -2);
        this.dialog.setContentView(R.layout.dialog_theme);
        // Mode 0 is MODE_PRIVATE, and a missing key counts as light mode because the default is
        // false.
        boolean isDark = getActivity().getSharedPreferences("sharedPrefs", 0).getBoolean("isDarkModeOn", false);
        this.lightModeCard = (CardView) this.dialog.findViewById(R.id.cd_light_mode);
        this.darkModeCard = (CardView) this.dialog.findViewById(R.id.cd_dark_mode);
        this.lightModeCheck = (ImageView) this.dialog.findViewById(R.id.iv_check_lightmode);
        this.darkModeCheck = (ImageView) this.dialog.findViewById(R.id.iv_check_darkmode);
        if (isDark) {
            this.lightModeCheck.setImageResource(R.drawable.ic_checkbox);
            this.darkModeCheck.setImageResource(R.drawable.ic_checkbox_checked);
        } else {
            this.darkModeCheck.setImageResource(R.drawable.ic_checkbox);
            this.lightModeCheck.setImageResource(R.drawable.ic_checkbox_checked);
        }
        this.dialog.show();
        // The listeners are attached only after all four views are looked up, so onClick can rely
        // on those fields being set.
        this.lightModeCard.setOnClickListener(this);
        this.darkModeCard.setOnClickListener(this);
        this.lightModeCheck.setOnClickListener(this);
        this.darkModeCheck.setOnClickListener(this);
        return this.dialog;
    }

    public interface ThemeListener {
        void onDarkModeSelected(Dialog dialog);

        void onLightModeSelected(Dialog dialog);
    }
}
