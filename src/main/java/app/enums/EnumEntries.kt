/*
 * Read-only list type whose elements are all constants of one enum type.
 */
package app.enums

interface EnumEntries<E : Enum<E>> : List<E>
