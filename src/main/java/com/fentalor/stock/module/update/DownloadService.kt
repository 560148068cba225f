package com.fentalor.stock.module.update

import androidx.annotation.Keep
import app.util.zlt_2
import tjc.der_2
import tjc.guh_2
import tjc.xdv_2
import xcz.clx_2

@Keep
interface DownloadService {
    @guh_2
    @xdv_2 fun downloadFile(@der_2 fileUrl: String): clx_2<zlt_2>
}
