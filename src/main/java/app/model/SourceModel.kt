/*
 * Pairs a payload with a source tag, and isRequest checks whether that tag equals "request".
 */
package app.model

data class SourceModel<T>(val data: T, val source: String) {
    fun isRequest() = "request" == source
}
