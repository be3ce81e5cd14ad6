/*
 * Shows the activity_safe_des layout, reachable through its ARouter path. Its only wired control,
 * the mBackIv back icon, finishes the activity and returns to the previous screen.
 */
package com.yy.encryt_media.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.yy.encryt_media.R;

@Route(path = "/encryt/safe_des_activity")
public class SafeDesActivity extends BaseActivity {

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        setContentView(R.layout.activity_safe_des);
        findViewById(R.id.mBackIv).setOnClickListener(
                (View v) -> onBackClick(v)
        );
    }


    private void onBackClick(View v) {
        finish();
    }
}
