/*
 * Holds a required range and optional roc and targetRoc strings with value semantics: equals and
 * hashCode both use all three fields, so equal strings mean equal instances.
 */
package app.model

class EtfIncome(val range: String, val roc: String?, val targetRoc: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EtfIncome) return false
        if (range != other.range) return false
        if (roc != other.roc) return false
        if (targetRoc != other.targetRoc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = range.hashCode()
        // A null field contributes 0 to the hash.
        result = 31 * result + (roc?.hashCode() ?: 0)
        result = 31 * result + (targetRoc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EtfIncome(range=$range, roc=$roc, targetRoc=$targetRoc)"
    }
}
