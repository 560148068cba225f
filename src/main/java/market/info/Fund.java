/*
 * Keeps the whole message as one raw ByteString and does all of its work on it: equality, hashing,
 * builder, size and encoding. Two values are equal exactly when their bytes match.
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
public final class Fund extends Message<Fund, Fund.Builder> {
  public static final ProtoAdapter<Fund> ADAPTER = new ProtoAdapter_Fund();

  public Fund(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // The new builder starts from the current bytes, so building from it unchanged gives an equal
    // message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Only the stored bytes are compared, in line with hashCode below.
    return other == this || other instanceof Fund && unknownFields().equals(((Fund) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Fund, Builder> {
    @Override
    public Fund build() {
      return new Fund(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Fund extends ProtoAdapter<Fund> {
    ProtoAdapter_Fund() {
      super(FieldEncoding.LENGTH_DELIMITED, Fund.class);
    }

    @Override
    public int encodedSize(Fund value) {
      // This must match what encode writes, which is the stored bytes unchanged, so it is their
      // length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Fund value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Fund decode(ProtoReader reader) throws IOException {
      // Reads every field up to the end of the message (nextTag returns -1) as unknown. Closing
      // the message with the token from beginMessage returns the bytes collected.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Fund(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Fund redact(Fund value) {
      // Redacting discards every field and gives an empty message.
      return new Fund(ByteString.EMPTY);
    }
  }
}
