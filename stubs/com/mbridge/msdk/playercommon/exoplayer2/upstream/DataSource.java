// Stand-in for the Mintegral SDK's bundled player data source type (not served by any registry).
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

public interface DataSource {
}
