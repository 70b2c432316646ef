// Stand-in for the torvolia (TopOn) SDK internals: a placement's settings: auto refresh (1 on), refresh mode (2 takes the unit group's interval),
// refresh interval (ms).
package com.torvolia.core.o0;

public class n0 {
    public int autoRefresh;
    public int refreshMode;
    public long refreshInterval;

    public int o00n() {
        return autoRefresh;
    }

    public int mn() {
        return refreshMode;
    }

    public long o0o0() {
        return refreshInterval;
    }
}
