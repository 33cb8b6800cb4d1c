/*
 * Lets the user pick a sort key (name, date or size) and a direction, and on Apply hands one code
 * from 0 to 5 to MyApplication.setSorting. onCreateDialog reads the current code with
 * MyApplication.getSorting and ticks the matching key and direction rows. Row clicks only update
 * sortOrder, ascending and the ticks. The code is settled and saved only on Apply, after which the
 * optional listener is told and the dialog closes.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import androidx.fragment.app.DialogFragment;

public class SortDialog extends DialogFragment implements View.OnClickListener {
    public ImageView ascCheck,descCheck,nameCheck,dateCheck,sizeCheck;
    public TextView ascLabel,descLabel,nameLabel,dateLabel,sizeLabel;
    public LinearLayout ascRow,descRow,nameRow,dateRow,sizeRow;
    public int selectedColor,normalColor;
    public SortListener listener;

    public SortDialog() {
    }

    public SortDialog(SortListener listener) {
        this.listener = listener;
    }

    public interface SortListener {
        void onSortApplied(Dialog dialog);
    }

    /**
     * Codes pair up per key (name 0/1, date 2/3, size 4/5). When the dialog opens, the even code
     * ticks the asc row and the odd code ticks the desc row.
     */
    public int sortOrder = 0; // order :: 0 = name_asc, 1= name_desc ... 2 = date_asc ...
    /**
     * False after the asc row is picked and true after the desc row. Apply lowers an odd code by
     * one only while it is false.
     */
    public boolean ascending = true;
    public Dialog dialog;

    /**
     * Clears the three key rows so exactly one can be ticked afterwards; resetOrderViews does the
     * same for the two direction rows.
     */
    public void resetPrimarySortViews() {
        nameCheck.setImageResource(R.drawable.ic_cb_unselect1);
        dateCheck.setImageResource(R.drawable.ic_cb_unselect1);
        sizeCheck.setImageResource(R.drawable.ic_cb_unselect1);
        nameLabel.setTextColor(normalColor);
        dateLabel.setTextColor(normalColor);
        sizeLabel.setTextColor(normalColor);

    }

    public void resetOrderViews() {
        ascCheck.setImageResource(R.drawable.ic_cb_unselect1);
        descCheck.setImageResource(R.drawable.ic_cb_unselect1);
        ascLabel.setTextColor(normalColor);
        descLabel.setTextColor(normalColor);
    }

    /**
     * Expects the views bound by onCreateDialog. Ids not handled below fall through and do
     * nothing.
     */
    public void onClick(View view) {
        int id=view.getId();

        switch (id){
            // Every key row stores the odd code of its pair, and Apply makes it even if asc is
            // selected. Example: name then asc gives 1, and Apply stores 0.
            case R.id.rl_bg_name:
                sortOrder =1;
                resetPrimarySortViews();
                nameCheck.setImageResource(R.drawable.ic_cb_select1);
                nameLabel.setTextColor(selectedColor);
                break;
            case R.id.rl_bg_date:
                sortOrder =3;
                resetPrimarySortViews();
                dateCheck.setImageResource(R.drawable.ic_cb_select1);
                dateLabel.setTextColor(selectedColor);
                break;
            case R.id.rl_bg_size:
                sortOrder =5;
                resetPrimarySortViews();
                sizeCheck.setImageResource(R.drawable.ic_cb_select1);
                sizeLabel.setTextColor(selectedColor);
                break;
            case R.id.rl_bg_asce:
                ascending =false;
                resetOrderViews();
                ascCheck.setImageResource(R.drawable.ic_cb_select1);
                ascLabel.setTextColor(selectedColor);
                break;
            // Moves an even code to the odd one of its pair so that Apply leaves it odd: date with
            // asc is 2, and tapping desc makes it 3.
            case R.id.rl_bg_dese:
                if (sortOrder ==0)
                    sortOrder =1;
                else if (sortOrder ==2)
                    sortOrder =3;
                else if (sortOrder ==4)
                    sortOrder =5;
                ascending =true;
                resetOrderViews();
                descCheck.setImageResource(R.drawable.ic_cb_select1);
                descLabel.setTextColor(selectedColor);
                break;
            case R.id.btn_apply:

                // only an odd (descending) order steps down to its ascending one
                if (!ascending && sortOrder % 2 == 1) sortOrder--;
                // The listener may be null, as with the no-argument constructor; then the code is
                // still saved and only the callback is skipped.
                MyApplication.setSorting(getActivity(), sortOrder);
                System.out.println("Sortby Type  ==== >>>> "+sortOrder);
                if (listener != null) listener.onSortApplied(dialog);
                dialog.dismiss();
                break;
            // Cancel drops every change, since only Apply saves.
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_sorting1);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Ticked rows use selectedColor and the others normalColor; both are read before any row
        // is styled.
        selectedColor =getResources().getColor(R.color.root_color);
        normalColor =getResources().getColor(R.color.dialogs_title_color);
        nameRow=dialog.findViewById(R.id.rl_bg_name);
        dateRow=dialog.findViewById(R.id.rl_bg_date);
        sizeRow=dialog.findViewById(R.id.rl_bg_size);
        ascRow=dialog.findViewById(R.id.rl_bg_asce);
        descRow=dialog.findViewById(R.id.rl_bg_dese);
        nameLabel=dialog.findViewById(R.id.tv_name);
        dateLabel=dialog.findViewById(R.id.tv_date);
        sizeLabel=dialog.findViewById(R.id.tv_size);
        ascLabel=dialog.findViewById(R.id.tv_asce);
        descLabel=dialog.findViewById(R.id.tv_dese);
        nameCheck=dialog.findViewById(R.id.iv_name);
        dateCheck=dialog.findViewById(R.id.iv_date);
        sizeCheck=dialog.findViewById(R.id.iv_size);
        ascCheck=dialog.findViewById(R.id.iv_asce);
        descCheck=dialog.findViewById(R.id.iv_dese);
        Button bc=dialog.findViewById(R.id.btn_cancel);
        Button ba=dialog.findViewById(R.id.btn_apply);

        // Each stored code 0 to 5 ticks its key and direction and sets ascending as the row clicks
        // would: false for even codes, true for odd ones. Any other value ticks nothing and leaves
        // sortOrder 0 with ascending true.
        int st = MyApplication.getSorting(getActivity());

        if (st == 0) {
            sortOrder = 0;
            ascending = false;
            resetPrimarySortViews();
            nameCheck.setImageResource(R.drawable.ic_cb_select1);
            nameLabel.setTextColor(selectedColor);
            resetOrderViews();
            ascCheck.setImageResource(R.drawable.ic_cb_select1);
            ascLabel.setTextColor(selectedColor);
        } else if (st == 1) {
            sortOrder = 1;
            ascending = true;

            resetPrimarySortViews();
            nameCheck.setImageResource(R.drawable.ic_cb_select1);
            nameLabel.setTextColor(selectedColor);
            resetOrderViews();
            descCheck.setImageResource(R.drawable.ic_cb_select1);
            descLabel.setTextColor(selectedColor);

        } else if (st == 2) {
            sortOrder = 2;
            ascending = false;
            resetPrimarySortViews();
            dateCheck.setImageResource(R.drawable.ic_cb_select1);
            dateLabel.setTextColor(selectedColor);
            resetOrderViews();
            ascCheck.setImageResource(R.drawable.ic_cb_select1);
            ascLabel.setTextColor(selectedColor);
        } else if (st == 3) {
            sortOrder = 3;
            ascending = true;

            resetPrimarySortViews();
            dateCheck.setImageResource(R.drawable.ic_cb_select1);
            dateLabel.setTextColor(selectedColor);
            resetOrderViews();
            descCheck.setImageResource(R.drawable.ic_cb_select1);
            descLabel.setTextColor(selectedColor);
        } else if (st == 4) {
            sortOrder = 4;
            ascending = false;
            resetPrimarySortViews();
            sizeCheck.setImageResource(R.drawable.ic_cb_select1);
            sizeLabel.setTextColor(selectedColor);
            resetOrderViews();
            ascCheck.setImageResource(R.drawable.ic_cb_select1);
            ascLabel.setTextColor(selectedColor);
        } else if (st == 5) {
            sortOrder = 5;
            ascending = true;

            resetPrimarySortViews();
            sizeCheck.setImageResource(R.drawable.ic_cb_select1);
            sizeLabel.setTextColor(selectedColor);
            resetOrderViews();
            descCheck.setImageResource(R.drawable.ic_cb_select1);
            descLabel.setTextColor(selectedColor);

        }
        nameRow.setOnClickListener(this);
        dateRow.setOnClickListener(this);
        sizeRow.setOnClickListener(this);
        ascRow.setOnClickListener(this);
        descRow.setOnClickListener(this);
        bc.setOnClickListener(this);
        ba.setOnClickListener(this);

        return dialog;
    }
}
