/*
 * Wraps an enum's constants array in the ordinal-indexed EnumEntriesList list implementation.
 */
package app.enums

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
