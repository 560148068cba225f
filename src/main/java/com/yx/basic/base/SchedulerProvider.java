package com.yx.basic.base;

/**
 * Final class with no members, so it holds no state.
 */
public final class SchedulerProvider {
}
