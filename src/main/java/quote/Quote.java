/*
 * Decodes, holds and re-encodes a quote message: tag 1 is priceBase as uint32, tags 2 to 9 are
 * int64 fields, and any other tag is kept as raw unknown bytes. The eight int64 fields travel as
 * one array, in tag order, through longs() and Builder.values, which the adapter indexes by tag
 * minus 2. A price is read as value / 10^priceBase: priceBase 3 and latestPrice 12345 give 12.345.
 * Any field may be null when the sender left it out.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.Arrays;
import okio.ByteString;

/**
 * The realtime quote of one security. Prices are integers of priceBase decimals (price * 10^priceBase).
 */
public final class Quote extends Message<Quote, Quote.Builder> {
  public static final ProtoAdapter<Quote> ADAPTER = new ProtoAdapter_Quote();

  public final Integer priceBase;

  /**
   * 最新行情时间
   */
  public final Long latestTime;

  public final Long latestPrice;

  public final Long preClose;

  public final Long open;

  public final Long high;

  public final Long low;

  public final Long volume;

  public final Long amount;

  public Quote(Integer priceBase, Long latestTime, Long latestPrice, Long preClose, Long open, Long high,
      Long low, Long volume, Long amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.priceBase = priceBase;
    this.latestTime = latestTime;
    this.latestPrice = latestPrice;
    this.preClose = preClose;
    this.open = open;
    this.high = high;
    this.low = low;
    this.volume = volume;
    this.amount = amount;
  }

  /**
   * The order here is the tag order and must match Builder.values and build: index i is tag i + 2.
   * equals, hashCode, newBuilder and the adapter all rely on it.
   */
  private Long[] longs() {
    return new Long[] {latestTime, latestPrice, preClose, open, high, low, volume, amount};
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.priceBase = priceBase;
    // longs() makes a new array, so changes to the builder's values leave this message as it is.
    builder.values = longs();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Quote)) return false;
    Quote o = (Quote) other;
    // Unknown fields count too: two quotes with the same known fields but different extra bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields()) && Internal.equals(priceBase, o.priceBase)
        && Arrays.equals(longs(), o.longs());
  }

  @Override
  public int hashCode() {
    // Cached in the hashCode field inherited from Message; 0 means not yet computed, so a result
    // that is itself 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + Arrays.hashCode(longs());
      hashCode = result;
    }
    return result;
  }

  /** values holds the int64 fields in tag order 2..9: latestTime, latestPrice, preClose, open, high, low, volume, amount. */
  public static final class Builder extends Message.Builder<Quote, Builder> {
    public Integer priceBase;

    /**
     * Indexed by tag minus 2: values[0] is latestTime, values[7] is amount. build reads eight
     * entries, so an array shorter than 8 assigned here makes it throw.
     */
    public Long[] values = new Long[8];

    @Override
    public Quote build() {
      Long[] v = values;
      return new Quote(priceBase, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Quote extends ProtoAdapter<Quote> {
    ProtoAdapter_Quote() {
      super(FieldEncoding.LENGTH_DELIMITED, Quote.class);
    }

    @Override
    public int encodedSize(Quote value) {
      // A null field adds no bytes: Wire's encodedSizeWithTag gives 0 for null, and encodeWithTag
      // writes nothing.
      int size = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.priceBase);
      Long[] v = value.longs();
      for (int i = 0; i < v.length; i++) {
        // i = 0 sizes tag 2 (latestTime), i = 7 sizes tag 9 (amount); this loop and the one in
        // encode must walk the same order.
        size += ProtoAdapter.INT64.encodedSizeWithTag(i + 2, v[i]);
      }
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Quote value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.priceBase);
      Long[] v = value.longs();
      for (int i = 0; i < v.length; i++) {
        ProtoAdapter.INT64.encodeWithTag(writer, i + 2, v[i]);
      }
      // Unknown fields go last, after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Quote decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        if (tag == 1) {
          builder.priceBase = ProtoAdapter.UINT32.decode(reader);
        } else if (tag >= 2 && tag <= 9) {
          // tag 4, preClose, lands in values[2]; a repeated tag overwrites the earlier value, so
          // the last one wins.
          builder.values[tag - 2] = ProtoAdapter.INT64.decode(reader);
        } else {
          reader.readUnknownField(tag);
        }
      }
      // The raw bytes of every tag outside 1 to 9 are attached before build, so encoding the
      // result writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Quote redact(Quote value) {
      // Keeps every known field, prices included, and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
