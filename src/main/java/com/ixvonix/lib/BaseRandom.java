package com.ixvonix.lib;

/** kotlin.random.Random under the name the app's code uses. */
public abstract class BaseRandom extends kotlin.random.Random {
}
