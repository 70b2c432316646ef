// Parses an alliance config from protobuf bytes and prints which sub-messages it filled. Run: see README.md.
import com.kwai.network.alliance.AllianceConfigProto;
import com.kwai.network.alliance.CodedInputReader;

import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Prints each public field whose name ends in "Info" as "filled" or "-", depending on whether the
 * merge left it null.
 */
public class AllianceConfigRun {

    @Test
    public void run() throws Exception {
        // field 1 (device info) with a varint inside, field 3 (ad info) empty, an unknown field 40,
        // field 19 (limit info)
        byte[] bytes = {10, 3, 8, (byte) 0xAC, 2, 26, 0, (byte) 0xC0, 2, 7, (byte) 0x9A, 1, 0};
        AllianceConfigProto proto = new AllianceConfigProto();
        proto.mergeFrom(new CodedInputReader(bytes));
        // getFields lists only public fields, inherited ones included, so sub-messages held in
        // non-public fields are never printed, and Java does not fix the order the fields come
        // back in.
        for (Field field : AllianceConfigProto.class.getFields()) {
            if (field.getName().endsWith("Info")) {
                System.out.println(field.getName() + ": " + (field.get(proto) == null ? "-" : "filled"));
            }
        }
    }
}
