/*
 * The whole content of a message is one ByteString: decode collects it, encode writes it back as
 * is, and encodedSize is its length. Equality and hashing go by those bytes alone, and newBuilder
 * copies them into a Builder whose build returns an equal message.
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
public final class Warrant extends Message<Warrant, Warrant.Builder> {
  public static final ProtoAdapter<Warrant> ADAPTER = new ProtoAdapter_Warrant();

  public Warrant(ByteString unknownFields) {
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
    // Two messages are equal exactly when their raw bytes are equal; the order in which fields
    // were received counts.
    return other == this || other instanceof Warrant && unknownFields().equals(((Warrant) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Warrant, Builder> {
    @Override
    public Warrant build() {
      return new Warrant(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Warrant extends ProtoAdapter<Warrant> {
    ProtoAdapter_Warrant() {
      super(FieldEncoding.LENGTH_DELIMITED, Warrant.class);
    }

    @Override
    public int encodedSize(Warrant value) {
      // The length of the stored bytes; when the message is nested, Wire writes this as its length
      // prefix, so it must match what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Warrant value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Warrant decode(ProtoReader reader) throws IOException {
      long token = reader.beginMessage();
      // Every tag, whatever its number, goes to the unknown fields; nextTag gives -1 once the
      // bytes of this message are used up.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Warrant(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Warrant redact(Warrant value) {
      // Keeps nothing, since all content is unknown fields: the result is an empty message with
      // encoded size 0.
      return new Warrant(ByteString.EMPTY);
    }
  }
}
