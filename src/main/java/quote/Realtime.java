/*
 * A protobuf message type with no declared fields, so its whole value is the one unknownFields
 * byte string; the builder, equals, hashCode and the adapter all pass that string along or compare
 * it.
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
public final class Realtime extends Message<Realtime, Realtime.Builder> {
  /**
   * The single adapter that every instance hands to its superclass; Wire uses it to encode and
   * decode this type.
   */
  public static final ProtoAdapter<Realtime> ADAPTER = new ProtoAdapter_Realtime();

  public Realtime(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Copying the unknown fields into the builder makes newBuilder().build() equal to this
    // message.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two messages are equal exactly when their raw bytes match, and hashCode below hashes the
    // same bytes so the two stay consistent.
    return other == this || other instanceof Realtime && unknownFields().equals(((Realtime) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  public static final class Builder extends Message.Builder<Realtime, Builder> {
    @Override
    public Realtime build() {
      return new Realtime(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Realtime extends ProtoAdapter<Realtime> {
    ProtoAdapter_Realtime() {
      super(FieldEncoding.LENGTH_DELIMITED, Realtime.class);
    }

    @Override
    public int encodedSize(Realtime value) {
      // With no declared fields, the size is just the byte count, which matches what encode
      // writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Realtime value) throws IOException {
      // The stored bytes already hold each field's tag and value, so they are written out as they
      // are.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Realtime decode(ProtoReader reader) throws IOException {
      // The token marks where this message starts, and every tag up to the end marker (-1) is
      // buffered as an unknown field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        reader.readUnknownField(tag);
      }
      return new Realtime(reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public Realtime redact(Realtime value) {
      // Redaction drops every byte and leaves an empty message.
      return new Realtime(ByteString.EMPTY);
    }
  }
}
