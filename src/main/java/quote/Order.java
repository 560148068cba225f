package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Immutable message with three optional Long fields. Each field may be null when it was never set
 * or never read.
 */
public final class Order extends znc_2<Order, Order.OrderBuilder> {

  public static final guh_2<Order> CODEC = new OrderCodec();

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

  public Order(Long price, Long size, Long id, pmq_2 unknownFields) {
    super(CODEC, unknownFields);
    this.price = price;
    this.size = size;
    this.id = id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    return dpl().equals(o.dpl())
        && th.dpl_2.dpl(price, o.price)
        && th.dpl_2.dpl(size, o.size)
        && th.dpl_2.dpl(id, o.id);
  }

  @Override
  public int hashCode() {
    // uqv caches the hash, and 0 means it has not been computed yet. A hash that works out to 0 is
    // therefore recomputed on every call. Example: a base hash of 0 and price 5, with size and id
    // null, gives 5, then 185, then 6845.
    int result = uqv;
    if (result == 0) {
      result = dpl().hashCode();
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      uqv = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (price != null) builder.append(", price=").append(price);
    if (size != null) builder.append(", size=").append(size);
    if (id != null) builder.append(", id=").append(id);
    // The replace call drops the leading ", " of the first printed field. With every field null
    // the builder is empty and the result is "Order{}".
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  private static final class OrderCodec extends guh_2<Order> {
    public OrderCodec() {
      super(dvy.dpl_2.LENGTH_DELIMITED, Order.class);
    }

    @Override
    public void znc(ghi_2 writer, Order value) throws IOException {
      clx.pmq(writer, 1, value.price);
      clx.pmq(writer, 2, value.size);
      clx.pmq(writer, 3, value.id);
      writer.vtn(value.dpl());
    }

    @Override
    public int eo(Order value) {
      // This must name the same tags and codecs as znc, field for field.
      return clx.ghi(1, value.price) + clx.ghi(2, value.size) + clx.ghi(3, value.id) + value.dpl().ggg();
    }

    @Override
    public Order dpl(eo_2 reader) throws IOException {
      OrderBuilder builder = new OrderBuilder();
      long token = reader.znc();
      // If a tag appears twice, the later setter call overwrites the earlier value, so the last
      // one wins.
      for (int tag; (tag = reader.pmq()) != -1;) {
        switch (tag) {
          case 1 : builder.setPrice(clx.dpl(reader)); break;
          case 2 : builder.setSize(clx.dpl(reader)); break;
          case 3 : builder.setId(clx.dpl(reader)); break;
          default: reader.gfb(tag); break;
        }
      }
      // The token taken from reader.znc() before the loop must be handed back here after it.
      builder.dpl(reader.eev(token));
      return builder.eev();
    }
  }

  public static final class OrderBuilder extends znc_2.vtn_2<Order, OrderBuilder> {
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

    public Order eev() {
      // Unset builder fields reach the message as null. The three Long arguments must stay in
      // constructor order, because swapping any two still compiles.
      return new Order(price, size, id, super.cav());
    }
  }
}
