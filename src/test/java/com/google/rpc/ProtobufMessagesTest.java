/*
 * Round-trips three generated message types through toByteArray and their static byte-array
 * parsers, then checks that what is read back equals what the builders set. The first test adds
 * the same d_2 entry twice to a u, so the repeated field must keep the duplicate and the parsed
 * message must count two. The second covers a map field, including a key that was never put, and a
 * nested message holding a float. The third cuts the last byte off a serialised q and expects
 * InvalidProtocolBufferException rather than a partly filled message.
 */
package com.google.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.api.t1;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.d_2;
import com.google.protobuf.q0;
import com.google.type.a_2;

import java.util.Arrays;

import org.junit.Test;

/** The in-tree protobuf messages round-trip through their serialisation and parsers. */
public class ProtobufMessagesTest {

    @Test
    public void statusWithRepeatedDetailsRoundTrips() throws Exception {
        d_2 detail = d_2.newBuilder().setTypeUrl("type.example/Retry").setValue(ByteString.copyFromUtf8("v")).build();
        u status = u.a(u.T7()).K0(5).i("not found").a(detail).a(detail).build();

        u parsed = u.a(status.toByteArray());

        assertEquals(5, parsed.Y());
        assertEquals("not found", parsed.E());
        assertEquals(2, parsed.n2());
        assertEquals("type.example/Retry", parsed.F(1).getTypeUrl());
        assertEquals("v", parsed.F(1).getValue().toStringUtf8());
        // Re-serialising the parsed message must give as many bytes as status.R3() reports, which
        // also covers fields the getters above do not read.
        assertEquals(status.R3(), parsed.toByteArray().length);
    }

    @Test
    public void mapAndNestedMessageFieldsRoundTrip() throws Exception {
        t1 labels = t1.T7().j("quota").b("region", "eu").b("tier", "free").build();
        t1 parsedLabels = t1.a(labels.toByteArray());
        assertEquals("quota", parsedLabels.c());
        assertEquals(2, parsedLabels.u());
        assertEquals("eu", parsedLabels.b("region"));
        assertFalse(parsedLabels.a("missing"));

        a_2 color = a_2.T7().c(0.5f).b(0.25f).a(1f).b(q0.newBuilder().setValue(0.75f).build()).build();
        a_2 parsedColor = a_2.a(color.toByteArray());
        assertEquals(0.5f, parsedColor.aa(), 0f);
        assertEquals(0.25f, parsedColor.G7(), 0f);
        assertEquals(1f, parsedColor.L5(), 0f);
        assertEquals(0.75f, parsedColor.w5().getValue(), 0f);
    }

    @Test
    public void truncatedInputIsRejected() {
        byte[] bytes = q.T7().l("a").k("b").build().toByteArray();
        try {
            // Dropping the last byte cuts the last encoded field short, so the parser has too few
            // bytes for it and must throw.
            q.a(Arrays.copyOf(bytes, bytes.length - 1));
            fail("a truncated message must not parse");
        } catch (InvalidProtocolBufferException expected) {
            // expected
        }
    }
}
