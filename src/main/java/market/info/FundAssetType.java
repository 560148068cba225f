/*
 * Lists the asset classes a fund can track as Wire enum constants numbered 0 to 7, with
 * FUND_ASSET_NONE at 0. getValue gives the number written to the wire, fromValue maps a number
 * back, and ADAPTER lets message adapters decode and encode the enum through fromValue.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/***
 * 基金标的资产类型
 */
public enum FundAssetType implements WireEnum {
    /**
     * 未知
     */
    FUND_ASSET_NONE(0),
    /**
     * 股票
     */
    FUND_ASSET_STOCK(1),
    /**
     * 商品
     */
    FUND_ASSET_COMMODITY(2),
    /**
     * 货币
     */
    FUND_ASSET_CURRENCY(3),
    /**
     * 期货
     */
    FUND_ASSET_FUTURE(4),

    /**
     * 信用违约掉期
     */
    FUND_ASSET_CDS(5),

    /**
     * 资产集合组合
     */
    FUND_ASSET_MULTI_ASSET(6),

    /**
     * 固定收益证券
     */
    FUND_ASSET_FIXED(7);

    /**
     * Delegates to fromValue so that the adapter and direct callers map numbers the same way.
     */
    private static final class FundAssetTypeConverter extends EnumAdapter<FundAssetType> {
        FundAssetTypeConverter() {
            super(FundAssetType.class);
        }

        @Override
        protected FundAssetType fromValue(int value) {
            return FundAssetType.fromValue(value);
        }
    }

    public static final ProtoAdapter<FundAssetType> ADAPTER = new FundAssetTypeConverter();

    private final int value;

    FundAssetType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FundAssetType fromValue(int value) {
        // Numbers outside 0 to 7 return null, which Wire's EnumAdapter treats as an unknown
        // constant; for example, 8 returns null.
        switch (value) {
            case 0: return FUND_ASSET_NONE;
            case 1: return FUND_ASSET_STOCK;
            case 2: return FUND_ASSET_COMMODITY;
            case 3: return FUND_ASSET_CURRENCY;
            case 4: return FUND_ASSET_FUTURE;
            case 5: return FUND_ASSET_CDS;
            case 6: return FUND_ASSET_MULTI_ASSET;
            case 7: return FUND_ASSET_FIXED;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
