/*
 * Carries its whole content as one ByteString: decode gathers it, encode writes it back byte for
 * byte, and encodedSize is its length. Equality and hash depend on those bytes only, and
 * newBuilder copies them into a Builder whose build returns an equal message.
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
public final class CryptosData extends Message<CryptosData, CryptosData.Builder> {
  public static final ProtoAdapter<CryptosData> ADAPTER = new ProtoAdapter_CryptosData();

  public CryptosData(ByteString unknownFields) {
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
    // Two instances are equal exactly when their raw bytes are equal; the order in which fields
    // arrived counts.
    return other == this || other instanceof CryptosData && unknownFields().equals(((CryptosData) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<CryptosData, Builder> {
    @Override
    public CryptosData build() {
      return new CryptosData(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CryptosData extends ProtoAdapter<CryptosData> {
    ProtoAdapter_CryptosData() {
      super(FieldEncoding.LENGTH_DELIMITED, CryptosData.class);
    }

    @Override
    public int encodedSize(CryptosData value) {
      // The number of stored bytes; Wire writes it as the length prefix when the message is
      // nested, so it must match what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CryptosData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CryptosData decode(ProtoReader reader) throws IOException {
      long token = reader.beginMessage();
      // Every tag is stored as unknown; nextTag returns -1 after the last byte of this message.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new CryptosData(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public CryptosData redact(CryptosData value) {
      // All content is unknown fields, so redaction returns an empty message whose encoded size is
      // 0.
      return new CryptosData(ByteString.EMPTY);
    }
  }
}
