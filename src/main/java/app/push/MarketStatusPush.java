/*
 * Wraps a single market status value in a protobuf message with one field, tag 1, and converts it
 * to and from the wire format through the nested adapter. decode fills a Builder and keeps any tag
 * other than 1 as unknown bytes, then build() hands the status and those bytes to the constructor;
 * encode writes the status and then the same bytes back. Equality and hashing cover both the
 * status and the unknown bytes.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import common.MarketStatus;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MarketStatusPush extends Message<MarketStatusPush, MarketStatusPush.Builder> {
    public static final ProtoAdapter<MarketStatusPush> ADAPTER = new MarketStatusPushAdapter();
    public final MarketStatus status;

    public MarketStatusPush(MarketStatus status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.status = status;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof MarketStatusPush) {
            MarketStatusPush push = (MarketStatusPush)other;
            return this.unknownFields().equals(push.unknownFields()) && Internal.equals(this.status, push.status);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Unknown-field hash times 37 plus the status hash, with a null status adding 0; e.g.
            // unknown hash 5 and status hash 2 give 5*37 + 2 = 187. A result of 0 is not kept,
            // because 0 marks an empty cache.
            int base = this.unknownFields().hashCode() * 37;
            MarketStatus status = this.status;
            if(status != null) {
                result = status.hashCode();
            } else {
                result = 0;
            }

            result += base;
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.status != null) {
            builder.append(", status=");
            builder.append(this.status);
        }

        // the leading ", " is replaced by the message name
        StringBuilder result = builder.replace(0, 2, "MSPush{");
        // A null status leaves the text empty, so the prefix is only inserted and the result is
        // "MSPush{}".
        result.append('}');
        return result.toString();
    }

    private static final class MarketStatusPushAdapter extends ProtoAdapter<MarketStatusPush> {
        public MarketStatusPushAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketStatusPush.class);
        }

        @Override
        public int encodedSize(MarketStatusPush value) {
            // A null status adds no bytes, so a message holding only unknown bytes sizes to
            // exactly their length.
            return MarketStatus.ADAPTER.encodedSizeWithTag(1, value.status) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketStatusPush value) throws IOException {
            MarketStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketStatusPush decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // Only tag 1 is recognised; a repeated tag 1 overwrites the status, so the last
                // one wins, and every other tag is kept as unknown bytes.
                if(tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    builder.setStatus(MarketStatus.ADAPTER.decode(reader));
                }
            }
        }

      @Override
      public MarketStatusPush redact(MarketStatusPush value) {
        // Drops only the unknown bytes; the status is kept as it is.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<MarketStatusPush, Builder> {
        public MarketStatus status;

        public MarketStatusPush build() {
            return new MarketStatusPush(this.status, this.buildUnknownFields());
        }

        public Builder setStatus(MarketStatus status) {
            this.status = status;
            return this;
        }
    }
}
