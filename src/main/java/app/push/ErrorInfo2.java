/*
 * Immutable Wire protobuf message pairing a signed integer code at tag 1 with a text desc at tag
 * 2, built through Builder and serialised by the private adapter. Unrecognised tags are kept as
 * unknown fields for re-encoding, and either field is null when its tag was absent.
 */
package app.push;

import java.io.IOException;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ErrorInfo2 extends Message<ErrorInfo2, ErrorInfo2.Builder> {
  public static final ProtoAdapter<ErrorInfo2> ADAPTER = new ErrorInfoAdapter();

  /**
   * DEFAULT_CODE is not applied by build or decode; a missing code stays null.
   */
  public static final Integer DEFAULT_CODE = 0;

  public final Integer code;

  public final String desc;

  public ErrorInfo2(Integer code, String desc, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.desc = desc;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.desc = desc;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ErrorInfo2)) return false;
    ErrorInfo2 o = (ErrorInfo2) other;
    // Unknown fields take part in equality, and in hashCode below.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(desc, o.desc);
  }

  @Override
  public int hashCode() {
    // 0 means the cached hash has not been computed yet. The fields are final, so recomputing
    // gives the same value.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (desc != null) builder.append(", desc=").append(desc);
    // With code 5 and desc null this yields "Error{code=5}"; with both fields null it yields
    // "Error{}".
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ErrorInfo2, Builder> {
    public Integer code;

    public String desc;

    public Builder() {
    }

    public Builder setCode(Integer code) {
      this.code = code;
      return this;
    }

    public Builder setDesc(String desc) {
      this.desc = desc;
      return this;
    }

    public ErrorInfo2 build() {
      return new ErrorInfo2(code, desc, super.buildUnknownFields());
    }
  }

  private static final class ErrorInfoAdapter extends ProtoAdapter<ErrorInfo2> {
    public ErrorInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ErrorInfo2.class);
    }

    @Override
    public void encode(ProtoWriter writer, ErrorInfo2 value) throws IOException {
      // code uses INT32, not the UINT32 adapter used by the other messages. Encode, encodedSize and
      // decode must all use the same adapter for tag 1.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ErrorInfo2 value) {
      // With INT32, a negative code is written as a ten-byte varint. Code -1 costs 1 tag byte plus
      // 10 value bytes, 11 in all, while code 5 costs 2.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc)
          + value.unknownFields().size();
    }

    @Override
    public ErrorInfo2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setDesc(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 or 2 is skipped, and its bytes are kept for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ErrorInfo2 redact(ErrorInfo2 value) {
      Builder builder = value.newBuilder();
      // Redaction keeps code and desc and clears only unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
