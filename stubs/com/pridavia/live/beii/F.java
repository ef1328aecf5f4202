package com.pridavia.live.beii;

/**
 * Stand-in for the Youtou ad SDK's channel config.
 */
public class F {
    public String mChannelID;
}
