package app.model

abstract class WarningBase(text: String?) {

    private var text: String? = text
    private var hidden: Boolean? = false
    /**
     * Must stay above expanded, because property initializers run in declaration order.
     */
    var enabled: Boolean? = true
    private var visibility: String? = ""

    // starts out with the value of enabled
    var expanded: Boolean? = enabled

}
