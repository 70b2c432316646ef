package com.kc.openset.advertisers.max.kw.feature.base.interf;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where the Kwai mediation classes send their log lines: the MAX adapter.
 */
@Keep
public interface ILogListener {

    void logInfo(@NonNull String message);

    void logError(@NonNull String message, @Nullable Throwable err);
}
