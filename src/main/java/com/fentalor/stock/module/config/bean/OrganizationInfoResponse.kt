package com.fentalor.stock.module.config.bean

import androidx.annotation.Keep
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

/**
 * 机构信息
 */
@Keep
data class OrganizationInfoResponse(
    /**此字段标识客服邮箱*/
    val csEmail: String,
    /**此字段标识客服联系-电话*/
    val csTel: String,
    /**客服联系电话数组*/
    val csTelArr: List<String>?,
    /**此字段标识app名称*/
    val desc: String,
    /**此字段标识机构全拼*/
    val fullName: String,
    /**此字段标识-简介*/
    val introduction: String,
    /**此字段标识-官网地址*/
    val officialSite: String,
    /**此字段标识机构简称*/
    val shortName: String,
    /**此字段标识机构中央编号*/
    val centerNo: String,
    /**英文简称*/
    val enShortName: String,
    /**英文全称*/
    val enFullName: String,
    /**客服网址*/
    val onlineServiceUrl: String?,
    /**IM聊天链接*/
    val imUserKey: String?,
    /**版权信息*/
    val copyright: String?
){
    companion object Defaults {
        fun createDefault(): OrganizationInfoResponse {
            val fundServiceEmail = ResUtils.getString(R.string.fund_service_email)
            val dialogNumber = ResUtils.getString(R.string.fund_service_dialog_number)
            val aboutApp = ResUtils.getString(R.string.about_app)
            val fullName = ResUtils.getString(R.string.full_name)
            val aboutIntro0 = ResUtils.getString(R.string.about_intro_0)
            val officialWebsite = ResUtils.getString(R.string.official_website)
            val shortName = ResUtils.getString(R.string.short_name)
            val centerCode =  ResUtils.getString(R.string.center_code)
            val enShortName =  ResUtils.getString(R.string.en_short_name)
            val enFullName =  ResUtils.getString(R.string.en_full_name)
            // Named arguments let csTelArr come after fields that are declared later in the
            // constructor.
            return OrganizationInfoResponse(
                csEmail = fundServiceEmail,
                csTel = dialogNumber,
                desc = aboutApp,
                fullName = fullName,
                introduction = aboutIntro0,
                officialSite = officialWebsite,
                shortName = shortName,
                centerNo = centerCode,
                enShortName = enShortName,
                enFullName = enFullName,
                onlineServiceUrl = null,
                csTelArr = null,
                imUserKey = null,
                copyright = ""
            )
        }
    }
}
