/*
 * Top-level type keys, readable anywhere but settable only in this file.
 */
@file:JvmName("WarrantTypes")

package com.fentalor.stock.module.quote.market

var warrantType = "warrant"
    private set
var cbbcType = "cbbc"
    private set
