package com.lj.module_teenager.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lj.module_teenager.R;

/**
 * The teenager-mode stop screen: the lock hours (22:00-06:00, {@code isLockTime}) or the 40
 * minutes used up. TeenagerManager opens no other while it is shown.
 */
@Route(path = "/teenager/quitteenager")
public class QuitTeenagerActivity extends AppCompatActivity {

    public static boolean isQuitShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is shown and cleared only in onDestroy, so a screen left in the
        // background still counts as shown.
        isQuitShown = true;
        setContentView(R.layout.activity_quit_teenager);
        // A missing extra counts as time used up, not as the lock hours.
        boolean lockTime = getIntent().getBooleanExtra("isLockTime", false);
        ((TextView) findViewById(R.id.tv_quit_tip)).setText(lockTime ? R.string.teen_lock_tip : R.string.teen_time_up_tip);
        findViewById(R.id.tv_quit_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isQuitShown = false;
    }
}
