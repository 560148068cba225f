/*
 * Defines a Wire message with no declared fields, so every field read from the wire is kept only
 * as unknown-field bytes. Decoding skips each tag into the reader's unknown-field buffer and
 * builds a message from it, and encoding writes those bytes back unchanged. Equality, hashing and
 * toString rest on those bytes alone.
 */
package market.info;

import java.io.IOException;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * 指数信息
 */
public final class IndexInfo extends Message<IndexInfo, IndexInfo.IndexInfoBuilder> {
    public static final ProtoAdapter<IndexInfo> ADAPTER = new IndexInfoAdapter();

    public IndexInfo() {
        this(ByteString.EMPTY);
    }

    public IndexInfo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    private static final class IndexInfoAdapter extends ProtoAdapter<IndexInfo> {
        public IndexInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, IndexInfo.class);
        }

        @Override
        public int encodedSize(IndexInfo value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, IndexInfo value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public IndexInfo decode(ProtoReader reader) throws IOException {
            IndexInfo.IndexInfoBuilder builder = new IndexInfo.IndexInfoBuilder();
            long token = reader.beginMessage();
            // With no known tags, every tag read until nextTag returns -1 is consumed as unknown
            // and retained.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public IndexInfo redact(IndexInfo value) {
        IndexInfoBuilder builder = value.newBuilder();
        // Clearing the unknown fields leaves nothing behind, so a redacted IndexInfo's encodedSize
        // is the size of an emptied unknown-field buffer.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override
    public IndexInfoBuilder newBuilder() {
      IndexInfoBuilder builder = new IndexInfoBuilder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IndexInfo)) return false;
        IndexInfo o = (IndexInfo) other;
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // Unlike the other messages here, this is not cached; it is recomputed from the
        // unknown-field bytes on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is appended, so replace on the empty builder just inserts the class name. The
        // result is "IndexInfo{}" whatever unknown fields the message holds.
        return builder.replace(0, 2, "IndexInfo{").append('}').toString();
    }

    public static final class IndexInfoBuilder extends Message.Builder<IndexInfo, IndexInfo.IndexInfoBuilder> {
        public IndexInfoBuilder() {
        }

        @Override
        public IndexInfo build() {
            return new IndexInfo(super.buildUnknownFields());
        }
    }
}
