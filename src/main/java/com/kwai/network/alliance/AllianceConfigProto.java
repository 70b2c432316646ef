/*
 * Holds a message of nineteen optional nested sub-messages and fills it from a protobuf-style
 * input stream. Construction calls clear, so every field starts null. mergeFrom reads tags until
 * the stream ends, creating each sub-message only when its tag first appears and letting
 * input.readMessage parse it. Unknown tags are skipped. emptyArray gives callers one shared
 * zero-length array, created lazily under ProtoInternal.LAZY_INIT_LOCK.
 */
package com.kwai.network.alliance;

public final class AllianceConfigProto extends MessageNanoBase {
    /**
     * Volatile so that the double-checked locking in emptyArray hands other threads a fully built
     * array; it stays null until emptyArray is first called.
     */
    public static volatile AllianceConfigProto[] cachedEmptyArray;
    public DeviceInfoProto deviceInfo;
    public ErrorInfoProto errorInfo;
    public ExtraInfoProto extraInfo;
    public StyleInfoProto styleInfo;
    public RewardInfoProto rewardInfo;
    public SlotInfoProto slotInfo;
    public UserInfoProto userInfo;
    public AdInfoProto adInfo;
    public AppInfoProto appInfo;
    public SdkInfoProto sdkInfo;
    public NetworkInfoProto networkInfo;
    public TrackInfoProto trackInfo;
    public TimeInfoProto timeInfo;
    public GeoInfoProto geoInfo;
    public VideoInfoProto videoInfo;
    public ControlInfoProto controlInfo;
    public PageInfoProto pageInfo;
    public ReportInfoProto reportInfo;
    public LimitInfoProto limitInfo;

    public static AllianceConfigProto[] emptyArray() {
        // The unlocked check keeps later calls free of locking, and the second check inside the
        // lock stops two racing threads from each creating an array.
        if (cachedEmptyArray == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new AllianceConfigProto[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    public AllianceConfigProto() {
        clear();
    }

    /**
     * Resets all nineteen fields to null, dropping any parsed sub-messages, and returns this so
     * the call can be chained.
     */
    public AllianceConfigProto clear() {
        adInfo = null;
        appInfo = null;
        deviceInfo = null;
        slotInfo = null;
        sdkInfo = null;
        userInfo = null;
        pageInfo = null;
        controlInfo = null;
        trackInfo = null;
        networkInfo = null;
        errorInfo = null;
        geoInfo = null;
        videoInfo = null;
        rewardInfo = null;
        timeInfo = null;
        extraInfo = null;
        styleInfo = null;
        reportInfo = null;
        limitInfo = null;

        return this;
    }

    /**
     * Each tag is the field number times eight plus wire type 2, a length-delimited nested
     * message: field 1 gives 10 and field 19 gives 19*8+2 = 154. Field numbers follow the case
     * order, not declaration order, so deviceInfo is 1, appInfo is 2 and adInfo is 3.
     */
    @Override
    public MessageNanoBase mergeFrom(CodedInputReader input) {
        while (true) {
            // readTag yields 0 once the input is exhausted, and the first case turns that into a
            // normal return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing instance means a second occurrence of tag 10 merges into
                    // the deviceInfo parsed earlier instead of replacing it; every case below
                    // follows the same pattern.
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfoProto();
                    }
                    input.readMessage(deviceInfo);
                    break;
                case 18:
                    if (appInfo == null) {
                        appInfo = new AppInfoProto();
                    }
                    input.readMessage(appInfo);
                    break;
                case 26:
                    if (adInfo == null) {
                        adInfo = new AdInfoProto();
                    }
                    input.readMessage(adInfo);
                    break;
                case 34:
                    if (slotInfo == null) {
                        slotInfo = new SlotInfoProto();
                    }
                    input.readMessage(slotInfo);
                    break;
                case 42:
                    if (sdkInfo == null) {
                        sdkInfo = new SdkInfoProto();
                    }
                    input.readMessage(sdkInfo);
                    break;
                case 50:
                    if (userInfo == null) {
                        userInfo = new UserInfoProto();
                    }
                    input.readMessage(userInfo);
                    break;
                case 58:
                    if (pageInfo == null) {
                        pageInfo = new PageInfoProto();
                    }
                    input.readMessage(pageInfo);
                    break;
                case 66:
                    if (controlInfo == null) {
                        controlInfo = new ControlInfoProto();
                    }
                    input.readMessage(controlInfo);
                    break;
                case 74:
                    if (trackInfo == null) {
                        trackInfo = new TrackInfoProto();
                    }
                    input.readMessage(trackInfo);
                    break;
                case 82:
                    if (networkInfo == null) {
                        networkInfo = new NetworkInfoProto();
                    }
                    input.readMessage(networkInfo);
                    break;
                case 90:
                    if (errorInfo == null) {
                        errorInfo = new ErrorInfoProto();
                    }
                    input.readMessage(errorInfo);
                    break;
                case 98:
                    if (geoInfo == null) {
                        geoInfo = new GeoInfoProto();
                    }
                    input.readMessage(geoInfo);
                    break;
                case 106:
                    if (videoInfo == null) {
                        videoInfo = new VideoInfoProto();
                    }
                    input.readMessage(videoInfo);
                    break;
                case 114:
                    if (rewardInfo == null) {
                        rewardInfo = new RewardInfoProto();
                    }
                    input.readMessage(rewardInfo);
                    break;
                case 122:
                    if (timeInfo == null) {
                        timeInfo = new TimeInfoProto();
                    }
                    input.readMessage(timeInfo);
                    break;
                // Fields 16 to 19 have tags of 128 or more, such as 130 = 16*8+2, which take two
                // bytes as a varint; readTag still returns them as plain ints.
                case 130:
                    if (extraInfo == null) {
                        extraInfo = new ExtraInfoProto();
                    }
                    input.readMessage(extraInfo);
                    break;
                case 138:
                    if (styleInfo == null) {
                        styleInfo = new StyleInfoProto();
                    }
                    input.readMessage(styleInfo);
                    break;
                case 146:
                    if (reportInfo == null) {
                        reportInfo = new ReportInfoProto();
                    }
                    input.readMessage(reportInfo);
                    break;
                case 154:
                    if (limitInfo == null) {
                        limitInfo = new LimitInfoProto();
                    }
                    input.readMessage(limitInfo);
                    break;
                // Unknown tags, and known field numbers sent with another wire type (field 1 as a
                // varint is tag 8), are skipped; a false from skipField stops reading and returns
                // what was parsed so far.
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
