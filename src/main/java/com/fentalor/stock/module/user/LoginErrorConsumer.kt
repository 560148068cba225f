/*
 * Takes login request errors and drops them; nothing is shown or rethrown.
 */
package com.fentalor.stock.module.user

import io.reactivex.rxjava3.functions.Consumer

internal object LoginErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
