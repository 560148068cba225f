package qnw

/**
 * The side a chain page reads, chosen once when the page is built.
 */
class SelectedSideSource(source: OptionDataSource) : OptionDataSource by source
