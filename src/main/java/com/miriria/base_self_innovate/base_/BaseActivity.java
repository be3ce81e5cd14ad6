package com.miriria.base_self_innovate.base_;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.miriria.base_self_innovate.dialog.CustomProgressDlg;

import app.util.ToastUtils;

/**
 * The screens' base: toasts, a loading dialog and window set-up.
 */
public class BaseActivity extends AppCompatActivity {
    private CustomProgressDlg loadingDlg;

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Shows the message that ends a piece of work, and closes the loading dialog if it is showing.
     */
    public void showMessage(String message) {
        // The dismiss is guarded so a message with no loading dialog open only shows the toast.
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
        showToast(message);
    }

    /**
     * Shows the loading dialog; the message that ends the work (showMessage) or the back key
     * closes it.
     */
    public void showLoading() {
        if (loadingDlg == null) {
            // Made once per activity and reused on every later call.
            loadingDlg = new CustomProgressDlg(this, 0, true);
        }
        loadingDlg.show();
    }

    /**
     * Called before setContentView: the screen draws its own title bar.
     */
    public void beforeSetContentView() {
        // Must run before setContentView; requesting a window feature after the content is set
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void prepareWindow() {
        beforeSetContentView();
    }

    /**
     * No swipe-back library is part of this app, so there is nothing to switch.
     */
    public void setSwipeBackEnabled(boolean enabled) {
    }

    /**
     * 設置白底黑字狀態欄 (white status bar, dark text): true gives a white status bar with dark icons, false the default one.
     */
    public void setLightStatusBar(boolean whiteWithDarkText) {
        // Dark status-bar icons need API 23 (M); below that nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Window window = getWindow();
        View decor = window.getDecorView();
        // Other system UI flags are kept; only the light-status-bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (whiteWithDarkText) {
            window.setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // The status-bar color is left as it is; only the icons go back to light.
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
