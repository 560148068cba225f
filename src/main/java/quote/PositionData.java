/*
 * Holds one immutable bid/ask snapshot: prices, sizes and order counts as Longs, plus an Exchange
 * for each side. It converts the snapshot to and from protocol buffer bytes with the Wire runtime.
 * Values enter through Builder or through ADAPTER.decode, which reads tags 1 to 8 into a Builder
 * and then builds, while encode and encodedSize walk the same tags in the same order and must
 * agree. Unlisted tags, and exchange numbers that Exchange has no constant for, are kept as raw
 * unknown bytes, carried through newBuilder, written back on encode and included in equals and
 * hashCode.
 */
package quote;

import common.Exchange;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PositionData extends Message<PositionData, PositionData.Builder> {
  public static final ProtoAdapter<PositionData> ADAPTER = new PositionDataAdapter();
  /**
   * Each of the six numeric defaults is initialised from the one before it, so all of them are 0L.
   * The adapter never applies them, and a missing tag leaves its field null.
   */
  public static final Long DEFAULT_BID_PRICE = 0L;
  public static final Long DEFAULT_BID_SIZE = DEFAULT_BID_PRICE;
  public static final Long DEFAULT_BID_ORDER_COUNT = DEFAULT_BID_SIZE;
  public static final Long DEFAULT_ASK_PRICE = DEFAULT_BID_ORDER_COUNT;
  public static final Long DEFAULT_ASK_SIZE = DEFAULT_ASK_PRICE;
  public static final Long DEFAULT_ASK_ORDER_COUNT = DEFAULT_ASK_SIZE;
  /**
   * Both exchange defaults resolve to Exchange.EXCHANGE_NONE through the same chaining.
   */
  public static final Exchange DEFAULT_BID_EXCHANGE = Exchange.EXCHANGE_NONE;
  public static final Exchange DEFAULT_ASK_EXCHANGE = DEFAULT_BID_EXCHANGE;

  public final Long bidPrice;

  public final Long bidSize;

  public final Long bidOrderCount;

  public final Long askPrice;

  public final Long askSize;

  public final Long askOrderCount;

  public final Exchange bidExchange;

  public final Exchange askExchange;

  /**
   * Keeps every argument as passed, nulls included, together with the unknown bytes.
   */
  public PositionData(Long bidPrice, Long bidSize, Long bidOrderCount, Long askPrice, Long askSize, Long askOrderCount, Exchange bidExchange, Exchange askExchange, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bidPrice = bidPrice;
    this.bidSize = bidSize;
    this.bidOrderCount = bidOrderCount;
    this.askPrice = askPrice;
    this.askSize = askSize;
    this.askOrderCount = askOrderCount;
    this.bidExchange = bidExchange;
    this.askExchange = askExchange;
  }

  /**
   * Copies all eight fields plus the unknown bytes, so the builder can be changed without
   * affecting this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bidPrice = bidPrice;
    builder.bidSize = bidSize;
    builder.bidOrderCount = bidOrderCount;
    builder.askPrice = askPrice;
    builder.askSize = askSize;
    builder.askOrderCount = askOrderCount;
    builder.bidExchange = bidExchange;
    builder.askExchange = askExchange;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part, so a record that carries an unrecognised exchange number is unequal
   * to one where that side is simply null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PositionData)) return false;
    PositionData o = (PositionData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bidPrice, o.bidPrice)
        && Internal.equals(bidSize, o.bidSize)
        && Internal.equals(bidOrderCount, o.bidOrderCount)
        && Internal.equals(askPrice, o.askPrice)
        && Internal.equals(askSize, o.askSize)
        && Internal.equals(askOrderCount, o.askOrderCount)
        && Internal.equals(bidExchange, o.bidExchange)
        && Internal.equals(askExchange, o.askExchange);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; 0 means not computed yet.
    int result = hashCode;
    // Starts from the unknown-bytes hash and, for each field in turn, multiplies by 37 and adds
    // that field's hash, with null adding 0. A genuine result of 0 is recomputed on every call,
    // because 0 also marks the cache as empty.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bidPrice != null ? bidPrice.hashCode() : 0);
      result = result * 37 + (bidSize != null ? bidSize.hashCode() : 0);
      result = result * 37 + (bidOrderCount != null ? bidOrderCount.hashCode() : 0);
      result = result * 37 + (askPrice != null ? askPrice.hashCode() : 0);
      result = result * 37 + (askSize != null ? askSize.hashCode() : 0);
      result = result * 37 + (askOrderCount != null ? askOrderCount.hashCode() : 0);
      result = result * 37 + (bidExchange != null ? bidExchange.hashCode() : 0);
      result = result * 37 + (askExchange != null ? askExchange.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bidPrice != null) builder.append(", bidPrice=").append(bidPrice);
    if (bidSize != null) builder.append(", bidSize=").append(bidSize);
    if (bidOrderCount != null) builder.append(", bidOrderCount=").append(bidOrderCount);
    if (askPrice != null) builder.append(", askPrice=").append(askPrice);
    if (askSize != null) builder.append(", askSize=").append(askSize);
    if (askOrderCount != null) builder.append(", askOrderCount=").append(askOrderCount);
    if (bidExchange != null) builder.append(", bidExchange=").append(bidExchange);
    if (askExchange != null) builder.append(", askExchange=").append(askExchange);
    // The replace swaps the leading ", " of the first present field for the class name, so askSize
    // 3 alone yields PositionData{askSize=3}.
    return builder.replace(0, 2, "PositionData{").append('}').toString();
  }

  /**
   * Public mutable fields with chaining setters; build accepts any mix of nulls and checks
   * nothing.
   */
  public static final class Builder extends Message.Builder<PositionData, PositionData.Builder> {
    public Long bidPrice;

    public Long bidSize;

    public Long bidOrderCount;

    public Long askPrice;

    public Long askSize;

    public Long askOrderCount;

    public Exchange bidExchange;

    public Exchange askExchange;

    public Builder() {
    }

    public Builder bidPrice(Long bidPrice) {
      this.bidPrice = bidPrice;
      return this;
    }

    public Builder bidSize(Long bidSize) {
      this.bidSize = bidSize;
      return this;
    }

    public Builder bidOrderCount(Long bidOrderCount) {
      this.bidOrderCount = bidOrderCount;
      return this;
    }

    public Builder askPrice(Long askPrice) {
      this.askPrice = askPrice;
      return this;
    }

    public Builder askSize(Long askSize) {
      this.askSize = askSize;
      return this;
    }

    public Builder askOrderCount(Long askOrderCount) {
      this.askOrderCount = askOrderCount;
      return this;
    }

    public Builder bidExchange(Exchange bidExchange) {
      this.bidExchange = bidExchange;
      return this;
    }

    public Builder askExchange(Exchange askExchange) {
      this.askExchange = askExchange;
      return this;
    }

    /**
     * Unknown fields gathered during decoding, including unrecognised exchange numbers, are folded
     * into the new instance here.
     */
    public PositionData build() {
      return new PositionData(bidPrice, bidSize, bidOrderCount, askPrice, askSize, askOrderCount, bidExchange, askExchange, super.buildUnknownFields());
    }
  }

  private static final class PositionDataAdapter extends ProtoAdapter<PositionData> {
    PositionDataAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PositionData.class);
    }

    @Override
    public void encode(ProtoWriter writer, PositionData value) throws IOException {
      // Prices use INT64, which allows negatives, and a negative value costs ten varint bytes.
      // Sizes and counts use UINT64, where values above Long.MAX_VALUE appear as negative Longs.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bidPrice);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.bidSize);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.bidOrderCount);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.askPrice);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.askSize);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.askOrderCount);
      // Exchange values are written as their numbers through Exchange.ADAPTER, and a null side
      // writes nothing.
      Exchange.ADAPTER.encodeWithTag(writer, 7, value.bidExchange);
      Exchange.ADAPTER.encodeWithTag(writer, 8, value.askExchange);
      // Unknown bytes, including any preserved exchange number, are written after the named
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PositionData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must run before the loop, and the same token must be passed to
      // endMessageAndGetUnknownFields to close this nested message.
      long token = reader.beginMessage();
      int key;
      while ((key = reader.nextTag()) != -1) {
        switch (key) {
          case 1: builder.bidPrice(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.bidSize(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.bidOrderCount(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.askPrice(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.askSize(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.askOrderCount(ProtoAdapter.UINT64.decode(reader)); break;
          // An exchange number with no Exchange constant makes the adapter throw
          // EnumConstantNotFoundException. The raw number is then stored as an unknown varint
          // under tag 7 and bidExchange stays unset, so re-encoding writes the same tag and number
          // back.
          case 7: {
            try {
              builder.bidExchange(Exchange.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(key, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same recovery for the ask side, stored under tag 8 while askExchange stays unset.
          case 8: {
            try {
              builder.askExchange(Exchange.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(key, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Any tag above 8, or any other unlisted number, is skipped into the reader's
          // unknown-field buffer.
          default: reader.readUnknownField(key);
        }
      }
      // Adds the fields skipped by readUnknownField to those the enum handlers already put in the
      // builder, so both end up in unknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public int encodedSize(PositionData value) {
      // Must equal what encode writes. bidPrice -1 alone costs 1 key byte plus 10 varint bytes, so
      // 11; bidSize 300 alone costs 1 + 2 = 3; a null field adds 0.
      int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.bidPrice);
      size = size + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.bidSize);
      size = size + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.bidOrderCount);
      size = size + ProtoAdapter.INT64.encodedSizeWithTag(4, value.askPrice);
      size = size + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.askSize);
      size = size + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.askOrderCount);
      size = size + Exchange.ADAPTER.encodedSizeWithTag(7, value.bidExchange);
      size = size + Exchange.ADAPTER.encodedSizeWithTag(8, value.askExchange);
      size = size + value.unknownFields().size();
      return size;
    }

    @Override
    public PositionData redact(PositionData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
