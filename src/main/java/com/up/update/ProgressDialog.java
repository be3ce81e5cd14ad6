/*
 * Wraps a BGAProgressBar in a non-cancelable dialog that shows download progress, with a tips text
 * shown or hidden by showTips.
 */
package com.up.update;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.bingoogolapple.progressbar.BGAProgressBar;

//进度下载对话框
public class ProgressDialog extends AppCompatDialog {

    public BGAProgressBar progressBar;

    public ProgressDialog(Context context, boolean showTips) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.dialog_downloading);

        TextView tips = findViewById(R.id.zipTips);
        // If the layout has no tips view, the toggle is skipped instead of dereferencing null.
        if (tips!=null){
            tips.setVisibility(showTips?View.VISIBLE:View.GONE);
        }

        progressBar = findViewById(R.id.pb_downloading_content);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // Each show resets the bar to 0 of 100, so a reused dialog starts empty until
        // updateProgress supplies the real total.
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public void updateProgress(long progress,long total){
        // Both values are cast to int and total becomes the bar's max. For example, progress 512
        // of total 1024 shows half full.
        progressBar.setMax((int)total);
        progressBar.setProgress((int)progress);
    }
}
