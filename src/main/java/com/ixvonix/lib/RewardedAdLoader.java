package com.ixvonix.lib;

/** A loader of rewarded ads. */
public class RewardedAdLoader extends AdLoader {
    public RewardedAdLoader(String placement) {
        super(placement);
    }
}
