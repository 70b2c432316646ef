// Stand-in for the torvolia (TopOn) mediation SDK: a network's native adapter.
package com.torvolia.nativead.unitgroup.api;

import com.torvolia.core.common.n.ooo;

public abstract class CustomNativeAdapter extends ooo {
}
