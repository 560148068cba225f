/*
 * Extension helpers that copy security type fields between stock models and SecuType, hash a
 * string to MD5 hex and walk a map through a callback.
 */
@file:JvmName("StockUtils")

package app.util2

import callback.Callback
import com.yx.basic.model.optstock.api.OptGetResponse
import com.yx.quote.domainmodel.model.Stock
import model.secutype.Pair2
import model.secutype.SecuType
import java.security.MessageDigest

/**
 * A null stock or null type fields give 0, so a null stock yields SecuType(0, 0, 0).
 */
fun Stock?.extractTypes(): SecuType {
    return SecuType(this?.type1 ?: 0, this?.type2 ?: 0, this?.type3 ?: 0)
}

fun Stock.applyTypes(types: SecuType?) {
    if (types != null) {
        type1 = types.type1
        type2 = types.type2
        type3 = types.type3
    }
}

fun OptGetResponse.GroupBean.StockBean?.toTypes(): SecuType {
    return SecuType(this?.type1 ?: 0, this?.type2 ?: 0, this?.type3 ?: 0)
}

/**
 * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 32 characters.
 */
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    return md.digest(toByteArray()).joinToString("") {
        String.format("%02x", it)
    }
}

fun <K, V> forEachEntry(map: Map<K, V>, callback: Callback<Pair2<K, V>>?) {
    for ((key, value) in map.entries) {
        callback?.onResult(Pair2(key, value))
    }
}
