/*
 * A mutable Builder collects the fields, and the constructor copies them once into final fields.
 * The type defaults to URL, so a source given only a manifest still reports URL unless its type is
 * also set.
 */
package com.kwai.network.alliance;

/**
 * What a player plays: a video URL, or a manifest that describes the video.
 */
public final class VideoDataSource {

    public enum SourceType {
        URL,
        MANIFEST
    }

    public final String url;
    public final String manifest;
    public final SourceType type;

    public VideoDataSource(Builder builder) {
        this.url = builder.url;
        this.manifest = builder.manifest;
        this.type = builder.type;
    }

    public static final class Builder {
        public String url;
        public String manifest;
        public SourceType type = SourceType.URL;
    }
}
