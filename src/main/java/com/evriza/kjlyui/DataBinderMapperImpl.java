/*
 * Maps this module's two fragment layouts to their binding classes. A layout id together with the
 * root view's tag picks the class, the tag alone gives back the layout id, and BR_NAMES turns
 * binding-variable ids into names.
 */
package com.evriza.kjlyui;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.databinding.FragmentHomeBindingImpl;
import com.evriza.kjlyui.databinding.FragmentMyBindingImpl;

/** This module's layouts and binding classes, as the databinding compiler would list them. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids missing from this table, such as 1, make convertBrIdToString return null.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>(3);

  static {
    // the ids the bindings pass to notifyPropertyChanged
    BR_NAMES.put(0, "_all");
    BR_NAMES.put(2, "myHandler");
    BR_NAMES.put(3, "homeHandler");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_home) {
      // The root view must carry the tag written for this layout. Any other tag, including none,
      // throws instead of binding the wrong views.
      if ("layout/fragment_home_0".equals(tag)) {
        return new FragmentHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_my) {
      if ("layout/fragment_my_0".equals(tag)) {
        return new FragmentMyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
    }
    // A null result lets the merged mapper try the other modules' mappers for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: this mapper builds no binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_home_0".equals(tag)) {
      return R.layout.fragment_home;
    }
    // 0 means the tag names no layout of this module.
    return "layout/fragment_my_0".equals(tag) ? R.layout.fragment_my : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }
}
