package com.ixvonix.lib;

/** kotlin.NoWhenBranchMatchedException under the name the app's code uses. */
public class NoBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
