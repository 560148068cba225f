/*
 * All content is kept as one ByteString: decode collects it, encode writes it back unchanged, and
 * encodedSize returns its length. Equality and hashing use those bytes alone, and newBuilder
 * copies them into a Builder whose build returns an equal message.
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
public final class CfdData extends Message<CfdData, CfdData.Builder> {
  public static final ProtoAdapter<CfdData> ADAPTER = new ProtoAdapter_CfdData();

  public CfdData(ByteString unknownFields) {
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
    // Equal exactly when the raw bytes match; the order in which fields were received counts.
    return other == this || other instanceof CfdData && unknownFields().equals(((CfdData) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<CfdData, Builder> {
    @Override
    public CfdData build() {
      return new CfdData(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CfdData extends ProtoAdapter<CfdData> {
    ProtoAdapter_CfdData() {
      super(FieldEncoding.LENGTH_DELIMITED, CfdData.class);
    }

    @Override
    public int encodedSize(CfdData value) {
      // The length of the stored bytes; Wire writes it as the length prefix when this message is
      // nested, so it must equal what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CfdData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CfdData decode(ProtoReader reader) throws IOException {
      long token = reader.beginMessage();
      // Each tag, whatever its number, is kept as unknown; nextTag gives -1 when the message ends.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new CfdData(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public CfdData redact(CfdData value) {
      // With all content in unknown fields, redaction gives an empty message of encoded size 0.
      return new CfdData(ByteString.EMPTY);
    }
  }
}
