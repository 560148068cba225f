/*
 * Passes calls through to an IPOLoader that it owns, returning the loader's IPO and ECM config
 * request Observables unchanged for callers to subscribe to.
 */
package app.ipo

import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.request.ECMConfigListRequest
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

class IpoDataSource {
    private val loader = IPOLoader()

    fun getIpoConfigList(): Observable<BaseResponse<IPOConfigListResponse>>{
        // Returns the loader's Observable as-is, with no caching or mapping here.
        return loader.getIPOConfigList()
    }

    fun getEcmConfigList(i: Int): Observable<BaseResponse<ECMConfigListResponse>>{
        // Puts i straight into the request; this method does not check or change it.
        return loader.getECMConfigList(ECMConfigListRequest(i))
    }

}
