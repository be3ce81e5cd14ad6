/*
 * Copies the "videoPath" string extra from the launching intent into the TrimVideoActivity passed
 * to inject, keeping the field's current value when the intent has no extras or lacks that key;
 * each call also fetches ARouter's SerializationService.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrimVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrimVideoActivity substitute = (TrimVideoActivity)target;
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
