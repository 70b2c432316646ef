// Stand-in for androidx.media3 (not served by Maven Central): an empty type, only so PlayerKeep compiles.
package androidx.media3.common;

public class TrackSelectionArray {
}
