// Stand-in for the torvolia (TopOn) SDK internals: the open-measurement switch.
package com.torvolia.basead.mm;

public class om {
    public static final om INSTANCE = new om();

    public boolean enabled = true;

    public static om o() {
        return INSTANCE;
    }

    public boolean m() {
        return enabled;
    }
}
