/*
 * Maps this app's layout resource ids to the binding classes that wrap their views, and maps
 * layout tags and binding-variable ids back to ids and names. A static table turns each of
 * fourteen layout ids into a small private code. getDataBinder switches on that code, checks the
 * root view's tag against the single string expected for that layout, and builds the matching
 * binding around the view. LayoutIdLookup holds the reverse map from tag string to layout id for
 * getLayoutId, and BrIdLookup holds the two variable names for convertBrIdToString. Layout ids not
 * listed here yield null or 0, and collectDependencies returns two mappers from libraries in use.
 */
package com.ixvovan.yuanqi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityLimitConfigDetailBinding;
import app.binding.ItemAppsSelectBindingImpl;
import app.binding.ItemLimitBinding;
import app.binding.ItemLockBinding;
import app.binding.ItemAppsBindingImpl;
import app.binding.LimitFragmentBindingImpl;
import app.binding.LimitTipsWindowBindingImpl;
import app.binding.LockCountDownFragmentBindingImpl;
import app.binding.LockFragmentBindingImpl;
import app.binding.PermissionActivityBindingImpl;
import app.binding.ProgressListBindingImpl;
import app.binding.ScheduleBindingImpl;
import app.binding.TimedStopBindingImpl;
import app.binding.WeekItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 14 with no gaps, and none is 0. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of these layouts". A new layout needs an unused
   * code here, an entry in layoutCodes, a case in the switch and a tag in LAYOUT_IDS.
   */
  private static final int CODE_ACTIVITY_LIMIT_CONFIG = 1;

  private static final int CODE_ACTIVITY_LOCK_CONFIG = 2;

  private static final int CODE_ACTIVITY_PERMISSION = 3;

  private static final int CODE_ACTIVITY_SELECT_APP = 4;

  private static final int CODE_FRAGMENT_LIMIT = 5;

  private static final int CODE_FRAGMENT_LOCK = 6;

  private static final int CODE_FRAGMENT_LOCK_COUNT_DOWN = 7;

  private static final int CODE_ITEM_APPS = 8;

  private static final int CODE_ITEM_APPS_SELECT = 9;

  private static final int CODE_ITEM_LIMIT = 10;

  private static final int CODE_ITEM_LOCK = 11;

  private static final int CODE_ITEM_WEEKS = 12;

  private static final int CODE_LAYOUT_FULL_WINDOW = 13;

  private static final int CODE_LAYOUT_LIMIT_TIPS_WINDOW = 14;

  /**
   * Keyed by R.layout id, with the codes above as values. It is sized for its fourteen entries and
   * filled once in the static block before any method can read it.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(14);

  static {
    // Each put pairs one layout with its code. If two layouts shared a code, both would reach the
    // same case, and one of them would always fail the tag check.
    layoutCodes.put(R.layout.activity_limit_config, CODE_ACTIVITY_LIMIT_CONFIG);
    layoutCodes.put(R.layout.activity_lock_config, CODE_ACTIVITY_LOCK_CONFIG);
    layoutCodes.put(R.layout.activity_permission, CODE_ACTIVITY_PERMISSION);
    layoutCodes.put(R.layout.activity_select_app, CODE_ACTIVITY_SELECT_APP);
    layoutCodes.put(R.layout.fragment_limit, CODE_FRAGMENT_LIMIT);
    layoutCodes.put(R.layout.fragment_lock, CODE_FRAGMENT_LOCK);
    layoutCodes.put(R.layout.fragment_lock_count_down, CODE_FRAGMENT_LOCK_COUNT_DOWN);
    layoutCodes.put(R.layout.item_apps, CODE_ITEM_APPS);
    layoutCodes.put(R.layout.item_apps_select, CODE_ITEM_APPS_SELECT);
    layoutCodes.put(R.layout.item_limit, CODE_ITEM_LIMIT);
    layoutCodes.put(R.layout.item_lock, CODE_ITEM_LOCK);
    layoutCodes.put(R.layout.item_weeks, CODE_ITEM_WEEKS);
    layoutCodes.put(R.layout.layout_full_window, CODE_LAYOUT_FULL_WINDOW);
    layoutCodes.put(R.layout.layout_limit_tips_window, CODE_LAYOUT_LIMIT_TIPS_WINDOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding fresh instances on every call; the capacity of 2 matches the two
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked example: R.layout.item_lock gives 11, the switch picks CODE_ITEM_LOCK, and a root tag
    // of "layout/item_lock_0" yields an ItemLockBinding. A layout id not in the table gives 0
    // here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only known layouts reach the tag checks. Any other id skips them and falls through to the
    // null return, so no tag is needed in that case.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched against the expected string,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  CODE_ACTIVITY_LIMIT_CONFIG: {
          if ("layout/activity_limit_config_0".equals(tag)) {
            return new ActivityLimitConfigDetailBinding(bindingComponent, view);
          }
          // Each layout accepts only its own "_0" tag. Any other tag, even one that is valid for a
          // different layout, throws, and the message includes the value received.
          throw new IllegalArgumentException("The tag for activity_limit_config is invalid. Received: " + tag);
        }
        case  CODE_ACTIVITY_LOCK_CONFIG: {
          if ("layout/activity_lock_config_0".equals(tag)) {
            return new ScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_config is invalid. Received: " + tag);
        }
        case  CODE_ACTIVITY_PERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new PermissionActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  CODE_ACTIVITY_SELECT_APP: {
          if ("layout/activity_select_app_0".equals(tag)) {
            return new ProgressListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
        }
        case  CODE_FRAGMENT_LIMIT: {
          if ("layout/fragment_limit_0".equals(tag)) {
            return new LimitFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit is invalid. Received: " + tag);
        }
        case  CODE_FRAGMENT_LOCK: {
          if ("layout/fragment_lock_0".equals(tag)) {
            return new LockFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
        }
        case  CODE_FRAGMENT_LOCK_COUNT_DOWN: {
          if ("layout/fragment_lock_count_down_0".equals(tag)) {
            return new LockCountDownFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_count_down is invalid. Received: " + tag);
        }
        case  CODE_ITEM_APPS: {
          if ("layout/item_apps_0".equals(tag)) {
            return new ItemAppsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apps is invalid. Received: " + tag);
        }
        case  CODE_ITEM_APPS_SELECT: {
          if ("layout/item_apps_select_0".equals(tag)) {
            return new ItemAppsSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apps_select is invalid. Received: " + tag);
        }
        case  CODE_ITEM_LIMIT: {
          if ("layout/item_limit_0".equals(tag)) {
            return new ItemLimitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_limit is invalid. Received: " + tag);
        }
        case  CODE_ITEM_LOCK: {
          if ("layout/item_lock_0".equals(tag)) {
            return new ItemLockBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lock is invalid. Received: " + tag);
        }
        case  CODE_ITEM_WEEKS: {
          if ("layout/item_weeks_0".equals(tag)) {
            return new WeekItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weeks is invalid. Received: " + tag);
        }
        case  CODE_LAYOUT_FULL_WINDOW: {
          if ("layout/layout_full_window_0".equals(tag)) {
            return new TimedStopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_window is invalid. Received: " + tag);
        }
        case  CODE_LAYOUT_LIMIT_TIPS_WINDOW: {
          if ("layout/layout_limit_tips_window_0".equals(tag)) {
            return new LimitTipsWindowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_limit_tips_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, since every known case either returns
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0, the same value SparseIntArray uses for an absent
    // layout.
    if (tag == null) {
      return 0;
    }
    // Unboxes to the resource id; for example, "layout/fragment_lock_0" returns
    // R.layout.fragment_lock.
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, and that null is passed back
    // unchanged.
    String tmpVal = BrIdLookup.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and only to reject a missing tag for a known
      // layout. Every path through this method that does not throw ends at the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * The reverse of layoutCodes, keyed by the same tag strings that getDataBinder checks. Keeping
     * both tables in step lets a tag read from a view be turned back into the layout id that
     * getDataBinder expects.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(14);

    static {
      LAYOUT_IDS.put("layout/activity_limit_config_0", R.layout.activity_limit_config);
      LAYOUT_IDS.put("layout/activity_lock_config_0", R.layout.activity_lock_config);
      LAYOUT_IDS.put("layout/activity_permission_0", R.layout.activity_permission);
      LAYOUT_IDS.put("layout/activity_select_app_0", R.layout.activity_select_app);
      LAYOUT_IDS.put("layout/fragment_limit_0", R.layout.fragment_limit);
      LAYOUT_IDS.put("layout/fragment_lock_0", R.layout.fragment_lock);
      LAYOUT_IDS.put("layout/fragment_lock_count_down_0", R.layout.fragment_lock_count_down);
      LAYOUT_IDS.put("layout/item_apps_0", R.layout.item_apps);
      LAYOUT_IDS.put("layout/item_apps_select_0", R.layout.item_apps_select);
      LAYOUT_IDS.put("layout/item_limit_0", R.layout.item_limit);
      LAYOUT_IDS.put("layout/item_lock_0", R.layout.item_lock);
      LAYOUT_IDS.put("layout/item_weeks_0", R.layout.item_weeks);
      LAYOUT_IDS.put("layout/layout_full_window_0", R.layout.layout_full_window);
      LAYOUT_IDS.put("layout/layout_limit_tips_window_0", R.layout.layout_limit_tips_window);
    }

    /**
     * The private constructor means the class only holds its static map and is never instantiated.
     */
    private LayoutIdLookup() {}
  }

  public static class BrIdLookup {
    /**
     * Maps binding-variable ids to names. There are only two entries: id 0 is "_all" and id 1 is
     * "m".
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "m");
    }

    private BrIdLookup() {}
  }
}
