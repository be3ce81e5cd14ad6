/*
 * Copies the "encryt_arouter_key" int extra of the launching intent into
 * PrivateSpaceActivity.mediaType when ARouter injects the activity. Without that extra, the field
 * keeps the value it already had, which is 0 by default.
 */
package com.yy.encryt_media.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PrivateSpaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivateSpaceActivity substitute = (PrivateSpaceActivity)target;
    substitute.mediaType = substitute.getIntent().getIntExtra("encryt_arouter_key", substitute.mediaType);
  }
}
