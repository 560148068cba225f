/*
 * Keeps the watchlist groups in a map keyed by id, each holding an order index and a list of
 * stocks. resetGroups rebuilds that map from a given list, filtered by feature flags. It inserts
 * any missing built-in groups, then calls syncSubGroups when something was inserted or the All
 * group's count differs from the market groups. updateStocks writes incoming lists into groups by
 * mode and group id, then for non-custom ids derives the market groups again from All. addGroup,
 * removeGroup and reorderGroups keep order values as the sequence that getGroups and
 * getGroupsSorted sort by.
 */
package app.quote.optional;

import android.util.SparseArray;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.util2.StockUtils;

/*
 * 分组 id：0 全部，1 港股，2 美股，3 A股，6 美股期权，8 基金，11-20 自定义
 */
final class OptionalGroupManager {

	/**
	 * SparseArray iterates in ascending id order, so the list methods sort by the order field
	 * afterwards.
	 */
	private SparseArray<StockGroup> groupsById = new SparseArray<>();

	/**
	 * When 0, updateStocks writes group 0 and custom ids straight into that group. Any other value
	 * routes custom ids through fillGroupStocks, which keeps the group's existing slot layout.
	 */
	int mode;

	/**
	 * Only getGroups honours this, dropping ids 4 and 5; getGroupsSorted still returns them.
	 */
	boolean hideSystemGroups;

	/**
	 * Set by every non-null reorderGroups call, including the one made by removeGroup.
	 */
	boolean hasCustomOrder;

	int pendingCount;

	long lastRefreshTime;

	/**
	 * Takes the lowest free custom id and uses the current group count as the order, so the new
	 * group sorts last when orders are 0..n-1. For example, with six groups it gets order 6.
	 * Returns null once ids 11 to 20 are all taken.
	 */
	StockGroup addGroup(String groupName) {
		int groupId = nextFreeId();
		if (groupId > 0) {
			StockGroup newGroup = new StockGroup(groupId, groupName);
			newGroup.setOrder(groupsById.size());
			groupsById.put(newGroup.getId(), newGroup);
			return newGroup;
		}
		return null;
	}

	StockGroup removeGroup(int g) {
		StockGroup group = groupsById.get(g);
		if (group != null) {
			groupsById.remove(g);
			// Passing the remaining groups in sorted order renumbers them 0..n-1, which closes the
			// gap left by the removed group.
			reorderGroups(getGroupsSorted());
			return group;
		}
		return null;
	}

