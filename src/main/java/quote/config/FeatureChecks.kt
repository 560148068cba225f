package quote.config

import com.yx.basic.common.SingleManager
import app.feature.FeatureType

/**
 * Both delegate to the shared feature strategy from SingleManager.
 */
fun hasAnyFeature(vararg features: FeatureType): Boolean {
    return SingleManager.getFeatureStrategy().hasAnyFeature(*features)
}

fun hasAllFeatures(vararg features: FeatureType): Boolean {
    return SingleManager.getFeatureStrategy().hasAllFeatures(*features)
}
