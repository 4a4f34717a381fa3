package com.ixvonix.lib;

/** kotlinx.coroutines' Waiter (a suspended sender or receiver of a channel) under the name the code uses. */
public interface WaiterEvent extends kotlinx.coroutines.Waiter {
}