	/**
	 * Ids outside 0, 1, 2, 3, 6, 8 and 11 to 20 are dropped. A built-in group whose feature is off
	 * is dropped too, but still counts as present, so no default replaces it.
	 */
	void resetGroups(List<StockGroup> groups) {
		groupsById.clear();
		FeatureConfig featureConfig = SingleManager.getFeatureStrategy();
		List<StockGroup> orderedGroups = new ArrayList<>();
		boolean hasAll = false;
		boolean hasHK = false;
		boolean hasUS = false;
		boolean hasHS = false;
		boolean hasOption = false;
		boolean hasFund = false;
		if (groups != null) {
			for (StockGroup group : groups) {
				if (group.getId() == 0) {
					hasAll = true;
					orderedGroups.add(group);
				} else if (group.getId() == 1) {
					hasHK = true;
					if (featureConfig.supportsFeature(FeatureType.OPTIONAL_HK)) {
						orderedGroups.add(group);
					}
				} else if (group.getId() == 2) {
					hasUS = true;
					if (featureConfig.supportsFeature(FeatureType.OPTIONAL_US)) {
						orderedGroups.add(group);
					}
				} else if (group.getId() == 3) {
					hasHS = true;
					if (featureConfig.hasAnyFeature(FeatureType.OPTIONAL_CN, FeatureType.OPTIONAL_ZHT)) {
						orderedGroups.add(group);
					}
				} else if (group.getId() == 6) {
					hasOption = true;
					if (featureConfig.supportsFeature(FeatureType.OPTION_OPTIONAL)) {
						orderedGroups.add(group);
					}
				} else if (group.getId() == 8) {
					hasFund = true;
					if (featureConfig.supportsFeature(FeatureType.OPTIONAL_FUND)) {
						orderedGroups.add(group);
					}
				} else if (group.getId() >= 11
						&& group.getId() <= 20) {
					if(featureConfig.supportsFeature(FeatureType.OPTIONAL_CUSTOM)) {
						orderedGroups.add(group);
					}
				}
			}
		}

		boolean needResort = false;

		if (!hasAll) {
			needResort = true;
			// All always exists after this, which the count check and syncSubGroups rely on.
			orderedGroups.add(0,
					new StockGroup(0, BaseApplication.getInstance().getString(R.string.basic_all)));
		}

		if (!hasHK && featureConfig.supportsFeature(FeatureType.OPTIONAL_HK)) {
			needResort = true;
			// Math.min clamps the slot when fewer groups exist. Given [All, C11], HK goes to index
			// 1 and US to index 2, giving [All, HK, US, C11], so defaults land ahead of later
			// groups.
			orderedGroups.add(Math.min(orderedGroups.size(), 1), new StockGroup(1,
					BaseApplication.getInstance().getString(R.string.basic_hk_stock)));
		}

		if (!hasUS && featureConfig.supportsFeature(FeatureType.OPTIONAL_US)) {
			needResort = true;
			orderedGroups.add(Math.min(orderedGroups.size(), 2), new StockGroup(2,
					BaseApplication.getInstance().getString(R.string.basic_us_stock)));
		}

		if (!hasHS && featureConfig.hasAnyFeature(FeatureType.OPTIONAL_CN, FeatureType.OPTIONAL_ZHT)) {
			needResort = true;
			orderedGroups.add(Math.min(orderedGroups.size(), 3), new StockGroup(3,
					BaseApplication.getInstance().getString(R.string.basic_hs_stock)));
		}

		if (!hasOption
				&& featureConfig.supportsFeature(FeatureType.OPTION_OPTIONAL)) {
			needResort = true;
			// The options group has id 6 but takes position 4, after the A-share slot.
			orderedGroups.add(Math.min(orderedGroups.size(), 4), new StockGroup(6,
					BaseApplication.getInstance().getString(R.string.basic_us_option)));

		}

		if (!hasFund
				&& featureConfig.supportsFeature(FeatureType.OPTIONAL_FUND)) {
			needResort = true;
			orderedGroups.add(Math.min(orderedGroups.size(), 5), new StockGroup(8,
					BaseApplication.getInstance().getString(R.string.basic_fund)));
		}

		// Order becomes the list position. If the input repeats an id, the later group replaces
		// the earlier one in the map.
		for (int index = 0; index < orderedGroups.size(); index++) {
			StockGroup group = orderedGroups.get(index);
			group.setOrder(index);
			groupsById.put(group.getId(), group);
		}

		// The options group is not counted. For example, All holding 10 with HK 4, US 5, A-share 0
		// and fund 1 matches, so a reset that inserted nothing skips syncing.
		boolean countMatch = groupsById.get(0).getStockCount() ==
				(groupsById.get(1) != null ? groupsById.get(1).getStockCount() : 0)
				+ (groupsById.get(2) != null ? groupsById.get(2).getStockCount() : 0)
				+ (groupsById.get(3) != null ? groupsById.get(3).getStockCount() : 0)
				+ (groupsById.get(8) != null ? groupsById.get(8).getStockCount() : 0);
		if (!needResort && countMatch) {
			// 没有排序的前提下，列表数量相同
			return;
		}
		// 校正子列表
		syncSubGroups();
		return;
	}

	/**
	 * Groups missing from the map are skipped, and groups absent from newOrder keep their old
	 * order value.
	 */
	void reorderGroups(List<StockGroup> newOrder) {
		if (newOrder == null) {
			return;
		}
		hasCustomOrder = true;
		for (int i = 0; i < newOrder.size(); i++) {
			StockGroup group = newOrder.get(i);
			StockGroup target = groupsById.get(group.getId());
			if (target != null) {
				target.setOrder(i);
			}
		}
	}

