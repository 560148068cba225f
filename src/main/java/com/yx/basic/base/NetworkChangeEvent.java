/*
 * Empty final class with no members, usable as a payload-free event type.
 */
package com.yx.basic.base;

public final class NetworkChangeEvent {
}
