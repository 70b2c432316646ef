package com.kwai.network.alliance;

/**
 * Shared state of the protobuf messages.
 */
public final class ProtoInternal {
    /** Guards the lazy creation of each message's shared empty array. */
    public static final Object LAZY_INIT_LOCK = new Object();
}
