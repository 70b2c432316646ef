/*
 * Builds protobuf wire-format bytes by hand and parses them into AllianceConfigProto through
 * CodedInputReader. The Bytes helper writes varints, field tags, length-delimited messages and raw
 * bytes. The tests check which sub-message each field number fills, that a repeated field merges
 * into the existing object, that unknown fields of every wire type are skipped, that an end-group
 * tag stops parsing, that truncated input throws, and what clear and emptyArray return.
 */
package com.kwai.network.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

public class AllianceConfigProtoTest {

    private static final class Bytes {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Bytes varint(long value) {
            // Writes seven bits per byte, low bits first, with the high bit set on every byte but
            // the last; 300 becomes 0xAC 0x02.
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
            return this;
        }

        Bytes tag(int field, int wireType) {
            // A tag is the field number shifted left by three, OR'd with the wire type; field 2,
            // type 2 gives 18.
            return varint(((long) field << 3) | wireType);
        }

        /**
         * A length-delimited field is the tag, then the payload length as a varint, then the
         * payload.
         */
        Bytes message(int field, byte[] payload) {
            tag(field, 2).varint(payload.length);
            out.write(payload, 0, payload.length);
            return this;
        }

        Bytes raw(int... values) {
            for (int value : values) {
                out.write(value);
            }
            return this;
        }

        AllianceConfigProto parse() {
            return (AllianceConfigProto) new AllianceConfigProto().mergeFrom(new CodedInputReader(out.toByteArray()));
        }
    }

    private static byte[] someFields() {
        // Payload for sub-messages: field 1 as varint 300 and field 2 as a two-byte string.
        Bytes inner = new Bytes().tag(1, 0).varint(300).tag(2, 2).varint(2).raw('h', 'i');
        return inner.out.toByteArray();
    }

    @Test
    public void eachTagFillsItsOwnSubMessage() {
        Bytes bytes = new Bytes();
        // Fields go in from 19 down to 1, with empty payloads on even fields, so the mapping
        // depends neither on order nor on content.
        for (int field = 19; field >= 1; field--) {
            bytes.message(field, field % 2 == 0 ? new byte[0] : someFields());
        }
        AllianceConfigProto proto = bytes.parse();
        Object[] filled = {proto.deviceInfo, proto.appInfo, proto.adInfo, proto.slotInfo, proto.sdkInfo, proto.userInfo,
                proto.pageInfo, proto.controlInfo, proto.trackInfo, proto.networkInfo, proto.errorInfo, proto.geoInfo,
                proto.videoInfo, proto.rewardInfo, proto.timeInfo, proto.extraInfo, proto.styleInfo, proto.reportInfo,
                proto.limitInfo};
        String[] names = {"DeviceInfo", "AppInfo", "AdInfo", "SlotInfo", "SdkInfo", "UserInfo", "PageInfo", "ControlInfo",
                "TrackInfo", "NetworkInfo", "ErrorInfo", "GeoInfo", "VideoInfo", "RewardInfo", "TimeInfo", "ExtraInfo",
                "StyleInfo", "ReportInfo", "LimitInfo"};
        for (int i = 0; i < filled.length; i++) {
            // Entry i is the sub-message expected for field i + 1.
            assertEquals(names[i] + "Proto", filled[i].getClass().getSimpleName());
        }
    }

    @Test
    public void aTagMetTwiceMergesIntoTheSameObject() {
        AllianceConfigProto proto = new AllianceConfigProto();
        DeviceInfoProto device = new DeviceInfoProto();
        proto.deviceInfo = device;
        // Field 1 appears twice; both occurrences merge into the preset object instead of
        // replacing it.
        byte[] bytes = new Bytes().message(1, someFields()).message(1, someFields()).out.toByteArray();
        proto.mergeFrom(new CodedInputReader(bytes));
        assertSame(device, proto.deviceInfo);
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreSkipped() {
        Bytes bytes = new Bytes()
                .tag(40, 0).varint(1L << 40)
                .tag(41, 1).raw(1, 2, 3, 4, 5, 6, 7, 8)
                .message(42, someFields())
                .tag(43, 3).tag(1, 0).varint(5).tag(44, 3).tag(44, 4).tag(43, 4)
                .tag(45, 5).raw(1, 2, 3, 4)
                .message(2, new byte[0]);
        AllianceConfigProto proto = bytes.parse();
        assertNotNull(proto.appInfo);
    }

    @Test
    public void anEndGroupStopsParsingWithWhatWasRead() {
        // A stray end-group tag ends parsing: field 1 before it is read, field 2 after it is not.
        AllianceConfigProto proto = new Bytes().message(1, someFields()).tag(7, 4).message(2, new byte[0]).parse();
        assertNotNull(proto.deviceInfo);
        assertNull(proto.appInfo);
    }

    @Test
    public void inputCutShortFails() {
        // A varint whose last byte still has the continuation bit, a length of 10 with only 2
        // bytes following, and a fixed64 with 2 bytes all throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new Bytes().tag(40, 0).raw(0x80).parse());
        assertThrows(IllegalStateException.class, () -> new Bytes().tag(1, 2).varint(10).raw(1, 2).parse());
        assertThrows(IllegalStateException.class, () -> new Bytes().tag(41, 1).raw(1, 2).parse());
    }

    @Test
    public void clearAndEmptyArray() {
        AllianceConfigProto proto = new Bytes().message(3, new byte[0]).message(19, new byte[0]).parse();
        // clear returns the same instance with every sub-message set back to null.
        assertSame(proto, proto.clear());
        assertNull(proto.adInfo);
        assertNull(proto.limitInfo);
        assertEquals(0, AllianceConfigProto.emptyArray().length);
        // emptyArray returns one shared zero-length array.
        assertSame(AllianceConfigProto.emptyArray(), AllianceConfigProto.emptyArray());
    }
}
