/*
 * Holds its entire content as one ByteString: decode collects it, encode writes it back as is, and
 * encodedSize is its length. Equality and hashing go only by those bytes, and newBuilder copies
 * them into a Builder whose build returns an equal message.
 */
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
public final class CapFlow extends Message<CapFlow, CapFlow.Builder> {
  public static final ProtoAdapter<CapFlow> ADAPTER = new ProtoAdapter_CapFlow();

  public CapFlow(ByteString unknownFields) {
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
    // Equal exactly when the raw bytes are equal; the order in which fields were received counts.
    return other == this || other instanceof CapFlow && unknownFields().equals(((CapFlow) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<CapFlow, Builder> {
    @Override
    public CapFlow build() {
      return new CapFlow(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CapFlow extends ProtoAdapter<CapFlow> {
    ProtoAdapter_CapFlow() {
      super(FieldEncoding.LENGTH_DELIMITED, CapFlow.class);
    }

    @Override
    public int encodedSize(CapFlow value) {
      // The byte count of the stored fields; when nested, Wire uses it as the length prefix, so it
      // must match what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CapFlow value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CapFlow decode(ProtoReader reader) throws IOException {
      long token = reader.beginMessage();
      // Each tag goes to the unknown fields; nextTag returns -1 once this message's bytes are used
      // up.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new CapFlow(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public CapFlow redact(CapFlow value) {
      // Since all content is unknown fields, redaction leaves an empty message of encoded size 0.
      return new CapFlow(ByteString.EMPTY);
    }
  }
}
