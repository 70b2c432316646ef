// Stand-in for the torvolia (TopOn) SDK internals: told the result of the first init.
package com.torvolia.basead.m.o;

public interface n {
    void o(boolean success);
}
