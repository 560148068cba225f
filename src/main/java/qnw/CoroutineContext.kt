package qnw

/**
 * The side a chain page reads, chosen once when the page is built.
 */
class CoroutineContext(source: OptionDataSource) : OptionDataSource by source
