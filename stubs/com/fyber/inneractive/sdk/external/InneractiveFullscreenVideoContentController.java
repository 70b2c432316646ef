// Stand-in for the Fyber (DT) Marketplace SDK: the video content of a full-screen unit.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
