/*
 * Maps this module's layout resource ids to their binding classes, and maps tag strings and
 * property ids back again. getDataBinder turns the resource id into a dense local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * expects before building the binding. getLayoutId does the reverse lookup from tag to resource
 * id, and convertBrIdToString resolves property ids to names. Both inner lookup classes are filled
 * in static initializers, so their maps are ready before any query reads them.
 */
package com.qualetia.physicsforsciandeng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.databinding.ActivityClusterBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ActivityDownloadBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ActivityMainActivityBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ActivityPdfviewBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ActivityPdfviewSolutionBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.BottomBookmarkListSheetBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.DrawerLayoutBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ItemBmpageListBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ItemChapterlistLayoutBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ItemHomeMainBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ToolbarGeneralBindingImpl;
import com.qualetia.physicsforsciandeng.databinding.ToolbarHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key. This keeps
   * 0 free to mean that a layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYCLUSTER = 1;
  private static final int LAYOUT_ACTIVITYDOWNLOAD = 2;
  private static final int LAYOUT_ACTIVITYMAINACTIVITY = 3;
  private static final int LAYOUT_ACTIVITYPDFVIEW = 4;
  private static final int LAYOUT_ACTIVITYPDFVIEWSOLUTION = 5;
  private static final int LAYOUT_BOTTOMBOOKMARKLISTSHEET = 6;
  private static final int LAYOUT_DRAWERLAYOUT = 7;
  private static final int LAYOUT_ITEMBMPAGELIST = 8;
  private static final int LAYOUT_ITEMCHAPTERLISTLAYOUT = 9;
  private static final int LAYOUT_ITEMHOMEMAIN = 10;
  private static final int LAYOUT_TOOLBARGENERAL = 11;
  private static final int LAYOUT_TOOLBARHOME = 12;

  /**
   * The capacity of 12 matches the twelve layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each resource id maps to its local code, so the switch in getDataBinder can branch on the
    // fixed constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.activity_cluster, LAYOUT_ACTIVITYCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.activity_main_activity, LAYOUT_ACTIVITYMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.activity_pdfview, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.activity_pdfview_solution, LAYOUT_ACTIVITYPDFVIEWSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.bottom_bookmark_list_sheet, LAYOUT_BOTTOMBOOKMARKLISTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.item_bmpage_list, LAYOUT_ITEMBMPAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.item_chapterlist_layout, LAYOUT_ITEMCHAPTERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.item_home_main, LAYOUT_ITEMHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.toolbar_general, LAYOUT_TOOLBARGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualetia.physicsforsciandeng.R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
  }

  /**
   * The result is a binding for a single root view, or null when the layout is not one of the
   * twelve. A layout that matches but has the wrong or missing tag throws instead of returning
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must equal exactly the string listed for its layout. If it is null, a
      // RuntimeException is thrown before the switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so once the code is positive control never falls
      // out of the switch. For example, layoutId R.layout.activity_cluster with tag
      // "layout/toolbar_home_0" reaches case 1, fails the equals check and throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLUSTER: {
          if ("layout/activity_cluster_0".equals(tag)) {
            return new ActivityClusterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cluster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINACTIVITY: {
          if ("layout/activity_main_activity_0".equals(tag)) {
            return new ActivityMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdfview_0".equals(tag)) {
            return new ActivityPdfviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWSOLUTION: {
          if ("layout/activity_pdfview_solution_0".equals(tag)) {
            return new ActivityPdfviewSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfview_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBOOKMARKLISTSHEET: {
          if ("layout/bottom_bookmark_list_sheet_0".equals(tag)) {
            return new BottomBookmarkListSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bookmark_list_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLAYOUT: {
          if ("layout/drawer_layout_0".equals(tag)) {
            return new DrawerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBMPAGELIST: {
          if ("layout/item_bmpage_list_0".equals(tag)) {
            return new ItemBmpageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bmpage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERLISTLAYOUT: {
          if ("layout/item_chapterlist_layout_0".equals(tag)) {
            return new ItemChapterlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapterlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAIN: {
          if ("layout/item_home_main_0".equals(tag)) {
            return new ItemHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGENERAL: {
          if ("layout/toolbar_general_0".equals(tag)) {
            return new ToolbarGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_general is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARHOME: {
          if ("layout/toolbar_home_0".equals(tag)) {
            return new ToolbarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * This always returns null, so no binding for a layout with several root views comes from this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * This maps a tag back to its resource id. For example, "layout/drawer_layout_0" gives
   * R.layout.drawer_layout, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup, which runs its static block and fills the
    // map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, so any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is empty, so the merged mapper gets no further mappers from this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * This holder keeps the single property id, 0, under the name "_all", which matches BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This holder is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_cluster_0", com.qualetia.physicsforsciandeng.R.layout.activity_cluster);
      sKeys.put("layout/activity_download_0", com.qualetia.physicsforsciandeng.R.layout.activity_download);
      sKeys.put("layout/activity_main_activity_0", com.qualetia.physicsforsciandeng.R.layout.activity_main_activity);
      sKeys.put("layout/activity_pdfview_0", com.qualetia.physicsforsciandeng.R.layout.activity_pdfview);
      sKeys.put("layout/activity_pdfview_solution_0", com.qualetia.physicsforsciandeng.R.layout.activity_pdfview_solution);
      sKeys.put("layout/bottom_bookmark_list_sheet_0", com.qualetia.physicsforsciandeng.R.layout.bottom_bookmark_list_sheet);
      sKeys.put("layout/drawer_layout_0", com.qualetia.physicsforsciandeng.R.layout.drawer_layout);
      sKeys.put("layout/item_bmpage_list_0", com.qualetia.physicsforsciandeng.R.layout.item_bmpage_list);
      sKeys.put("layout/item_chapterlist_layout_0", com.qualetia.physicsforsciandeng.R.layout.item_chapterlist_layout);
      sKeys.put("layout/item_home_main_0", com.qualetia.physicsforsciandeng.R.layout.item_home_main);
      sKeys.put("layout/toolbar_general_0", com.qualetia.physicsforsciandeng.R.layout.toolbar_general);
      sKeys.put("layout/toolbar_home_0", com.qualetia.physicsforsciandeng.R.layout.toolbar_home);
    }
  }
}
