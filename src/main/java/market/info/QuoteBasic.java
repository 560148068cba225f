/*
 * Stores the message as one raw ByteString, and every operation goes through it: equality,
 * hashing, copying into a builder, size and encoding. Two values are equal exactly when their
 * bytes are equal.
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
public final class QuoteBasic extends Message<QuoteBasic, QuoteBasic.Builder> {
  public static final ProtoAdapter<QuoteBasic> ADAPTER = new ProtoAdapter_QuoteBasic();

  public QuoteBasic(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Copies the stored bytes into the builder, so an unchanged builder builds an equal message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance, or another QuoteBasic holding the same bytes, counts as equal; hashCode
    // below hashes those bytes to agree with this.
    return other == this || other instanceof QuoteBasic && unknownFields().equals(((QuoteBasic) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<QuoteBasic, Builder> {
    @Override
    public QuoteBasic build() {
      return new QuoteBasic(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuoteBasic extends ProtoAdapter<QuoteBasic> {
    ProtoAdapter_QuoteBasic() {
      super(FieldEncoding.LENGTH_DELIMITED, QuoteBasic.class);
    }

    @Override
    public int encodedSize(QuoteBasic value) {
      // The length of the stored bytes, because encode writes them without change.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuoteBasic value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuoteBasic decode(ProtoReader reader) throws IOException {
      // Each tag until nextTag gives -1 is kept as an unknown field. The token from beginMessage
      // closes the message and returns everything read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new QuoteBasic(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public QuoteBasic redact(QuoteBasic value) {
      // Redaction keeps nothing: the result is an empty message.
      return new QuoteBasic(ByteString.EMPTY);
    }
  }
}
