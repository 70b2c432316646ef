package com.kwai.network.alliance;

/**
 * Reads protobuf wire format from bytes. Input that ends inside a value fails with an
 * IllegalStateException.
 */
public final class CodedInputReader {
    private final byte[] buffer;
    private int position;
    private int limit;

    public CodedInputReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** The next field's tag, or 0 at the end of the input or of the message being read. */
    public int readTag() {
        if (position == limit) {
            return 0;
        }
        return (int) readVarint();
    }

    /** Reads a length-delimited sub-message into message. */
    public void readMessage(MessageNanoBase message) {
        int length = readLength();
        int outerLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        position = limit;
        limit = outerLimit;
    }

    /**
     * Skips the field whose tag was just read; false for an end-group tag, which ends the message
     * being read.
     */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3:
                // A group: skip its fields up to the matching end-group tag.
                int field = tag >>> 3;
                while (true) {
                    int inner = readTag();
                    if (inner == 0) {
                        throw new IllegalStateException("group " + field + " is not ended");
                    }
                    if (!skipField(inner)) {
                        if (inner >>> 3 != field) {
                            throw new IllegalStateException("group " + field + " ended by " + (inner >>> 3));
                        }
                        return true;
                    }
                }
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IllegalStateException("invalid wire type " + (tag & 7));
        }
    }

    private long readVarint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw new IllegalStateException("input ends inside a varint");
            }
            byte b = buffer[position++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("malformed varint");
    }

    private int readLength() {
        long length = readVarint();
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("length " + length + " past the end of the input");
        }
        return (int) length;
    }

    private void skip(int count) {
        if (count > limit - position) {
            throw new IllegalStateException("input ends inside a field");
        }
        position += count;
    }
}
