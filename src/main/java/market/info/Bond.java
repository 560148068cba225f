/*
 * Holds the whole message as one raw ByteString. Equality, hashing, the builder, the size and the
 * encoding all work on those bytes alone, so two values are equal exactly when their bytes match.
 */
package market.info;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

/**
 * Protocol message whose fields this client does not read; decoding keeps every field it carries as unknown fields and encoding writes them back unchanged.
 */
public final class Bond extends Message<Bond, Bond.Builder> {
  public static final ProtoAdapter<Bond> ADAPTER = new ProtoAdapter_Bond();

  public Bond(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Seeds the builder with the current bytes, so building from an untouched builder gives an
    // equal message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equality compares only the stored bytes, and hashCode below hashes the same bytes, so the
    // two stay consistent.
    return other == this || other instanceof Bond && unknownFields().equals(((Bond) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Bond, Builder> {
    @Override
    public Bond build() {
      return new Bond(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Bond extends ProtoAdapter<Bond> {
    ProtoAdapter_Bond() {
      super(FieldEncoding.LENGTH_DELIMITED, Bond.class);
    }

    @Override
    public int encodedSize(Bond value) {
      // The size is the raw byte count, matching encode, which writes the stored bytes as they
      // are.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bond value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bond decode(ProtoReader reader) throws IOException {
      // Each tag up to the end of the message, where nextTag gives -1, is read as unknown. The
      // token from beginMessage then yields all of those bytes at the end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Bond(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Bond redact(Bond value) {
      // Redaction drops all content and leaves an empty message.
      return new Bond(ByteString.EMPTY);
    }
  }
}
