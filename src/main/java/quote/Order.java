/*
 * Holds one order as three optional long values (price, size and id) and converts it to and from
 * protobuf bytes through the Wire adapter in CODEC. OrderBuilder gathers the values from its
 * setters, from newBuilder's copy of an order, or from decode reading tags 1 to 3, and build
 * freezes them into a new immutable Order. Other tags are kept as unknown bytes: encode writes
 * them back, equals and hashCode include them, and redact removes them.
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

public final class Order extends Message<Order, Order.OrderBuilder> {

  public static final ProtoAdapter<Order> CODEC = new OrderCodec();

  /**
   * Zero values for the three fields. Nothing here applies them, so an unset field stays null
   * after build or decode.
   */
  public static final Long DEFAULT_PRICE = 0L;

  public static final Long DEFAULT_SIZE = 0L;

  public static final Long DEFAULT_ID = 0L;

  /**
   * 委托价
   */
  public final Long price;

  /**
   * 委托量
   */
  public final Long size;

  public final Long id;

  /**
   * A null argument means an absent field, which encode skips and toString leaves out.
   */
  public Order(Long price, Long size, Long id, ByteString unknownFields) {
    super(CODEC, unknownFields);
    this.price = price;
    this.size = size;
    this.id = id;
  }

  @Override
  public OrderBuilder newBuilder() {
    OrderBuilder builder = new OrderBuilder();
    builder.price = price;
    builder.size = size;
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown bytes are compared as well as price, size and id, so matching fields with different
    // unknown tags still compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(price, o.price)
        && Internal.equals(size, o.size)
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // hashCode caches the hash, and 0 means it has not been computed yet. A hash that works out to 0 is
    // therefore recomputed on every call. Example: a base hash of 0 and price 5, with size and id
    // null, gives 5, then 185, then 6845.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (price != null) builder.append(", price=").append(price);
    if (size != null) builder.append(", size=").append(size);
    if (id != null) builder.append(", id=").append(id);
    // The first ", " is replaced by the class name and brace: a lone id of 9 gives Order{id=9},
    // and no fields gives Order{}.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  private static final class OrderCodec extends ProtoAdapter<Order> {
    public OrderCodec() {
      super(FieldEncoding.LENGTH_DELIMITED, Order.class);
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      // All three tags use INT64 varints: a value of 300 takes two bytes after its tag, and any
      // negative value takes ten.
      INT64.encodeWithTag(writer, 1, value.price);
      INT64.encodeWithTag(writer, 2, value.size);
      INT64.encodeWithTag(writer, 3, value.id);
      // Unknown bytes are written after tag 3, in the order they were collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Order value) {
      // This must name the same tags and codecs as encode, field for field.
      return INT64.encodedSizeWithTag(1, value.price) + INT64.encodedSizeWithTag(2, value.size) + INT64.encodedSizeWithTag(3, value.id) + value.unknownFields().size();
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      OrderBuilder builder = new OrderBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1 : builder.setPrice(INT64.decode(reader)); break;
          case 2 : builder.setSize(INT64.decode(reader)); break;
          case 3 : builder.setId(INT64.decode(reader)); break;
          // An unknown tag is consumed and held by the reader until endMessageAndGetUnknownFields
          // returns it; a repeated known tag overwrites the builder's earlier value.
          default: reader.readUnknownField(tag); break;
        }
      }
      // The token taken from reader.beginMessage() before the loop must be handed back here after it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Order redact(Order value) {
      // Only the unknown bytes are cleared; price, size and id are kept.
      OrderBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class OrderBuilder extends Message.Builder<Order, OrderBuilder> {
    public Long price;

    public Long size;

    public Long id;

    /**
     * 委托价
     */
    public OrderBuilder setPrice(Long price) {
      this.price = price;
      return this;
    }

    /**
     * 委托量
     */
    public OrderBuilder setSize(Long size) {
      this.size = size;
      return this;
    }

    public OrderBuilder setId(Long id) {
      this.id = id;
      return this;
    }

    public Order build() {
      // Creates a new Order from the current values and the unknown bytes collected so far, with
      // null fields left null.
      return new Order(price, size, id, super.buildUnknownFields());
    }
  }
}
