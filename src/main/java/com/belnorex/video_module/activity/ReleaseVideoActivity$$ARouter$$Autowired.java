/*
 * When ARouter injects a ReleaseVideoActivity, this copies the launch Intent's extras into its
 * autowired fields, and each field keeps its current value when its key is absent.
 */
package com.belnorex.video_module.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseVideoActivity substitute = (ReleaseVideoActivity)target;
    // The null check on getExtras keeps a launch with no extras Bundle from being dereferenced,
    // while getBooleanExtra on the next line needs no such guard.
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    substitute.recordMode = substitute.getIntent().getBooleanExtra("record", substitute.recordMode);
  }
}
