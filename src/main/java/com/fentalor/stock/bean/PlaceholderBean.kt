/*
 * A class with no data and only an empty constructor; its instances carry no state.
 */
package com.fentalor.stock.bean

class PlaceholderBean()
