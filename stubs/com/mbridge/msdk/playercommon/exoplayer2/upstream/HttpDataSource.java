// Stand-in for the Mintegral SDK's bundled player HTTP data source and its factory.
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    interface Factory {
        HttpDataSource createDataSource();
    }
}
