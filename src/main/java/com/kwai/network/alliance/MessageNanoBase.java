package com.kwai.network.alliance;

/**
 * Base of the alliance's protobuf messages. A message whose fields the SDK does not read keeps
 * this mergeFrom, which skips every field it meets.
 */
public abstract class MessageNanoBase {

    /**
     * Reads fields until the end of the input (or of the enclosing message), or until an
     * end-group tag, and returns this.
     */
    public MessageNanoBase mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
