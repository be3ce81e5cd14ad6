/*
 * When ARouter injects a PhotoListActivity, it copies three intent extras into its fields. The int
 * under encryt_arouter_key goes to mediaType and the path string goes to currentDirPath; both keep
 * the field's current value when the extra is absent. The parcelable PrivateSpaceEntity becomes
 * null when it is absent.
 */
package com.yy.encryt_media.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;

public class PhotoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoListActivity substitute = (PhotoListActivity)target;
    substitute.mediaType = substitute.getIntent().getIntExtra("encryt_arouter_key", substitute.mediaType);
    // getExtras is null for an intent with no extras, and that case keeps currentDirPath
    // unchanged.
    substitute.currentDirPath = substitute.getIntent().getExtras() == null ? substitute.currentDirPath : substitute.getIntent().getExtras().getString("currentDirPathKey", substitute.currentDirPath);
    substitute.privateSpace = (PrivateSpaceEntity) substitute.getIntent().getParcelableExtra("PRIVATE_SPACE_ID");
  }
}
