/*
 * Carries the message as a single raw ByteString, and equality, hashing, builder, size and
 * encoding all act on it alone. Two values are equal exactly when their bytes are the same.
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
public final class Stock2 extends Message<Stock2, Stock2.Builder> {
  public static final ProtoAdapter<Stock2> ADAPTER = new ProtoAdapter_Stock2();

  public Stock2(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the current bytes, so building without changes gives an equal message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equal means the same instance, or another Stock2 with identical bytes; hashCode below hashes
    // those bytes to match.
    return other == this || other instanceof Stock2 && unknownFields().equals(((Stock2) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Stock2, Builder> {
    @Override
    public Stock2 build() {
      return new Stock2(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Stock2 extends ProtoAdapter<Stock2> {
    ProtoAdapter_Stock2() {
      super(FieldEncoding.LENGTH_DELIMITED, Stock2.class);
    }

    @Override
    public int encodedSize(Stock2 value) {
      // The byte count of the stored fields, since encode writes them unchanged.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Stock2 value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Stock2 decode(ProtoReader reader) throws IOException {
      // Reads each remaining tag as an unknown field until nextTag gives -1. The token from
      // beginMessage then closes the message and returns what was read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Stock2(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Stock2 redact(Stock2 value) {
      // Redaction returns an empty message with no fields.
      return new Stock2(ByteString.EMPTY);
    }
  }
}
