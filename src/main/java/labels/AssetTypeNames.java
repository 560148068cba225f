package labels;

import com.fentalor.stock.utils.ResUtils;
import com.gamma.sec.hk.R;

/** Display names of a fund's asset type: type n is item n - 1 of R.array.fund_asset_types; null for other types. */
public final class AssetTypeNames {
    private AssetTypeNames() {
    }

    public static String getName(int assetType) {
        String[] names = ResUtils.getStringArray(R.array.fund_asset_types);
        return assetType >= 1 && assetType <= names.length ? names[assetType - 1] : null;
    }
}
