/*
 * Holds eight optional numbers as one immutable protobuf message: three counts, two caps and three
 * ratios, as the field comments describe them. It converts to and from bytes through the Wire
 * adapter in CODEC. A value comes from setting fields on IndexQuoteDataBuilder, from newBuilder's
 * copy of an instance, or from the codec's decode, which walks tags 1 to 8 and feeds each one to
 * the matching setter. Null means a field is absent. Unrecognised tags are kept as unknown bytes,
 * which encode writes back, equals and hashCode include, and redact strips.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;

public final class IndexQuoteData extends Message<IndexQuoteData, IndexQuoteData.IndexQuoteDataBuilder> {

  public static final ProtoAdapter<IndexQuoteData> CODEC = new IndexQuoteDataCodec();

  /**
   * Zero values for each field. build and decode never fill them in, so an unset field stays null.
   */
  public static final Integer DEFAULT_UP = 0;

  public static final Integer DEFAULT_UNCHANGE = 0;

  public static final Integer DEFAULT_DOWN = 0;

  public static final Long DEFAULT_MKT_CAP = 0L;

  public static final Long DEFAULT_FLOAT_CAP = 0L;

  public static final Integer DEFAULT_PE = 0;

  public static final Integer DEFAULT_PE_TTM = 0;

  public static final Integer DEFAULT_PB = 0;

  /**
   * 上涨家数
   */
  public final Integer up;

  /**
   * 平盘家数
   */
  public final Integer unchange;

  /**
   * 下跌家数
   */
  public final Integer down;

  /**
   * 市值
   */
  public final Long mktCap;

  /**
   * 流通市值
   */
  public final Long floatCap;

  /**
   * 市盈率
   */
  public final Integer pe;

  /**
   * 市盈率ttm
   */
  public final Integer peTtm;

  /**
   * 市净率
   */
  public final Integer pb;

  /**
   * Parameters follow tag order 1 to 8, with the unknown bytes last; the builder's build is the
   * caller in this code.
   */
  public IndexQuoteData(Integer up, Integer unchange, Integer down, Long mktCap, Long floatCap, Integer pe, Integer peTtm, Integer pb, ByteString unknownFields) {
    super(CODEC, unknownFields);
    this.up = up;
    this.unchange = unchange;
    this.down = down;
    this.mktCap = mktCap;
    this.floatCap = floatCap;
    this.pe = pe;
    this.peTtm = peTtm;
    this.pb = pb;
  }

  @Override
  public IndexQuoteDataBuilder newBuilder() {
    // Field-by-field copy plus unknown bytes, so editing the builder leaves this instance
    // untouched.
    IndexQuoteDataBuilder builder = new IndexQuoteDataBuilder();
    builder.up = up;
    builder.unchange = unchange;
    builder.down = down;
    builder.mktCap = mktCap;
    builder.floatCap = floatCap;
    builder.pe = pe;
    builder.peTtm = peTtm;
    builder.pb = pb;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexQuoteData)) return false;
    IndexQuoteData o = (IndexQuoteData) other;
    // Unknown bytes count toward equality, so a message that carried an extra tag does not equal
    // one without it, even when all eight fields match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(up, o.up)
        && Internal.equals(unchange, o.unchange)
        && Internal.equals(down, o.down)
        && Internal.equals(mktCap, o.mktCap)
        && Internal.equals(floatCap, o.floatCap)
        && Internal.equals(pe, o.pe)
        && Internal.equals(peTtm, o.peTtm)
        && Internal.equals(pb, o.pb);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. With
      // base 0, up 1 and the rest null, the first steps are 1, then 37, then 1369, and each later
      // null field multiplies by 37 again.
      result = unknownFields().hashCode();
      result = result * 37 + (up != null ? up.hashCode() : 0);
      result = result * 37 + (unchange != null ? unchange.hashCode() : 0);
      result = result * 37 + (down != null ? down.hashCode() : 0);
      result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
      result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
      result = result * 37 + (pe != null ? pe.hashCode() : 0);
      result = result * 37 + (peTtm != null ? peTtm.hashCode() : 0);
      result = result * 37 + (pb != null ? pb.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (up != null) builder.append(", up=").append(up);
    if (unchange != null) builder.append(", unchange=").append(unchange);
    if (down != null) builder.append(", down=").append(down);
    if (mktCap != null) builder.append(", mktCap=").append(mktCap);
    if (floatCap != null) builder.append(", floatCap=").append(floatCap);
    if (pe != null) builder.append(", pe=").append(pe);
    // The label is peTTM while the field is peTtm, so the text differs from the field name in
    // case.
    if (peTtm != null) builder.append(", peTTM=").append(peTtm);
    if (pb != null) builder.append(", pb=").append(pb);
    // Drops the leading ", " of the first appended field. With every field null the result is
    // IndexQuoteData{}.
    return builder.replace(0, 2, "IndexQuoteData{").append('}').toString();
  }

  private static final class IndexQuoteDataCodec extends ProtoAdapter<IndexQuoteData> {
    public IndexQuoteDataCodec() {
      super(FieldEncoding.LENGTH_DELIMITED, IndexQuoteData.class);
    }

    @Override
    public void encode(ProtoWriter writer, IndexQuoteData value) throws IOException {
      // Three codecs are used: UINT32 for the counts on tags 1 to 3, INT64 for the caps on tags 4 and
      // 5, and INT32 for the ratios on tags 6 to 8. encode, encodedSize and decode must keep the same codec for
      // each tag, or the bytes and the values read back will differ.
      UINT32.encodeWithTag(writer, 1, value.up);
      // UINT32 writes the int's 32 bits as an unsigned varint, so a count of -1 takes five bytes
      // after its tag and still reads back as -1.
      UINT32.encodeWithTag(writer, 2, value.unchange);
      UINT32.encodeWithTag(writer, 3, value.down);
      // A negative cap under INT64 always takes the full ten varint bytes.
      INT64.encodeWithTag(writer, 4, value.mktCap);
      INT64.encodeWithTag(writer, 5, value.floatCap);
      // INT32 sign-extends a negative value, so a ratio of -1 costs ten bytes, against five for
      // the same value on a UINT32 tag.
      INT32.encodeWithTag(writer, 6, value.pe);
      INT32.encodeWithTag(writer, 7, value.peTtm);
      INT32.encodeWithTag(writer, 8, value.pb);
      // Unknown bytes follow all known tags, and decoding this output returns them as unknown
      // fields again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(IndexQuoteData value) {
      // Each term must match its tag and codec in encode. Adding a field to one method and not the
      // other breaks the pairing.
      return UINT32.encodedSizeWithTag(1, value.up) + UINT32.encodedSizeWithTag(2, value.unchange) + UINT32.encodedSizeWithTag(3, value.down) + INT64.encodedSizeWithTag(4, value.mktCap) + INT64.encodedSizeWithTag(5, value.floatCap) + INT32.encodedSizeWithTag(6, value.pe) + INT32.encodedSizeWithTag(7, value.peTtm) + INT32.encodedSizeWithTag(8, value.pb) + value.unknownFields().size();
    }

    @Override
    public IndexQuoteData decode(ProtoReader reader) throws IOException {
      IndexQuoteDataBuilder builder = new IndexQuoteDataBuilder();
      // The token marks where this length-delimited message starts, so nextTag can report -1 at
      // its end instead of reading past it.
      long token = reader.beginMessage();
      // If a tag repeats, the last value wins. Tags other than 1 to 8 go to reader.readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Decoded values are stored as they are, including zero, so a tag present with value 0
          // yields 0 rather than null.
          case 1 : builder.setUp(UINT32.decode(reader)); break;
          case 2 : builder.setUnchange(UINT32.decode(reader)); break;
          case 3 : builder.setDown(UINT32.decode(reader)); break;
          case 4 : builder.setMktCap(INT64.decode(reader)); break;
          case 5 : builder.setFloatCap(INT64.decode(reader)); break;
          case 6 : builder.setPe(INT32.decode(reader)); break;
          case 7 : builder.setPeTtm(INT32.decode(reader)); break;
          case 8 : builder.setPb(INT32.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // The token from reader.beginMessage() must be passed back here once the loop ends.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Builds only after the last tag is consumed, so the unknown bytes are complete.
      return builder.build();
    }

    @Override
    public IndexQuoteData redact(IndexQuoteData value) {
      // Only the unknown bytes are removed; all eight fields are kept.
      IndexQuoteDataBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Its public fields mirror the message's. Each setter assigns without any check and returns this
   * for chaining.
   */
  public static final class IndexQuoteDataBuilder extends Message.Builder<IndexQuoteData, IndexQuoteDataBuilder> {
    public Integer up;

    public Integer unchange;

    public Integer down;

    public Long mktCap;

    public Long floatCap;

    public Integer pe;

    public Integer peTtm;

    public Integer pb;

    /**
     * 上涨家数
     */
    public IndexQuoteDataBuilder setUp(Integer up) {
      this.up = up;
      return this;
    }

    /**
     * 平盘家数
     */
    public IndexQuoteDataBuilder setUnchange(Integer unchange) {
      this.unchange = unchange;
      return this;
    }

    /**
     * 下跌家数
     */
    public IndexQuoteDataBuilder setDown(Integer down) {
      this.down = down;
      return this;
    }

    /**
     * 市值
     */
    public IndexQuoteDataBuilder setMktCap(Long mktCap) {
      this.mktCap = mktCap;
      return this;
    }

    /**
     * 流通市值
     */
    public IndexQuoteDataBuilder setFloatCap(Long floatCap) {
      this.floatCap = floatCap;
      return this;
    }

    /**
     * 市盈率
     */
    public IndexQuoteDataBuilder setPe(Integer pe) {
      this.pe = pe;
      return this;
    }

    /**
     * 市盈率ttm
     */
    public IndexQuoteDataBuilder setPeTtm(Integer peTtm) {
      this.peTtm = peTtm;
      return this;
    }

    /**
     * 市净率
     */
    public IndexQuoteDataBuilder setPb(Integer pb) {
      this.pb = pb;
      return this;
    }

    public IndexQuoteData build() {
      // Hands over the fields as they are, nulls kept, with the unknown bytes collected through
      // addUnknownFields.
      return new IndexQuoteData(up, unchange, down, mktCap, floatCap, pe, peTtm, pb, super.buildUnknownFields());
    }
  }
}
