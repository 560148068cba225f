/*
 * Static facade that forwards every feature query to the strategy held by SingleManager. The last
 * three functions are only aliases of hasAllFeatures and hasFeature.
 */
package quote.config

import com.yx.basic.common.SingleManager
import app.feature.FeatureType

object FeatureChecks {
    fun hasAnyFeature(vararg features: FeatureType): Boolean {
        return SingleManager.getFeatureStrategy().hasAnyFeature(*features)
    }

    fun hasAllFeatures(vararg features: FeatureType): Boolean {
        return SingleManager.getFeatureStrategy().hasAllFeatures(*features)
    }

    fun hasFeature(feature: FeatureType): Boolean {
        return SingleManager.getFeatureStrategy().supportsFeature(feature)
    }

    fun hasFeatures(vararg features: FeatureType): Boolean = hasAllFeatures(*features)

    fun isEnabled(feature: FeatureType): Boolean = hasFeature(feature)

    fun isFunctionPowerEnabled(feature: FeatureType): Boolean = hasFeature(feature)
}
