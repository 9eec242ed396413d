/*
 * Keeps one progress dialog that cannot be cancelled. UpdateDialog creates and shows it and stores
 * the bar and the label in fields. updateMessage then writes a percentage into both. UpdateDialog
 * must be called first, because updateMessage uses the fields it fills.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivetia.juu.R;

public class DialogProgressUtil {

    Dialog dialog;
    ProgressBar progressBar;
    TextView progress_tv;

    /**
     * Each call builds a new dialog and replaces the stored fields. Neither the back key nor an
     * outside touch can close it.
     */
    public void UpdateDialog(Context context) {
        LayoutInflater inflater =
                LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_progress,
                null);

        dialog = new Dialog(context,
                R.style.alert_dialog);
        dialog.setContentView(contentView);
        progress_tv = (TextView) contentView.findViewById(R.id.progress_tv);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar1);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = displayWidth;

        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void updateMessage(int value) {
        // Values outside 0 to 100 are ignored, so 101 leaves the bar and label unchanged, while 42
        // sets the bar to 42 and shows "42%".
        if (value < 0 || value > 100) {
            return;
        }
        progressBar.setProgress(value);
        progress_tv.setText(value + "%");
    }
}
