// Stand-in for the torvolia (TopOn) SDK internals: the banner view, which loads a new ad when its refresh time is up.
package com.torvolia.banner.o;

public class n {
    public int refreshes;

    public void timeUpRefreshView() {
        refreshes++;
    }
}
