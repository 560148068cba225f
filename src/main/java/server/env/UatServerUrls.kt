/*
 * Supplies the UAT environment addresses, all on port 6443 except the quote address, which is
 * chosen each time it is read.
 */
package server.env

import app.feature.FeatureType
import com.yx.basic.common.SingleManager

object UatServerUrls : ServerUrls() {
    override val quoteInfoCenterUrl: String
        get() {
            // The feature strategy is checked on every read, so the result follows STOCK_QUOTE_UAT
            // at that moment. When the feature is supported, the UAT quote host on port 6443 is
            // returned; otherwise the production quote host is returned.
            return if(SingleManager.getFeatureStrategy().supportsFeature(
                    FeatureType.STOCK_QUOTE_UAT)
            ) {
                "https://quote-uat.example:6443"
            } else {
                "https://quote.example"
            }
        }
    override val jyCenterInnerUrl: String
        get() = "https://trade-uat.example:6443"
    override val jyCenterUrl: String /* 交易中心(外网地址) */
        get() = "https://trade-outer-uat.example:6443"
    override val wjCenterUrl: String
        get() = "https://account-uat.example:6443"
    override val webCenterInnerUrl: String /* h5地址(内网地址) */
        get() = "https://web-outer-uat.example:6443"
    override val webCenterUrl: String /* h5地址(外网地址) */
        get() = "https://web-outer-uat.example:6443"


}
