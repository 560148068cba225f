/*
 * Supplies the SIT environment addresses, and the two web addresses share one host. The quote
 * address points at the UAT quote host on port 6443, the same value UatServerUrls returns when its
 * feature flag is on.
 */
package server.env

object SitServerUrls : ServerUrls() {
    override val jyCenterInnerUrl: String /* 交易中心(内网地址) */
        get() = "https://trade-sit.example"
    override val jyCenterUrl: String /* 交易中心(外网地址) */
        get() = "https://trade-broker-sit.example"
    override val wjCenterUrl: String
        get() = "https://account-sit.example"
    override val webCenterInnerUrl: String /* h5地址(内网地址) */
        get() = "https://web-broker-sit.example"
    override val webCenterUrl: String /* h5地址(外网地址) */
        get() = "https://web-broker-sit.example"

    override val quoteInfoCenterUrl: String
        get() = "https://quote-uat.example:6443"
}
