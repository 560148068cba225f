/*
 * Holds one order's price, size and direct as an immutable Wire protobuf message and converts it
 * to and from the wire format. The nested adapter writes price and size as int64 under tags 1 and
 * 2 and direct as int32 under tag 3, then appends any unknown field bytes. Decoding reads tags in
 * any order into the mutable builder, whose build() creates a new instance. newBuilder goes the
 * other way, copying an instance into a builder so that edits work on a copy. Unknown fields take
 * part in equality, hashing and re-encoding, but not in toString.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * [cfd] order
 */

public final class CfdOrder extends Message<CfdOrder, CfdOrder.CfdOrderBuilder> {
  /**
   * One shared codec for this type; the constructor hands it to the Message superclass.
   */
  public static final ProtoAdapter<CfdOrder> ADAPTER = new CfdOrderAdapter();

  public static final Long DEFAULT_PRICE = 0L;

  public static final Long DEFAULT_SIZE = 0L;

  public static final Integer DEFAULT_DIRECT = 0;

  /**
   * All three fields are nullable: a tag absent from the input leaves its field null rather than
   * zero.
   */
  public final Long price;

  public final Long size;

  public final Integer direct;

  /**
   * Unknown field bytes are kept so that re-encoding reproduces tags this class does not
   * recognise.
   */
  public CfdOrder(Long price, Long size, Integer direct, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.price = price;
    this.size = size;
    this.direct = direct;
  }

  @Override
  public CfdOrderBuilder newBuilder() {
    // The values are copied into a fresh builder, so changing the builder never alters this
    // instance.
    CfdOrderBuilder builder = new CfdOrderBuilder();
    builder.price = price;
    builder.size = size;
    builder.direct = direct;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CfdOrder)) return false;
    CfdOrder other = (CfdOrder) o;
    // Because unknown fields are compared first, two orders with the same price, size and direct
    // but different extra bytes are not equal.
    return (this.unknownFields().equals(other.unknownFields()))
        && Internal.equals(this.price, other.price)
        && Internal.equals(this.size, other.size)
        && Internal.equals(this.direct, other.direct);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed, so a hash that
    // comes out as 0 is recomputed on every call. Example: with unknown-field hash U, price 5,
    // size null and direct 1, the result is ((U*37+5)*37+0)*37+1.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      result = result * 37 + (direct != null ? direct.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (price != null) builder.append(", price=").append(price);
    if (size != null) builder.append(", size=").append(size);
    if (direct != null) builder.append(", direct=").append(direct);
    // Every appended part starts with ", ", and replacing the first two characters turns ",
    // price=5, size=2" into "CfdOrder{price=5, size=2}". With all fields null the buffer is empty,
    // the end index is clamped, and the result is "CfdOrder{}".
    return builder.replace(0, 2, "CfdOrder{").append('}').toString();
  }

  private static final class CfdOrderAdapter extends ProtoAdapter<CfdOrder> {
    public CfdOrderAdapter() {
      // Length-delimited encoding means an order nested inside another message is written with a
      // length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, CfdOrder.class);
    }

    @Override
    public void encode(ProtoWriter writer, CfdOrder value) throws IOException {
      // Tags 1 and 2 go through ProtoAdapter.INT64 and tag 3 through ProtoAdapter.INT32. encodedSize
      // and decode must use the same adapter for each tag, or values and sizes will not match what
      // was written.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.price);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.size);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.direct);
      // Unknown bytes go after the known tags, unchanged, so a decode-then-encode round trip keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CfdOrder value) {
      // This must sum exactly the parts that encode writes, using the same adapters, because a
      // length prefix computed from this size comes before the bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.price)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.size)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.direct)
          + value.unknownFields().size();
    }

    @Override
    public CfdOrder decode(ProtoReader reader) throws IOException {
      CfdOrderBuilder builder = new CfdOrderBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier value
      // through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.setPrice(ProtoAdapter.INT64.decode(reader));
            break;
          case 2:
            builder.setSize(ProtoAdapter.INT64.decode(reader));
            break;
          case 3:
            builder.setDirect(ProtoAdapter.INT32.decode(reader));
            break;
          default: {
            // The reader buffers each unrecognised tag, and endMessageAndGetUnknownFields later
            // returns the collected bytes.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // This has to run after the loop with the token from beginMessage, so that the message's
      // scope is closed before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CfdOrder redact(CfdOrder value) {
      // Only unknown fields are dropped; price, size and direct stay as they are.
      CfdOrderBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Values are gathered through public fields or chaining setters. build works with any field
   * unset and passes those fields on as null.
   */
  public static final class CfdOrderBuilder extends Message.Builder<CfdOrder, CfdOrderBuilder> {
    public Long price;

    public Long size;

    public Integer direct;

    public CfdOrderBuilder() {
    }

    @Override
    public CfdOrder build() {
      return new CfdOrder(price, size, direct, super.buildUnknownFields());
    }

    public CfdOrderBuilder setPrice(Long price) {
      this.price = price;
      return this;
    }

    public CfdOrderBuilder setSize(Long size) {
      this.size = size;
      return this;
    }

    public CfdOrderBuilder setDirect(Integer direct) {
      this.direct = direct;
      return this;
    }
  }
}
