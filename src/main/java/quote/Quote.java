package quote;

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
public final class Quote extends Message<Quote, Quote.Builder> {
  public static final ProtoAdapter<Quote> ADAPTER = new ProtoAdapter_Quote();

  public Quote(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    return other == this || other instanceof Quote && unknownFields().equals(((Quote) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Quote, Builder> {
    @Override
    public Quote build() {
      return new Quote(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Quote extends ProtoAdapter<Quote> {
    ProtoAdapter_Quote() {
      super(FieldEncoding.LENGTH_DELIMITED, Quote.class);
    }

    @Override
    public int encodedSize(Quote value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Quote value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Quote decode(ProtoReader reader) throws IOException {
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Quote(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Quote redact(Quote value) {
      return new Quote(ByteString.EMPTY);
    }
  }
}