	public void updateStocks(int g, List<Stock> data) {
		/* 期权是否是特殊列表二处理 */
		if (g == 6) {
			// Reverses the caller's list in place.
			Collections.reverse(data);
			StockGroup specialGroup = groupsById.get(2);
			List<Stock> currentStocks = specialGroup.getStocks();
			/* 解析出美股和期权的隐藏排序 */
			specialGroup.clear();
			int optionIndex = 0;
			// Each option slot in the US group takes the next incoming option in sequence; other
			// US stocks stay where they are. data needs at least as many entries as there are
			// option slots, or data.get throws.
			for (Stock stock : currentStocks) {
				if (stock.isUSStockOpt()) {
					Stock optionStock = data.get(optionIndex);
					specialGroup.addStock(optionStock.getId(), StockUtils.extractTypes(optionStock));
					optionIndex++;
				} else {
					specialGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
				}
			}
			/* 美股列表排序 */
			List<Stock> usStocks = specialGroup.getStocks();
			// fillGroupStocks reverses its input again, so All is refilled from the US list in its
			// original order.
			Collections.reverse(usStocks);
			fillGroupStocks(0, usStocks);
		} else if (mode == 0) {
			/* 特殊列表归类 */
			if (g == 0 || g >= 11) {
				// The group must already exist; it is replaced wholesale by the incoming stocks in
				// reversed order.
				StockGroup customGroup = groupsById.get(g);
				customGroup.clear();
				Collections.reverse(data);
				for (Stock stock : data) {
					customGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
				}
			} else {
				/* 其余的分类型全部在自选 */
				fillGroupStocks(0, data);
			}
		} else {
			if (g >= 11) {
				fillGroupStocks(g, data);
			} else {
				/* 其余的分类型全部在自选 */
				fillGroupStocks(0, data);
			}
		}

		// Custom groups are not derived from All, so only built-in ids trigger a resync.
		if (g < 11) {
			syncSubGroups();
		}
	}

	StockGroup getGroup(int groupId) {
		return groupsById == null ? null : groupsById.get(groupId);
	}

	List<StockGroup> getGroups() {
		List<StockGroup> list = new ArrayList<>();
		for (int i = 0; i < groupsById.size(); i++) {
			StockGroup sg = groupsById.valueAt(i);
			if (hideSystemGroups && (sg.getId() == 4 || sg.getId() == 5)) {
				continue;
			}
			list.add(sg);
		}
		Collections.sort(list, (s1, s2) -> compareGroupOrder(s1, s2));
		return list;
	}

	/**
	 * Returns the lowest unused id in 11 to 20, or -1 when all ten are used.
	 */
	int nextFreeId() {
		for (int i = 11; i <= 20; i++) {
			StockGroup sg = groupsById.get(i);
			if (sg == null) {
				return i;
			}
		}
		return -1;
	}

	List<StockGroup> getGroupsSorted() {
		List<StockGroup> list = new ArrayList<>();
		for (int i = 0; i < groupsById.size(); i++) {
			StockGroup sg = groupsById.valueAt(i);
			list.add(sg);
		}
		Collections.sort(list, (s1, s2) -> compareSortKeys(s1, s2));
		return list;
	}

	/**
	 * Subtraction is used as the comparator; order values are small list positions, so it cannot
	 * overflow.
	 */
	private static int compareSortKeys(StockGroup group1, StockGroup group2) {
		return group1.getOrder() - group2.getOrder();
	}

	private static int compareGroupOrder(StockGroup a, StockGroup b) {
		return a.getOrder() - b.getOrder();
	}

