/*
 * Immutable Wire protobuf message with an optional nested ErrorInfo2 at tag 1, an unsigned 32-bit
 * authBitmap at tag 2 and a boolean repeatAuth at tag 3. Instances come from Builder, either
 * directly or through decode, and the private adapter serialises them. Bytes for tags the adapter
 * does not know are kept as unknown fields, so a decode followed by an encode preserves them. Any
 * field is null when its tag was absent.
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

public final class AcAuthResponse extends Message<AcAuthResponse, AcAuthResponse.Builder> {
  public static final ProtoAdapter<AcAuthResponse> ADAPTER = new AcAuthResponseAdapter();

  /**
   * These defaults are not applied by the constructor, build or decode. An absent field stays
   * null, so a reader that needs a value must substitute the default itself.
   */
  public static final Integer DEFAULT_AUTH_BITMAP = 0;

  public static final Boolean DEFAULT_REPEAT_AUTH = false;

  /**
   * Error code and description.
   */
  public final ErrorInfo2 error;

  public final Integer authBitmap;

  public final Boolean repeatAuth;

  public AcAuthResponse(ErrorInfo2 error, Integer authBitmap, Boolean repeatAuth, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
    this.authBitmap = authBitmap;
    this.repeatAuth = repeatAuth;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error = error;
    builder.authBitmap = authBitmap;
    builder.repeatAuth = repeatAuth;
    // Carrying the unknown fields over lets a copied and rebuilt message re-encode the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AcAuthResponse)) return false;
    AcAuthResponse o = (AcAuthResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error, o.error)
        && Internal.equals(authBitmap, o.authBitmap)
        && Internal.equals(repeatAuth, o.repeatAuth);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on each call, which still returns the same
    // value because the fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (authBitmap != null ? authBitmap.hashCode() : 0);
      result = result * 37 + (repeatAuth != null ? repeatAuth.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error != null) builder.append(", error=").append(error);
    if (authBitmap != null) builder.append(", AuthBitmap=").append(authBitmap);
    if (repeatAuth != null) builder.append(", RepeatAuth=").append(repeatAuth);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // separator into the prefix. With every field null, the empty builder still becomes
    // "AcAuthRsp{}".
    return builder.replace(0, 2, "AcAuthRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AcAuthResponse, Builder> {
    public ErrorInfo2 error;

    public Integer authBitmap;

    public Boolean repeatAuth;

    public Builder() {
    }

    /**
     * Error code and description.
     */
    public Builder setError(ErrorInfo2 error) {
      this.error = error;
      return this;
    }

    public Builder setAuthBitmap(Integer authBitmap) {
      this.authBitmap = authBitmap;
      return this;
    }

    public Builder setRepeatAuth(Boolean repeatAuth) {
      this.repeatAuth = repeatAuth;
      return this;
    }

    public AcAuthResponse build() {
      return new AcAuthResponse(error, authBitmap, repeatAuth, super.buildUnknownFields());
    }
  }

  private static final class AcAuthResponseAdapter extends ProtoAdapter<AcAuthResponse> {
    public AcAuthResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AcAuthResponse.class);
    }

    @Override
    public void encode(ProtoWriter writer, AcAuthResponse value) throws IOException {
      // encodeWithTag writes nothing for a null value, so absent fields cost no bytes; unknown
      // bytes are written last.
      ErrorInfo2.ADAPTER.encodeWithTag(writer, 1, value.error);
      // authBitmap goes through UINT32, the same adapter decode uses at tag 2. Changing either side
      // alone breaks the round trip.
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.authBitmap);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.repeatAuth);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(AcAuthResponse value) {
      // Must add up the same tags and adapters as encode, because Wire uses this size as the
      // length prefix when the message is nested.
      return ErrorInfo2.ADAPTER.encodedSizeWithTag(1, value.error)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.authBitmap)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.repeatAuth)
          + value.unknownFields().size();
    }

    @Override
    public AcAuthResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setError(ErrorInfo2.ADAPTER.decode(reader)); break;
          case 2: builder.setAuthBitmap(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.setRepeatAuth(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are skipped here, and the reader gathers their bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AcAuthResponse redact(AcAuthResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only drops this message's unknown fields; error, including its own unknown
      // fields, is copied as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
