// Stand-in for the torvolia (TopOn) SDK internals: told the time the app went to the background.
package com.torvolia.basead.m.o;

public interface m {
    void o(long backgroundTime);
}