	/**
	 * Keeps the target group's per-market slot pattern and fills each slot with the next incoming
	 * id of that market. For example, target [HK a, US b, HK c] with incoming HK [x] and US [y]
	 * becomes [x, y, c]: once a market's incoming ids run out, its remaining slots keep their old
	 * ids. Extra incoming ids and stocks outside the four markets are dropped.
	 */
	private void fillGroupStocks(int groupId, List<Stock> stocks) {
		List<String> hkStockIds = new ArrayList<>();
		List<String> usStockIds = new ArrayList<>();
		List<String> hsStockIds = new ArrayList<>();
		List<String> otcStockIds = new ArrayList<>();
		Collections.reverse(stocks);
		for (Stock stock : stocks) {
			// OTC fund is tested first, so a stock passing that test and a market test is filed as
			// a fund.
			if (stock.isOtcFundStock()) {
				otcStockIds.add(stock.getId());
			} else if (stock.isHKStock()) {
				hkStockIds.add(stock.getId());
			} else if (stock.isUSStock() || stock.isUSStockOpt()) {
				usStockIds.add(stock.getId());
			} else if (stock.isHSStock()) {
				hsStockIds.add(stock.getId());
			}
		}

		StockGroup targetGroup = groupsById.get(groupId);
		List<Stock> currentOrder = targetGroup.getStocks();
		targetGroup.clear();
		int otcCursor = 0;
		int hkCursor = 0;
		int usCursor = 0;
		int hsCursor = 0;
		for (Stock stock : currentOrder) {
			String resolvedId = null;
			if (stock.isOtcFundStock()) {
				// An empty or used-up incoming list keeps the existing id.
				resolvedId = (!otcStockIds.isEmpty() && otcCursor < otcStockIds.size()) ? otcStockIds.get(otcCursor++) : stock.getId();
			} else if (stock.isHKStock()) {
				resolvedId = (!hkStockIds.isEmpty() && hkCursor < hkStockIds.size()) ? hkStockIds.get(hkCursor++) : stock.getId();
			} else if (stock.isUSStock() || stock.isUSStockOpt()) {
				resolvedId = (!usStockIds.isEmpty() && usCursor < usStockIds.size()) ? usStockIds.get(usCursor++) : stock.getId();
			} else if (stock.isHSStock()) {
				resolvedId = (!hsStockIds.isEmpty() && hsCursor < hsStockIds.size()) ? hsStockIds.get(hsCursor++) : stock.getId();
			}
			if (resolvedId != null) {
				// Types are taken from a Stock built from the id alone, not from the incoming
				// Stock object.
				targetGroup.addStock(resolvedId, StockUtils.extractTypes(Stock.newStock(resolvedId)));
			}
		}
	}

	// 全部分组为空且有子分组缺失或非空时由子分组合并，否则按全部分组重新分配子分组
	void syncSubGroups() {
		StockGroup allGroup = groupsById.get(0);
		StockGroup hkGroup = groupsById.get(1);
		StockGroup usGroup = groupsById.get(2);
		StockGroup hsGroup = groupsById.get(3);
		StockGroup optionGroup = groupsById.get(6);
		StockGroup fundGroup = groupsById.get(8);
		if(allGroup.isEmpty()
				&& (hkGroup==null || !hkGroup.isEmpty()
				|| usGroup==null || !usGroup.isEmpty()
				|| hsGroup==null || !hsGroup.isEmpty()
				|| optionGroup==null || !optionGroup.isEmpty()
				|| fundGroup==null || !fundGroup.isEmpty())
		){
			// Merge order is US, HK, A-share, then fund. The options group is not merged into All;
			// instead it receives the US group's options.
			if (usGroup!=null) {
				allGroup.addAll(usGroup.getStockMap());
			}
			if (hkGroup!=null) {
				allGroup.addAll(hkGroup.getStockMap());
			}
			if (hsGroup!=null) {
				allGroup.addAll(hsGroup.getStockMap());
			}
			if (fundGroup!=null) {
				allGroup.addAll(fundGroup.getStockMap());
			}

			if(usGroup!=null && optionGroup!=null) {
				List<Stock> usStocks = usGroup.getStocks();
				for(Stock stock:usStocks) {
					if(stock.isUSStockOpt()){
						optionGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
					}
				}
			}
			return;
		}
		// This branch is reached when All has stocks, or when All and every sub-group exist and
		// are empty. In the empty case every group simply ends up empty.
		if(hkGroup!=null)
			hkGroup.clear();
		if(usGroup!=null)
			usGroup.clear();
		if(hsGroup!=null)
			hsGroup.clear();
		if(fundGroup!=null)
			fundGroup.clear();
		if(optionGroup!=null)
			optionGroup.clear();

		// Groups are rebuilt in All's order. isUSStock is tested before isUSStockOpt, and an
		// option is placed in both US and options.
		for (Stock stock : allGroup.getStocks()) {
			if (stock.isHKStock() && hkGroup!=null) {
				hkGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
			} else if (stock.isUSStock() && usGroup!=null) {
				usGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
			} else if (stock.isHSStock() && hsGroup!=null) {
				hsGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
			} else if (stock.isUSStockOpt() && usGroup!=null) {
				usGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
				if(optionGroup!=null)
					optionGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
			} else if (stock.isOtcFundStock() && fundGroup!=null) {
				fundGroup.addStock(stock.getId(), StockUtils.extractTypes(stock));
			}
		}
	}
}
