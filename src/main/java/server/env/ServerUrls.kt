/*
 * Defines the six addresses that each environment object must supply, and builds a GlobalSetting
 * from them. createGlobalSetting passes every address, plus two fixed TCP ip:port entries, through
 * applyHostOverride. That method reads a system property on each call and, when the property is
 * set, redirects the address to the host it names. Because the class is sealed, its subclasses
 * must be declared in this package and module.
 */
package server.env

import com.yx.basic.model.setting.api.entity.GlobalSetting
import collection.ListUtils
import java.net.URI

sealed class ServerUrls {
    abstract val quoteInfoCenterUrl : String /* 行情地址 */
    abstract val jyCenterInnerUrl : String/* 交易中心(内网地址) */
    abstract val jyCenterUrl : String /* 交易中心(外网地址) */
    abstract val wjCenterUrl : String
    abstract val webCenterInnerUrl : String /* h5地址(内网地址) */
    abstract val webCenterUrl : String /* h5地址(外网地址) */

    fun createGlobalSetting(): GlobalSetting {
        return GlobalSetting().apply {
            serverUrls = GlobalSetting.ServerUrls().apply {
                jyCenterInner = GlobalSetting.UrlBean(applyHostOverride(jyCenterInnerUrl))
                jyCenter = GlobalSetting.UrlBean(applyHostOverride(jyCenterUrl))
                quoteInfoCenter = GlobalSetting.UrlBean(applyHostOverride(quoteInfoCenterUrl))
                wjCenter = GlobalSetting.UrlBean(applyHostOverride(wjCenterUrl))
                webCenterInner = GlobalSetting.UrlBean(applyHostOverride(webCenterInnerUrl))
                webCenter = GlobalSetting.UrlBean(applyHostOverride(webCenterUrl))
            }
            setTcpConnectIps(ListUtils.asList(
                GlobalSetting.IpBean().apply {
                // Bare ip:port entries keep their port 36000 under an override and take only the
                // override host.
                setIp(applyHostOverride("203.0.113.16:36000"))
            },
                GlobalSetting.IpBean().apply {
                    setIp(applyHostOverride("203.0.113.105:36000"))
                }
            ))
        }
    }

    companion object {
        /**
         * System property naming the host that every server address is sent to instead, e.g.
         * "http://127.0.0.1:8080". A URL keeps its path and query; a bare "host:port" keeps its
         * port and takes only the host.
         */
        const val HOST_OVERRIDE_PROPERTY = "app.server.host"

        @JvmStatic
        fun applyHostOverride(address: String): String {
            // An unset or empty property leaves every address unchanged.
            val override = System.getProperty(HOST_OVERRIDE_PROPERTY)
            if (override.isNullOrEmpty()) return address
            val target = URI(if (override.contains("://")) override else "http://$override")
            if (!address.contains("://")) {
                return target.host + ":" + address.substringAfterLast(':')
            }
            val uri = URI(address)
            return URI(target.scheme, uri.userInfo, target.host, target.port, uri.path, uri.query, uri.fragment).toString()
        }
    }
}
