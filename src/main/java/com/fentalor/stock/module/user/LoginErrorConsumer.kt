package com.fentalor.stock.module.user

import rxfunction.Consumer2

/**
 * Error callback for the login request; it ignores every throwable.
 */
internal object LoginErrorConsumer : Consumer2<Throwable> {
    override fun accept(t: Throwable) {}
}
