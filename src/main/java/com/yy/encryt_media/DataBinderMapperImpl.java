/*
 * Lets data binding find the binding class for this module's two layouts. getDataBinder turns a
 * framework layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching binding. getLayoutId works the other way, from a tag to a
 * layout id, and convertBrIdToString turns BR variable ids into names. Ids that belong to neither
 * layout give null or 0.
 */
package com.yy.encryt_media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.encryt_media.databinding.FragmentEncrtptionBindingImpl;
import com.yy.encryt_media.databinding.FragmentEncryptionHomeBindingImpl;

import java.util.HashMap;

/** This module's layouts and binding classes, as the databinding compiler would list them. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTENCRTPTION = 1;

  private static final int LAYOUT_FRAGMENTENCRYPTIONHOME = 2;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, so the local constants
   * start at 1 and 0 can mean "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_encrtption, LAYOUT_FRAGMENTENCRTPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_encryption_home, LAYOUT_FRAGMENTENCRYPTIONHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the lookup reads as 0, and this method then returns null for it.
    if (localizedLayoutId == 0) {
      return null;
    }
    Object tag = view.getTag();
    if (localizedLayoutId == LAYOUT_FRAGMENTENCRTPTION) {
      // The tag must match this exact "_0" string. Any other tag, null included, throws instead of
      // returning null.
      if ("layout/fragment_encrtption_0".equals(tag)) {
        return new FragmentEncrtptionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_encrtption is invalid. Received: " + tag);
    }
    // Only two ids are in the lookup, so any nonzero value that is not LAYOUT_FRAGMENTENCRTPTION
    // reaches this branch as LAYOUT_FRAGMENTENCRYPTIONHOME.
    if ("layout/fragment_encryption_home_0".equals(tag)) {
      return new FragmentEncryptionHomeBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_encryption_home is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Binding from several root views is not offered here: every id gives null.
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
    // SparseArray.get gives null for any id other than BR._all or BR.handler.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.handler, "handler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/fragment_encrtption_0", R.layout.fragment_encrtption);
      sKeys.put("layout/fragment_encryption_home_0", R.layout.fragment_encryption_home);
    }
  }
}
