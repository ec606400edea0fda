/*
 * Declares an empty final class with no members, so it holds no state and runs no code.
 */
package com.beldelin.iqixin.Activity;

public final class UnusedHolder {
}
