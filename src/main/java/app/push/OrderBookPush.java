/*
 * Defines an immutable protobuf message with four optional fields: a FullId, an int32 price base,
 * an OrderBook and a CfdOrderBook. It also carries the raw bytes of any fields it does not
 * recognise. Instances are built through the nested Builder, and newBuilder copies an existing
 * message back into one for modification. The private adapter handles serialization. On decode it
 * reads tags into a Builder and calls build(); on encode it writes the fields in tag order, sizing
 * them with encodedSize, which has to stay in step with encode.
 */
package app.push;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import market.info.FullId;
import okio.ByteString;
import quote.CfdOrderBook;
import quote.OrderBook;

public final class OrderBookPush extends Message<OrderBookPush, OrderBookPush.Builder> {
  /**
   * The single codec instance, handed to the superclass in the constructor so the message's own
   * serialization goes through it.
   */
  public static final ProtoAdapter<OrderBookPush> ADAPTER = new ProtoAdapter_OrderBookPush();

  /**
   * build() does not apply this zero, so an unset priceBase stays null and the adapter leaves it
   * out of the encoding.
   */
  public static final Integer DEFAULT_PRICE_BASE = 0;

  public final FullId id;

  /**
   * 价格基准
   */
  public final Integer priceBase;

  /**
   * 实时行情
   */
  public final OrderBook orderBook;

  /**
   * 实时行情
   */
  public final CfdOrderBook cfdOrderBook;

  public OrderBookPush(FullId id, Integer priceBase, OrderBook orderBook,
      CfdOrderBook cfdOrderBook, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.priceBase = priceBase;
    this.orderBook = orderBook;
    this.cfdOrderBook = cfdOrderBook;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.priceBase = priceBase;
    builder.orderBook = orderBook;
    builder.cfdOrderBook = cfdOrderBook;
    // Unknown bytes are carried over so that a rebuilt message still re-encodes fields this class
    // cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrderBookPush)) return false;
    OrderBookPush o = (OrderBookPush) other;
    // Unknown bytes count here, so two messages with the same fields but different unrecognised
    // data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(priceBase, o.priceBase)
        && Internal.equals(orderBook, o.orderBook)
        && Internal.equals(cfdOrderBook, o.cfdOrderBook);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, and 0 means not yet computed, so a combined value of
    // exactly 0 is recomputed on every call. Each step multiplies by 37 and adds the field's hash,
    // with null counting as 0. With unknownFields hashing to 1 and only priceBase = 5 set, the
    // steps give 37, 1374, 50838, 1881006.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (orderBook != null ? orderBook.hashCode() : 0);
      result = result * 37 + (cfdOrderBook != null ? cfdOrderBook.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (priceBase != null) builder.append(", priceBase=").append(priceBase);
    if (orderBook != null) builder.append(", order_book=").append(orderBook);
    if (cfdOrderBook != null) builder.append(", cfdOrderBook=").append(cfdOrderBook);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the prefix. With no fields set the builder is empty, so the prefix
    // is simply inserted and the result is "OrderBookPush{}".
    return builder.replace(0, 2, "OrderBookPush{").append('}').toString();
  }

  /**
   * Fields can be set directly or through the chaining setters. build() takes the current values
   * together with any unknown fields added to the builder.
   */
  public static final class Builder extends Message.Builder<OrderBookPush, Builder> {
    public FullId id;

    public Integer priceBase;

    public OrderBook orderBook;

    public CfdOrderBook cfdOrderBook;

    public Builder() {
    }

    public Builder setId(FullId id) {
      this.id = id;
      return this;
    }

    /**
     * 价格基准
     */
    public Builder setPriceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    /**
     * 实时行情
     */
    public Builder setOrderBook(OrderBook orderBook) {
      this.orderBook = orderBook;
      return this;
    }

    /**
     * 实时行情
     */
    public Builder setCfdOrderBook(CfdOrderBook cfdOrderBook) {
      this.cfdOrderBook = cfdOrderBook;
      return this;
    }

    @Override
    public OrderBookPush build() {
      return new OrderBookPush(id, priceBase, orderBook, cfdOrderBook, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrderBookPush extends ProtoAdapter<OrderBookPush> {
    public ProtoAdapter_OrderBookPush() {
      // The message is length-delimited, so when it is nested in another message it appears as a
      // byte block preceded by its length.
      super(FieldEncoding.LENGTH_DELIMITED, OrderBookPush.class);
    }

    @Override
    public int encodedSize(OrderBookPush value) {
      // This must use the same tags and adapters as encode, because a nested copy's length prefix
      // comes from this size. A null field adds 0.
      return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.priceBase)
          + OrderBook.ADAPTER.encodedSizeWithTag(3, value.orderBook)
          + CfdOrderBook.ADAPTER.encodedSizeWithTag(4, value.cfdOrderBook)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderBookPush value) throws IOException {
      // Known fields go out in ascending tag order, and the preserved unknown bytes are written
      // after all of them.
      FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.priceBase);
      OrderBook.ADAPTER.encodeWithTag(writer, 3, value.orderBook);
      CfdOrderBook.ADAPTER.encodeWithTag(writer, 4, value.cfdOrderBook);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderBookPush decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Because each case calls a setter, a
      // tag seen twice keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setId(FullId.ADAPTER.decode(reader)); break;
          case 2: builder.setPriceBase(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.setOrderBook(OrderBook.ADAPTER.decode(reader)); break;
          case 4: builder.setCfdOrderBook(CfdOrderBook.ADAPTER.decode(reader)); break;
          default: {
            // The reader records skipped fields, and endMessageAndGetUnknownFields below returns
            // them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OrderBookPush redact(OrderBookPush value) {
      // Only the unknown bytes are dropped; the four declared fields, nested messages included,
      // are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
