/*
 * Wraps the message's raw bytes in one ByteString, which equality, hashing, the builder, the size
 * and the encoding all use directly. Two values are therefore equal exactly when their bytes
 * match.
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
public final class Sector extends Message<Sector, Sector.Builder> {
  public static final ProtoAdapter<Sector> ADAPTER = new ProtoAdapter_Sector();

  public Sector(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Starts the builder from the current bytes, so building it unchanged gives back an equal
    // message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Compares stored bytes only; hashCode below uses the same bytes, so equal values hash alike.
    return other == this || other instanceof Sector && unknownFields().equals(((Sector) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Sector, Builder> {
    @Override
    public Sector build() {
      return new Sector(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Sector extends ProtoAdapter<Sector> {
    ProtoAdapter_Sector() {
      super(FieldEncoding.LENGTH_DELIMITED, Sector.class);
    }

    @Override
    public int encodedSize(Sector value) {
      // Reports the stored byte count, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Sector value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Sector decode(ProtoReader reader) throws IOException {
      // Every field until nextTag returns -1 is read as unknown. The token from beginMessage then
      // ends the message and hands back those bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Sector(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Sector redact(Sector value) {
      // The redacted copy carries no bytes at all.
      return new Sector(ByteString.EMPTY);
    }
  }
}
