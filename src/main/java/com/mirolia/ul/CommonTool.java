package com.mirolia.ul;

public class CommonTool {
    /**
     * The config's JSON text, set by CommonBaseAdv before the channels' advInit runs.
     */
    public static String configInfo = null;
}
