// Stand-in for the Fyber (DT) Marketplace SDK: the full-screen unit controller's base, which takes content controllers.
package com.fyber.inneractive.sdk.flow;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;
import java.util.List;

public abstract class Q extends InneractiveUnitController {
    public final List<InneractiveFullscreenVideoContentController> contentControllers = new ArrayList<>();

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentControllers.add(controller);
    }
}
