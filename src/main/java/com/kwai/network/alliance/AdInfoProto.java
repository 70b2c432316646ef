package com.kwai.network.alliance;

/**
 * A sub-message of AllianceConfigProto; the SDK reads none of its fields, so they are skipped.
 */
public final class AdInfoProto extends MessageNanoBase {
}
