/*
 * Maps layout resource ids to generated data-binding classes. A layout id is first turned into a
 * local index from 1 to 20 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * InnerLayoutIdLookup goes the other way, from tag string to layout id, and InnerBrLookup maps BR
 * id 0 to "_all". collectDependencies adds the data-binding base-adapters mapper as the one
 * dependency of this mapper.
 */
package com.torneza.hziq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

import app.binding.ActivityAboutBinding;
import app.binding.ActivityBuyVipBinding;
import app.binding.ActivityContentBinding;
import app.binding.ActivityContentEmptyBinding;
import app.binding.ActivityLargeImageBinding;
import app.binding.ActivityMainBinding;
import app.binding.ActivityOpinionBinding;
import app.binding.ActivityPolicyBinding;
import app.binding.ActivityPurpleBinding;
import app.binding.ActivityShareBinding;
import app.binding.ActivitySplashBinding;
import app.binding.BottomBuyVipBinding;
import app.binding.FragmentDesBinding;
import app.binding.FragmentFinishTestBinding;
import app.binding.FragmentHomeBinding;
import app.binding.FragmentIqHistoryBinding;
import app.binding.FragmentTorneZaBinding;
import app.binding.FragmentResultBinding;
import app.binding.FragmentSettingBinding;
import app.binding.FragmentShowVipBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYBUYVIP = 2;
  private static final int LAYOUT_ACTIVITYCONTENT = 3;
  private static final int LAYOUT_ACTIVITYCONTENTEMPTY = 4;
  private static final int LAYOUT_ACTIVITYLARGEIMAGE = 5;
  private static final int LAYOUT_ACTIVITYMAIN = 6;
  private static final int LAYOUT_ACTIVITYOPINION = 7;
  private static final int LAYOUT_ACTIVITYPOLICY = 8;
  private static final int LAYOUT_ACTIVITYPURPLE = 9;
  private static final int LAYOUT_ACTIVITYSHARE = 10;
  private static final int LAYOUT_ACTIVITYSPLASH = 11;
  private static final int LAYOUT_BOTTOMBUYVIP = 12;
  private static final int LAYOUT_FRAGMENTDES = 13;
  private static final int LAYOUT_FRAGMENTFINISHTEST = 14;
  private static final int LAYOUT_FRAGMENTHOME = 15;
  private static final int LAYOUT_FRAGMENTIQHISTORY = 16;
  private static final int LAYOUT_FRAGMENTIQTEST = 17;
  private static final int LAYOUT_FRAGMENTRESULT = 18;
  private static final int LAYOUT_FRAGMENTSETTING = 19;
  private static final int LAYOUT_FRAGMENTSHOWVIP = 20;

  /**
   * Keys are R.layout ids and values are the local indices below; this table holds 20 entries, one
   * per layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout added here needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_empty, LAYOUT_ACTIVITYCONTENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_large_image, LAYOUT_ACTIVITYLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purple, LAYOUT_ACTIVITYPURPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_buy_vip, LAYOUT_BOTTOMBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_des, LAYOUT_FRAGMENTDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_test, LAYOUT_FRAGMENTFINISHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iq_history, LAYOUT_FRAGMENTIQHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iq_test, LAYOUT_FRAGMENTIQTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_vip, LAYOUT_FRAGMENTSHOWVIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; a null tag throws instead of returning null, because
      // the layout is known but the view is not marked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag throws
      // IllegalArgumentException naming the layout it expected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Example: R.layout.activity_about looks up to 1, so a view tagged
          // "layout/activity_about_0" yields an ActivityAboutBinding.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENT: {
          if ("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTEMPTY: {
          if ("layout/activity_content_empty_0".equals(tag)) {
            return new ActivityContentEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEIMAGE: {
          if ("layout/activity_large_image_0".equals(tag)) {
            return new ActivityLargeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The main layout's binding; MainActivity's tabs and fragment container come from this
          // layout.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURPLE: {
          if ("layout/activity_purple_0".equals(tag)) {
            return new ActivityPurpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBUYVIP: {
          // bottom_buy_vip is the only layout here whose name starts with neither activity nor
          // fragment.
          if ("layout/bottom_buy_vip_0".equals(tag)) {
            return new BottomBuyVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDES: {
          if ("layout/fragment_des_0".equals(tag)) {
            return new FragmentDesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_des is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHTEST: {
          if ("layout/fragment_finish_test_0".equals(tag)) {
            return new FragmentFinishTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIQHISTORY: {
          if ("layout/fragment_iq_history_0".equals(tag)) {
            return new FragmentIqHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iq_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIQTEST: {
          // The fragment_iq_test tag builds a FragmentTorneZaBinding; the layout and class names
          // differ, so a rename must keep this pairing.
          if ("layout/fragment_iq_test_0".equals(tag)) {
            return new FragmentTorneZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iq_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWVIP: {
          if ("layout/fragment_show_vip_0".equals(tag)) {
            return new FragmentShowVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_vip is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and it must not be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still ends in the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map gives null for a tag it does not hold, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has room for one entry, the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to name table; its one entry, 0, is the "_all" id.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to layout id table; its strings must match the tags checked in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Example: getLayoutId("layout/activity_about_0") returns R.layout.activity_about.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/activity_content_empty_0", R.layout.activity_content_empty);
      sKeys.put("layout/activity_large_image_0", R.layout.activity_large_image);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_purple_0", R.layout.activity_purple);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bottom_buy_vip_0", R.layout.bottom_buy_vip);
      sKeys.put("layout/fragment_des_0", R.layout.fragment_des);
      sKeys.put("layout/fragment_finish_test_0", R.layout.fragment_finish_test);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_iq_history_0", R.layout.fragment_iq_history);
      // This tag maps back to fragment_iq_test, the layout whose binding is
      // FragmentTorneZaBinding.
      sKeys.put("layout/fragment_iq_test_0", R.layout.fragment_iq_test);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_show_vip_0", R.layout.fragment_show_vip);
    }
  }
}
