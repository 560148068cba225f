/*
 * Config override whose grey-quote support check passes when the feature strategy holds either of
 * the two listed STOCK_GREY_QUOTE feature types.
 */
package quote.config;

import app.feature.FeatureType;

import com.yx.basic.common.SingleManager;
import com.yx.quote.network.util.ConfigManager;

public class GreyQuoteConfig extends ConfigManager.Config {

    @Override
    public boolean isSupportGreyQuote() {
        return SingleManager.getFeatureStrategy().hasAnyFeature(FeatureType.STOCK_GREY_QUOTE_HUILI
                , FeatureType.STOCK_GREY_QUOTE_FUTU);
    }
}
