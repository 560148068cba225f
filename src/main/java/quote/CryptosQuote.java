/*
 * Bundles one product's quote snapshot (an id, market status, product info, realtime data and an
 * order book) into an immutable Wire protobuf message, where each part is another message with its
 * own ADAPTER. The nested adapter encodes the parts under tags 1, 14, 16, 3 and 4 by delegating to
 * those child adapters, so a change to a child's encoding reaches this message without edits here.
 * Decoding fills a builder tag by tag and then calls build, while newBuilder copies an instance's
 * parts back into a builder for modification. Unknown tags are kept through decode, equality,
 * hashing and re-encoding, and redact removes only this message's own unknown fields.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import market.info.FullId;
import okio.ByteString;

/**
 * 虚拟货币讯号
 */

public final class CryptosQuote extends Message<CryptosQuote, CryptosQuote.CryptosQuoteBuilder> {
  /**
   * One shared codec for this type, passed to the Message superclass by the constructor.
   */
  public static final ProtoAdapter<CryptosQuote> ADAPTER = new CryptosQuoteAdapter();

  /**
   * 商品编号
   */
  public final FullId id;

  /**
   * 市场状态 (market status)
   */
  public final MarketStatusInfo2 msInfo;

  /**
   * 商品基本资料 (market info by product id)
   */
  public final CryptosInfo2 info;

  /**
   * 即时资料
   */
  public final Realtime realtime;

  /**
   * 报价
   */
  public final CryptosOrderBook orderBook;

  /**
   * Any of the five parts may be null; decode leaves a part null when its tag is absent.
   */
  public CryptosQuote(FullId id, MarketStatusInfo2 msInfo, CryptosInfo2 info, Realtime realtime,
      CryptosOrderBook orderBook, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.msInfo = msInfo;
    this.info = info;
    this.realtime = realtime;
    this.orderBook = orderBook;
  }

  @Override
  public CryptosQuoteBuilder newBuilder() {
    // Only the references are copied, so the builder shares the same child message objects with
    // this instance.
    CryptosQuoteBuilder builder = new CryptosQuoteBuilder();
    builder.id = id;
    builder.msInfo = msInfo;
    builder.info = info;
    builder.realtime = realtime;
    builder.orderBook = orderBook;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CryptosQuote)) return false;
    CryptosQuote other = (CryptosQuote) o;
    // Child messages are compared through their own equals, so equality reaches as deep as those
    // classes define it.
    return (this.unknownFields().equals(other.unknownFields()))
        && Internal.equals(this.id, other.id)
        && Internal.equals(this.msInfo, other.msInfo)
        && Internal.equals(this.info, other.info)
        && Internal.equals(this.realtime, other.realtime)
        && Internal.equals(this.orderBook, other.orderBook);
  }

  @Override
  public int hashCode() {
    // Caching works as in the other messages, with 0 meaning not yet computed. The five child
    // hashes are folded in field order with multiplier 37, so swapping two children generally
    // changes the result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (msInfo != null ? msInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (realtime != null ? realtime.hashCode() : 0);
      result = result * 37 + (orderBook != null ? orderBook.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (msInfo != null) builder.append(", msInfo=").append(msInfo);
    if (info != null) builder.append(", info=").append(info);
    if (realtime != null) builder.append(", realtime=").append(realtime);
    if (orderBook != null) builder.append(", orderBook=").append(orderBook);
    // With only id and realtime set, the buffer ", id=…, realtime=…" becomes "CryptosQuote{id=…,
    // realtime=…}". Each child prints through its own toString.
    return builder.replace(0, 2, "CryptosQuote{").append('}').toString();
  }

  private static final class CryptosQuoteAdapter extends ProtoAdapter<CryptosQuote> {
    public CryptosQuoteAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CryptosQuote.class);
    }

    @Override
    public void encode(ProtoWriter writer, CryptosQuote value) throws IOException {
      // Tags are written in declaration order 1, 14, 16, 3, 4 rather than numeric order. Decode
      // matches by tag, not position, so this order does not matter when reading back.
      FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
      MarketStatusInfo2.ADAPTER.encodeWithTag(writer, 14, value.msInfo);
      CryptosInfo2.ADAPTER.encodeWithTag(writer, 16, value.info);
      Realtime.ADAPTER.encodeWithTag(writer, 3, value.realtime);
      CryptosOrderBook.ADAPTER.encodeWithTag(writer, 4, value.orderBook);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CryptosQuote value) {
      // Each child's size includes its tag and length prefix, so this total must list the same
      // tags and adapters as encode.
      return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
          + MarketStatusInfo2.ADAPTER.encodedSizeWithTag(14, value.msInfo)
          + CryptosInfo2.ADAPTER.encodedSizeWithTag(16, value.info)
          + Realtime.ADAPTER.encodedSizeWithTag(3, value.realtime)
          + CryptosOrderBook.ADAPTER.encodedSizeWithTag(4, value.orderBook)
          + value.unknownFields().size();
    }

    @Override
    public CryptosQuote decode(ProtoReader reader) throws IOException {
      CryptosQuoteBuilder builder = new CryptosQuoteBuilder();
      long token = reader.beginMessage();
      // A repeated tag replaces the earlier child outright through its setter; the two are not
      // merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.setId(FullId.ADAPTER.decode(reader));
            break;
          case 14:
            builder.setMsInfo(MarketStatusInfo2.ADAPTER.decode(reader));
            break;
          case 16:
            builder.setInfo(CryptosInfo2.ADAPTER.decode(reader));
            break;
          case 3:
            builder.setRealtime(Realtime.ADAPTER.decode(reader));
            break;
          case 4:
            builder.setOrderBook(CryptosOrderBook.ADAPTER.decode(reader));
            break;
          default: {
            // Tags with no case above, such as 2 or 15, are preserved as unknown fields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CryptosQuote redact(CryptosQuote value) {
      // Only this level's unknown fields are cleared. The child messages are kept unchanged and
      // are not redacted themselves.
      CryptosQuoteBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Values are gathered through public fields or chaining setters, and each setter returns the
   * same builder.
   */
  public static final class CryptosQuoteBuilder extends Message.Builder<CryptosQuote, CryptosQuoteBuilder> {
    public FullId id;

    public MarketStatusInfo2 msInfo;

    public CryptosInfo2 info;

    public Realtime realtime;

    public CryptosOrderBook orderBook;

    public CryptosQuoteBuilder() {
    }

    @Override
    public CryptosQuote build() {
      // Any part left unset is passed to the constructor as null.
      return new CryptosQuote(id, msInfo, info, realtime, orderBook, super.buildUnknownFields());
    }

    /**
     * 市场状态 (market status)
     */
    public CryptosQuoteBuilder setMsInfo(MarketStatusInfo2 msInfo) {
      this.msInfo = msInfo;
      return this;
    }

    /**
     * 报价
     */
    public CryptosQuoteBuilder setOrderBook(CryptosOrderBook orderBook) {
      this.orderBook = orderBook;
      return this;
    }

    /**
     * 商品编号
     */
    public CryptosQuoteBuilder setId(FullId id) {
      this.id = id;
      return this;
    }

    /**
     * 商品基本资料 (market info by product id)
     */
    public CryptosQuoteBuilder setInfo(CryptosInfo2 info) {
      this.info = info;
      return this;
    }

    /**
     * 即时资料
     */
    public CryptosQuoteBuilder setRealtime(Realtime realtime) {
      this.realtime = realtime;
      return this;
    }
  }
}
