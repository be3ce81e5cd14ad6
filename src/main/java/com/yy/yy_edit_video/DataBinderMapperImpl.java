/*
 * Lets data binding find the binding class for this module's one layout, activity_trim_video.
 * getDataBinder builds ActivityTrimVideoBindingImpl when the layout id matches and the root tag is
 * correct. getLayoutId maps the tag back to the layout id, and convertBrIdToString names the ids
 * from app.edit.video.BR.
 */
package com.yy.yy_edit_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.databinding.ActivityTrimVideoBindingImpl;

import java.util.HashMap;

/** This module's layouts and binding classes, as the databinding compiler would list them. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTRIMVIDEO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trim_video, LAYOUT_ACTIVITYTRIMVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and 0 never equals 1, so any other layout
    // falls through to null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_ACTIVITYTRIMVIDEO) {
      Object tag = view.getTag();
      if ("layout/activity_trim_video_0".equals(tag)) {
        return new ActivityTrimVideoBindingImpl(component, view);
      }
      // For this layout, a wrong or null tag throws rather than returning null.
      throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    Integer id = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(app.edit.video.BR._all, "_all");
      sKeys.put(app.edit.video.BR.handler, "handler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/activity_trim_video_0", R.layout.activity_trim_video);
    }
  }
}
