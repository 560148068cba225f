/*
 * Defines an immutable protobuf message with a single optional ErrorInfo2 field under tag 1, plus
 * preserved unknown bytes. The Builder sets the field and build() creates the message. The private
 * adapter sizes, writes, reads and redacts it, and decode keeps any other tags as unknown fields.
 */
package app.push;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class UnSubRsp extends Message<UnSubRsp, UnSubRsp.Builder> {
  public static final ProtoAdapter<UnSubRsp> ADAPTER = new ProtoAdapter_UnSubRsp();

  public final ErrorInfo2 error;

  public UnSubRsp(ErrorInfo2 error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnSubRsp)) return false;
    UnSubRsp o = (UnSubRsp) other;
    // Unknown bytes take part in the comparison, so two messages with equal error values but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, where 0 means not computed. With unknownFields hashing
    // to 1 and a null error, the result is 1*37 + 0 = 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error != null ? error.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error != null) builder.append(", error=").append(error);
    // If error is null the builder is empty and the result is "UnSubRsp{}".
    return builder.replace(0, 2, "UnSubRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnSubRsp, Builder> {
    public ErrorInfo2 error;

    public Builder() {
    }

    public Builder setError(ErrorInfo2 error) {
      this.error = error;
      return this;
    }

    @Override
    public UnSubRsp build() {
      return new UnSubRsp(error, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnSubRsp extends ProtoAdapter<UnSubRsp> {
    public ProtoAdapter_UnSubRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, UnSubRsp.class);
    }

    @Override
    public int encodedSize(UnSubRsp value) {
      // A null error adds 0, so an empty message's size is just the length of its unknown bytes.
      return ErrorInfo2.ADAPTER.encodedSizeWithTag(1, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnSubRsp value) throws IOException {
      ErrorInfo2.ADAPTER.encodeWithTag(writer, 1, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnSubRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, the last value read replaces the earlier ones through
          // setError.
          case 1: builder.setError(ErrorInfo2.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnSubRsp redact(UnSubRsp value) {
      Builder builder = value.newBuilder();
      // The error field is kept as it is, and only the unknown bytes are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
