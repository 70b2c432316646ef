// Stand-in for the torvolia (TopOn) SDK internals: the info of an ad that feedback is given on.
package com.torvolia.core.common.on;

public class ooo {
}
