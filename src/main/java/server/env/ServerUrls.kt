package server.env

import com.yx.basic.model.setting.api.entity.GlobalSetting
import util.ListUtils

/**
 * Each environment supplies six base URLs, and createGlobalSetting wraps each one in a UrlBean.
 */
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
                jyCenterInner = GlobalSetting.UrlBean(jyCenterInnerUrl)
                jyCenter = GlobalSetting.UrlBean(jyCenterUrl)
                quoteInfoCenter = GlobalSetting.UrlBean(quoteInfoCenterUrl)
                wjCenter = GlobalSetting.UrlBean(wjCenterUrl)
                webCenterInner = GlobalSetting.UrlBean(webCenterInnerUrl)
                webCenter = GlobalSetting.UrlBean(webCenterUrl)
            }
            // The TCP endpoints are fixed here as host:port strings, so every environment gets the
            // same two.
            setTcpConnectIps(ListUtils.asList(
                GlobalSetting.IpBean().apply {
                setIp("203.0.113.16:36000")
            },
                GlobalSetting.IpBean().apply {
                    setIp("203.0.113.105:36000")
                }
            ))
        }
    }
}
