/*
 * Holds one quote as a latest time, a latest price and a market status, and converts it to and
 * from protobuf bytes through the Wire adapter in CODEC. Instances are immutable: ExQuoteBuilder
 * collects the field values, from its setters, from newBuilder's copy or from the codec's decode,
 * and build turns them into a new ExQuote. Bytes for tags the codec does not know are carried as
 * unknown fields. They survive a decode and re-encode, take part in equals and hashCode, and are
 * dropped only by redact.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import common.MarketStatus;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;

public final class ExQuote extends Message<ExQuote, ExQuote.ExQuoteBuilder> {

  public static final ProtoAdapter<ExQuote> CODEC = new ExQuoteCodec();

  /**
   * Zero values for the three fields. Neither build nor decode substitutes them, so a field that
   * was never set or never read stays null.
   */
  public static final Long DEFAULT_LATEST_TIME = 0L;

  public static final Long DEFAULT_LATEST_PRICE = 0L;

  public static final MarketStatus DEFAULT_STATUS = MarketStatus.MS_UNKNOWN;

  /**
   * 最新行情时间
   */
  public final Long latestTime;

  /**
   * 最新成交价
   */
  public final Long latestPrice;

  public final MarketStatus status;

  /**
   * Any field may be null, meaning absent; the codec writes no bytes for it and toString omits it.
   */
  public ExQuote(Long latestTime, Long latestPrice, MarketStatus status, ByteString unknownFields) {
    super(CODEC, unknownFields);
    this.latestTime = latestTime;
    this.latestPrice = latestPrice;
    this.status = status;
  }

  @Override
  public ExQuoteBuilder newBuilder() {
    // Copies the field values and the unknown bytes into a fresh builder, so edits to the builder
    // never reach this final instance.
    ExQuoteBuilder builder = new ExQuoteBuilder();
    builder.latestTime = latestTime;
    builder.latestPrice = latestPrice;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExQuote)) return false;
    ExQuote o = (ExQuote) other;
    // Unknown bytes are part of equality, so two quotes with equal fields but different unknown
    // tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latestTime, o.latestTime)
        && Internal.equals(latestPrice, o.latestPrice)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in fixed order with multiplier 37, and a null adds 0. With base 0,
      // latestTime 2 and the rest null, the steps give 2, then 74, then 2738.
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (latestPrice != null ? latestPrice.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) builder.append(", latestTime=").append(latestTime);
    if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
    if (status != null) builder.append(", status=").append(status);
    // Each present field starts with ", ", and replace swaps those first two characters for the
    // opening text. latestPrice 5 alone gives ExQuote{latestPrice=5}, and with no fields the empty
    // builder yields ExQuote{}.
    return builder.replace(0, 2, "ExQuote{").append('}').toString();
  }

  private static final class ExQuoteCodec extends ProtoAdapter<ExQuote> {
    public ExQuoteCodec() {
      super(FieldEncoding.LENGTH_DELIMITED, ExQuote.class);
    }

    @Override
    public void encode(ProtoWriter writer, ExQuote value) throws IOException {
      // latestTime is encoded with UINT64 while latestPrice uses INT64. encodedSize and decode must use the same
      // codec for each tag, or a field will not read back as written.
      UINT64.encodeWithTag(writer, 1, value.latestTime);
      INT64.encodeWithTag(writer, 2, value.latestPrice);
      MarketStatus.ADAPTER.encodeWithTag(writer, 3, value.status);
      // Unknown bytes are written last, after every known tag, in the order they were collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ExQuote value) {
      return UINT64.encodedSizeWithTag(1, value.latestTime) + INT64.encodedSizeWithTag(2, value.latestPrice) + MarketStatus.ADAPTER.encodedSizeWithTag(3, value.status) + value.unknownFields().size();
    }

    @Override
    public ExQuote decode(ProtoReader reader) throws IOException {
      ExQuoteBuilder builder = new ExQuoteBuilder();
      // Tags are read until nextTag returns -1 at the end of this message, and a repeated tag
      // overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1 : builder.setLatestTime(UINT64.decode(reader)); break;
          case 2 : builder.setLatestPrice(INT64.decode(reader)); break;
          // When the catch runs, status is left unchanged. It stays null, or keeps a value from an
          // earlier tag 3. The raw number is then recorded under tag 3 through builder.addUnknownField, so one
          // message can hold both a status and an unknown tag-3 value.
          case 3 : {
            try {
              builder.setStatus(MarketStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // unknown enum value is kept as an unknown varint field
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag); break;
        }
      }
      // The reader's skipped fields are appended after any field added in the tag-3 catch, so an
      // unknown status value ends up ahead of other unknown tags in the rebuilt message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ExQuote redact(ExQuote value) {
      // Only the unknown bytes are cleared; time, price and status pass through unchanged.
      ExQuoteBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class ExQuoteBuilder extends Message.Builder<ExQuote, ExQuoteBuilder> {
    public Long latestTime;

    public Long latestPrice;

    public MarketStatus status;

    /**
     * 最新行情时间
     */
    public ExQuoteBuilder setLatestTime(Long latestTime) {
      this.latestTime = latestTime;
      return this;
    }

    /**
     * 最新成交价
     */
    public ExQuoteBuilder setLatestPrice(Long latestPrice) {
      this.latestPrice = latestPrice;
      return this;
    }

    public ExQuoteBuilder setStatus(MarketStatus status) {
      this.status = status;
      return this;
    }

    public ExQuote build() {
      // Passes the fields as they are, nulls included, together with the unknown bytes gathered so
      // far.
      return new ExQuote(latestTime, latestPrice, status, super.buildUnknownFields());
    }
  }
}
