/*
 * Resolves data-binding objects for five app layouts and supplies the reverse and name lookups the
 * binding library asks a mapper for. getDataBinder turns a layout resource ID into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the
 * expected "layout/<name>_0" string before building the matching binding class. getLayoutId goes
 * from such a tag back to the resource ID, and convertBrIdToString turns a binding variable ID
 * into its name. All tables are static, filled once when their class initializes, and only read
 * afterwards.
 */
package com.fentalor.stock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.databinding.ActivityChipDetailBindingImpl;
import com.fentalor.stock.databinding.ActivityTickDealBindingImpl;
import com.fentalor.stock.databinding.ItemMarketEntranceBindingImpl;
import com.fentalor.stock.databinding.LayoutChipDistributionBindingImpl;
import com.fentalor.stock.databinding.ViewStockChipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so the ">
   * 0" checks below treat 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYCHIPDETAIL = 1;

  private static final int LAYOUT_ACTIVITYTICKDEAL = 2;

  private static final int LAYOUT_ITEMMARKETENTRANCE = 3;

  private static final int LAYOUT_LAYOUTCHIPDISTRIBUTION = 4;

  private static final int LAYOUT_VIEWSTOCKCHIP = 5;

  /**
   * Keys are R.layout resource IDs and values are the LAYOUT_ constants above; the capacity
   * matches the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.activity_chip_detail, LAYOUT_ACTIVITYCHIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.activity_tick_deal, LAYOUT_ACTIVITYTICKDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.item_market_entrance, LAYOUT_ITEMMARKETENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.layout_chip_distribution, LAYOUT_LAYOUTCHIPDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.view_stock_chip, LAYOUT_VIEWSTOCKCHIP);
  }

  /**
   * Returns null for a layout ID outside the table. It throws RuntimeException when the root has
   * no tag and IllegalArgumentException when the tag is not the one expected for that layout. For
   * example, a view inflated from activity_tick_deal and tagged "layout/activity_tick_deal_0"
   * yields an ActivityTickDealBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHIPDETAIL: {
          if ("layout/activity_chip_detail_0".equals(tag)) {
            return new ActivityChipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKDEAL: {
          if ("layout/activity_tick_deal_0".equals(tag)) {
            return new ActivityTickDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tick_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETENTRANCE: {
          if ("layout/item_market_entrance_0".equals(tag)) {
            return new ItemMarketEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHIPDISTRIBUTION: {
          if ("layout/layout_chip_distribution_0".equals(tag)) {
            return new LayoutChipDistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chip_distribution is invalid. Received: " + tag);
        }
        // The view_stock_chip binding class takes an array of root views, so the single root is
        // wrapped in a one-element array.
        case  LAYOUT_VIEWSTOCKCHIP: {
          if ("layout/view_stock_chip_0".equals(tag)) {
            return new ViewStockChipBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_stock_chip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and the tag is read from the first view
   * only. Only view_stock_chip is handled here, so the other four known layouts fall through the
   * switch and also return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSTOCKCHIP: {
          if ("layout/view_stock_chip_0".equals(tag)) {
            return new ViewStockChipBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_stock_chip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/view_stock_chip_0" gives R.layout.view_stock_chip, while a
   * null or unknown tag gives 0, the same no-match value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for IDs not in InnerBrLookup, since SparseArray.get yields null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Adds the binding library's base adapters mapper so layouts it owns are also resolved; the list
   * is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable IDs 0 to 8 to their names, with 0 as "_all". The table sits in a nested
   * class, so it is built only when that class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chipData");
      sKeys.put(2, "chipDetail");
      sKeys.put(3, "data");
      sKeys.put(4, "handlers");
      sKeys.put(5, "market");
      sKeys.put(6, "quoteInfo");
      sKeys.put(7, "stock");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys are the same strings getDataBinder compares
   * against, so a new layout needs matching entries here, in INTERNAL_LAYOUT_ID_LOOKUP and in the
   * switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_chip_detail_0", com.fentalor.stock.R.layout.activity_chip_detail);
      sKeys.put("layout/activity_tick_deal_0", com.fentalor.stock.R.layout.activity_tick_deal);
      sKeys.put("layout/item_market_entrance_0", com.fentalor.stock.R.layout.item_market_entrance);
      sKeys.put("layout/layout_chip_distribution_0", com.fentalor.stock.R.layout.layout_chip_distribution);
      sKeys.put("layout/view_stock_chip_0", com.fentalor.stock.R.layout.view_stock_chip);
    }
  }
}
