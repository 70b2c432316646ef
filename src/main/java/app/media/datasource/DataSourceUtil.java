/*
 * Static helper that asks the given HTTP factory for a new DataSource from the bundled ExoPlayer
 * upstream classes.
 */
package app.media.datasource;

import com.mbridge.msdk.playercommon.exoplayer2.upstream.DataSource;
import com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource;

public final class DataSourceUtil {
    public static DataSource createDataSource(HttpDataSource.Factory factory){
        return factory.createDataSource();
    }
}
