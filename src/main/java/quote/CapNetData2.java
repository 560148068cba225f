/*
 * Holds one immutable record of four optional Long values (time, in, out and netin) and converts
 * it to and from protobuf bytes through the Wire library. The Builder collects values, and build
 * passes them, with any buffered unknown bytes, to the constructor. newBuilder copies a message
 * back into a fresh Builder for editing. The nested adapter writes tags 1 to 4 followed by the
 * unknown bytes, sizes them the same way, and on decode fills a Builder one tag at a time. equals,
 * hashCode and toString all treat a null field as absent.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CapNetData2 extends Message<CapNetData2, CapNetData2.Builder> {
    /**
     * Used by encode, decode and redact, and also handed to the superclass constructor, so every
     * instance carries its own adapter.
     */
    public static final ProtoAdapter<CapNetData2> ADAPTER = new CapNetDataAdapter();

    /**
     * This default is not applied by the constructor or by build. A field that is never set stays
     * null, and encode then writes nothing for its tag.
     */
    public static final Long DEFAULT_TIME = 0L;

    public static final Long DEFAULT_IN = 0L;

    public static final Long DEFAULT_OUT = 0L;

    public static final Long DEFAULT_NETIN = 0L;

    ///[ 1] 1L: 时间
    public final Long time;

    ///[ 2] 2L: 入网
    public final Long in;

    ///[ 3] 3L: 出网
    public final Long out;

    public final Long netin;

    /**
     * Stores the values as given, nulls included. unknownFields holds the bytes of tags this class
     * does not read, and encode writes them back unchanged.
     */
    public CapNetData2(Long time, Long in, Long out, Long netin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.time = time;
        this.in = in;
        this.out = out;
        this.netin = netin;
    }

    @Override
    public Builder newBuilder() {
      // Copies all four values and the unknown bytes, so calling build on the result without
      // changes gives a message equal to this one.
      Builder builder = new Builder();
      builder.time = time;
      builder.in = in;
      builder.out = out;
      builder.netin = netin;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CapNetData2)) return false;
        CapNetData2 o = (CapNetData2) other;
        // Unknown bytes take part in the comparison, so two records with the same four values but
        // different unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(time, o.time)
                && Internal.equals(in, o.in)
                && Internal.equals(out, o.out)
                && Internal.equals(netin, o.netin);
    }

    @Override
    public int hashCode() {
        // Cached in hashCode, with 0 meaning not computed. A hash that comes out as 0 is recomputed on
        // each call.
        int result = hashCode;
        if (result == 0) {
            int hash = unknownFields().hashCode();
            hash = hash * 37 + (time != null?time.hashCode() : 0);
            hash = hash * 37 + (in != null?in.hashCode() : 0);
            hash = hash * 37 + (out != null?out.hashCode() : 0);
            hash = hash * 37 + (netin != null?netin.hashCode() : 0);
            result = hash;
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (time != null) builder.append(", time=").append(time);
        if (in != null) builder.append(", in=").append(in);
        if (out != null) builder.append(", out=").append(out);
        if (netin != null) builder.append(", netin=").append(netin);
        // Every part starts with ", ", so the first two characters are replaced by the prefix.
        // With time=5 and the rest null, this gives CapNetData{time=5}. With every field null the
        // builder is empty, replace clamps its end to length 0, and the result is CapNetData{}.
        return builder.replace(0, 2, "CapNetData{").append('}').toString();
    }

    private static final class CapNetDataAdapter extends ProtoAdapter<CapNetData2> {
        public CapNetDataAdapter() {
            // LENGTH_DELIMITED means that when this message is a field of another, it is written
            // as a length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, CapNetData2.class);
        }

        @Override
        public void encode(ProtoWriter writer, CapNetData2 value) throws IOException {
            // time uses the UINT64 adapter while in, out and netin use INT64. Each tag must be decoded
            // in decode with the adapter it was written with.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.time);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.in);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.out);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.netin);
            // Unknown bytes are written after the known tags, so a decode followed by a re-encode
            // keeps them but moves them to the end.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Worked example: time=300 with the other fields null costs 1 byte for the tag key 8 plus
         * 2 varint bytes, 3 in all. Each null field adds 0.
         */
        @Override
        public int encodedSize(CapNetData2 value) {
            // Must sum the same four fields, with the same adapters, as encode, plus the trailing
            // unknownFields() part.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.in)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.out)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.netin)
                    + value.unknownFields().size();
        }

        @Override
        public CapNetData2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields,
            // which returns the bytes that readUnknownField collected.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A tag seen twice keeps the last value. Any other tag goes to readUnknownField, and
                    // reading continues to the end marker -1.
                    case 1: builder.time(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.in(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.out(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.netin(ProtoAdapter.INT64.decode(reader)); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // A tag that never appears in the input leaves its field null in the result.
            return builder.build();
        }

      @Override
      public CapNetData2 redact(CapNetData2 value) {
        // Keeps all four values and drops only the unknown bytes, so the result still encodes tags
        // 1 to 4.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * A mutable holder whose public fields can be set directly or through the chaining setters. It
     * does no checking of the values.
     */
    public static final class Builder extends Message.Builder<CapNetData2, Builder> {
        public Long time;

        public Long in;

        public Long out;

        public Long netin;

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder in(Long in) {
            this.in = in;
            return this;
        }

        public Builder out(Long out) {
            this.out = out;
            return this;
        }

        public Builder netin(Long netin) {
            this.netin = netin;
            return this;
        }

        @Override
        public CapNetData2 build() {
            // Passes in the unknown bytes buffered by addUnknownFields, such as those gathered in
            // decode or copied by newBuilder.
            return new CapNetData2(time, in, out, netin, super.buildUnknownFields());
        }
    }
}
