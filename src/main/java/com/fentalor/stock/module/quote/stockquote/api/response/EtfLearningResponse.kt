package com.fentalor.stock.module.quote.stockquote.api.response

import androidx.annotation.Keep

/**
 * ETF学习内容
 *
 */
@Keep
data class EtfLearningResponse(
        val status: Int,
        val etf_name: String?,       // ETF名称
        val etf_code: String?,       // ETF代码
        val vedio_url: String?,     // ETF视频url
        val vedio_picture: String?, //ETF视频封面图片url
        
        val main_title: String?,         //主标题
        val other_title_list: List<EtfOtherTitle>?//其他标题列表
)
