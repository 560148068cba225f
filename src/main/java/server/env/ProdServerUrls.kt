/*
 * Supplies the production addresses as fixed strings. The inner and outer web addresses resolve to
 * the same host.
 */
package server.env

object ProdServerUrls : ServerUrls() {
    override val quoteInfoCenterUrl: String
        get() = "https://quote.example"
    override val jyCenterInnerUrl: String
        get() = "https://trade.example"
    override val jyCenterUrl: String
        get() = "https://trade-outer.example"
    override val wjCenterUrl: String
        get() = "https://account.example"
    override val webCenterInnerUrl: String
        get() = "https://web-outer.example"
    override val webCenterUrl: String
        get() = "https://web-outer.example"
}
