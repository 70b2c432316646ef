// Stand-in for the torvolia (TopOn) SDK internals: a unit group's info, with its banner refresh interval (ms).
package com.torvolia.core.common.on;

public class o0mm {
    public long refreshInterval;

    public long oom0() {
        return refreshInterval;
    }
}
