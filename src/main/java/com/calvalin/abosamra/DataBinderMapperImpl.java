/*
 * Maps layout resource ids and view tags to the matching binding classes for nine layouts. A
 * layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that constant and checks the root view's tag before building the
 * binding. getLayoutId runs the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup. Each layout appears in four places (constant, static block, switch case,
 * tag map), and the tag strings must agree between the switch and the tag map.
 */
package com.calvalin.abosamra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvalin.abosamra.databinding.ActivityStoresBindingImpl;
import com.calvalin.abosamra.databinding.AllCategoriesFragmentBindingImpl;
import com.calvalin.abosamra.databinding.FragmentHomeBindingImpl;
import com.calvalin.abosamra.databinding.FragmentIntroBindingImpl;
import com.calvalin.abosamra.databinding.FragmentResetPasswordBindingImpl;
import com.calvalin.abosamra.databinding.ItemAllCatBindingImpl;
import com.calvalin.abosamra.databinding.ItemAllCatSubBindingImpl;
import com.calvalin.abosamra.databinding.MoreFragmentBindingImpl;
import com.calvalin.abosamra.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSTORES = 1;

  private static final int LAYOUT_ALLCATEGORIESFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTINTRO = 4;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 5;

  private static final int LAYOUT_ITEMALLCAT = 6;

  private static final int LAYOUT_ITEMALLCATSUB = 7;

  private static final int LAYOUT_MOREFRAGMENT = 8;

  private static final int LAYOUT_TOOLBAR = 9;

  /**
   * Filled once in the static block below, where the capacity of 9 matches the nine entries; a
   * duplicate key would overwrite the earlier constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores, LAYOUT_ACTIVITYSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_categories_fragment, LAYOUT_ALLCATEGORIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_cat, LAYOUT_ITEMALLCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_cat_sub, LAYOUT_ITEMALLCATSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 3, and a view tagged "layout/fragment_home_0" then
    // yields a FragmentHomeBindingImpl; a layout id outside the map gives 0, skips the block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTORES: {
          // The _0 suffix is part of the tag; any other tag for this layout, even with another
          // suffix, throws below.
          if ("layout/activity_stores_0".equals(tag)) {
            return new ActivityStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLCATEGORIESFRAGMENT: {
          if ("layout/all_categories_fragment_0".equals(tag)) {
            return new AllCategoriesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_categories_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLCAT: {
          if ("layout/item_all_cat_0".equals(tag)) {
            return new ItemAllCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLCATSUB: {
          if ("layout/item_all_cat_sub_0".equals(tag)) {
            return new ItemAllCatSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_cat_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if ("layout/more_fragment_0".equals(tag)) {
            return new MoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no binding is built, so
    // every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0, the same value the layout lookup uses
    // for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, holding one mapper, the data binding library's base
    // adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so sKeys is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, and the values are the layout
     * ids, so this map is the inverse of that switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_stores_0", R.layout.activity_stores);
      sKeys.put("layout/all_categories_fragment_0", R.layout.all_categories_fragment);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/item_all_cat_0", R.layout.item_all_cat);
      sKeys.put("layout/item_all_cat_sub_0", R.layout.item_all_cat_sub);
      sKeys.put("layout/more_fragment_0", R.layout.more_fragment);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
