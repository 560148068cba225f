/*
 * Holds one immutable record of nine optional fields, a time as a Long and eight text values, and
 * converts it to and from protocol buffer bytes with the Wire runtime. Instances come from Builder
 * or from ADAPTER.decode, which fills a Builder tag by tag and then calls build. ADAPTER.encode
 * and encodedSize walk the same fields in the same tag order, and the two must agree for a
 * length-prefixed write to be correct. Fields the adapter does not recognise are kept as raw
 * bytes, written back on encode and counted in equals and hashCode.
 */
package quote;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CryptosTimeline extends Message<CryptosTimeline, CryptosTimeline.Builder> {
  /**
   * The constructor passes this to the superclass, so the serialising methods inherited from
   * Message use this codec.
   */
  public static final ProtoAdapter<CryptosTimeline> ADAPTER = new CryptosTimelineAdapter();
  /**
   * The adapter never substitutes this zero, so a decoded message with no tag 1 keeps latestTime
   * null.
   */
  public static final Long DEFAULT_LATEST_TIME = 0L;

  public final Long latestTime;

  public final String price;

  public final String avg;

  public final String volume;

  public final String amount;

  public final String netchng;

  public final String pctchng;

  public final String code;

  public final String market;

  /**
   * Stores each argument as given, nulls included; unknownFields holds raw bytes for tags other
   * than 1 and 3 to 10, as collected by the adapter or a Builder.
   */
  public CryptosTimeline(Long latestTime, String price, String avg, String volume, String amount, String netchng, String pctchng, String code, String market, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latestTime = latestTime;
    this.price = price;
    this.avg = avg;
    this.volume = volume;
    this.amount = amount;
    this.netchng = netchng;
    this.pctchng = pctchng;
    this.code = code;
    this.market = market;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so later edits to the builder
   * leave this instance untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latestTime = latestTime;
    builder.price = price;
    builder.avg = avg;
    builder.volume = volume;
    builder.amount = amount;
    builder.netchng = netchng;
    builder.pctchng = pctchng;
    builder.code = code;
    builder.market = market;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared before the named fields, and null counts as equal to null, so two
   * records that differ only in an unrecognised field are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CryptosTimeline)) return false;
    CryptosTimeline o = (CryptosTimeline) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latestTime, o.latestTime)
        && Internal.equals(price, o.price)
        && Internal.equals(avg, o.avg)
        && Internal.equals(volume, o.volume)
        && Internal.equals(amount, o.amount)
        && Internal.equals(netchng, o.netchng)
        && Internal.equals(pctchng, o.pctchng)
        && Internal.equals(code, o.code)
        && Internal.equals(market, o.market);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; 0 means not computed yet.
    int result = hashCode;
    // A hash that really comes out as 0 cannot be told apart from the empty cache, so such an
    // instance recomputes on every call with the same result. Each step multiplies by 37 and adds
    // the next field, and a null field adds 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (avg != null ? avg.hashCode() : 0);
      result = result * 37 + (volume != null ? volume.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
      result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (market != null ? market.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) builder.append(", latestTime=").append(latestTime);
    if (price != null) builder.append(", price=").append(price);
    if (avg != null) builder.append(", avg=").append(avg);
    if (volume != null) builder.append(", volume=").append(volume);
    if (amount != null) builder.append(", amount=").append(amount);
    if (netchng != null) builder.append(", netchng=").append(netchng);
    if (pctchng != null) builder.append(", pctchng=").append(pctchng);
    if (code != null) builder.append(", code=").append(code);
    if (market != null) builder.append(", market=").append(market);
    // Each present field was prefixed with ", " and this replace turns the first one into the
    // class name, so price "1" alone gives CryptosTimeline{price=1}. If every field is null the
    // buffer is empty, replace clamps its end to length 0, and the result is CryptosTimeline{}.
    return builder.replace(0, 2, "CryptosTimeline{").append('}').toString();
  }

  /**
   * A mutable staging area with public fields and chaining setters; build performs no checks, so
   * any field may still be null.
   */
  public static final class Builder extends Message.Builder<CryptosTimeline, CryptosTimeline.Builder> {
    public Long latestTime;

    public String price;

    public String avg;

    public String volume;

    public String amount;

    public String netchng;

    public String pctchng;

    public String code;

    public String market;

    public Builder() {
    }

    public Builder latestTime(Long latestTime) {
      this.latestTime = latestTime;
      return this;
    }

    public Builder price(String price) {
      this.price = price;
      return this;
    }

    public Builder avg(String avg) {
      this.avg = avg;
      return this;
    }

    public Builder volume(String volume) {
      this.volume = volume;
      return this;
    }

    public Builder amount(String amount) {
      this.amount = amount;
      return this;
    }

    public Builder netchng(String netchng) {
      this.netchng = netchng;
      return this;
    }

    public Builder pctchng(String pctchng) {
      this.pctchng = pctchng;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder market(String market) {
      this.market = market;
      return this;
    }

    /**
     * Each call makes a new instance from the current values, so one builder can produce several
     * messages.
     */
    public CryptosTimeline build() {
      return new CryptosTimeline(latestTime, price, avg, volume, amount, netchng, pctchng, code, market, super.buildUnknownFields());
    }
  }

  private static final class CryptosTimelineAdapter extends ProtoAdapter<CryptosTimeline> {
    CryptosTimelineAdapter() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, CryptosTimeline.class);
    }

    @Override
    public void encode(ProtoWriter writer, CryptosTimeline value) throws IOException {
      // Wire's encodeWithTag writes nothing for a null value, so absent fields cost no bytes.
      // Fields go out in ascending tag order, and no named field uses tag 2.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.price);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avg);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.volume);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.netchng);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pctchng);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.market);
      // Unknown bytes come after the named fields, so a message that is decoded and then
      // re-encoded keeps fields this class does not name.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CryptosTimeline decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must run before the nextTag loop, and its token goes to
      // endMessageAndGetUnknownFields, which closes the same nested message.
      long token = reader.beginMessage();
      int key;
      // nextTag returns -1 at the end of this message's bytes. A repeated tag just calls the
      // setter again, so the last value wins.
      while ((key = reader.nextTag()) != -1) {
        switch (key) {
          case 1: builder.latestTime(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.price(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.avg(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.volume(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.netchng(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.pctchng(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.market(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 2 and every other unlisted number arrive here and are buffered by the reader as
          // unknown fields rather than dropped.
          default: reader.readUnknownField(key);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public int encodedSize(CryptosTimeline value) {
      // Must mirror encode field for field. For latestTime 5 and price "12.5": 1 key byte plus a
      // 1-byte varint is 2, then 1 key byte, 1 length byte and 4 characters is 6, so 8 in total;
      // null fields add 0.
      int size = ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(3, value.price);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(4, value.avg);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(5, value.volume);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(6, value.amount);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(7, value.netchng);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(8, value.pctchng);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(9, value.code);
      size = size + ProtoAdapter.STRING.encodedSizeWithTag(10, value.market);
      size = size + value.unknownFields().size();
      return size;
    }

    @Override
    public CryptosTimeline redact(CryptosTimeline value) {
      // Redaction here only clears the unknown bytes; every named field is copied as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
