package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import market.MarketStatus;
import zsu.pmq_2;

/**
 * Immutable message with optional fields. A null field was never set, or its value could not be
 * read.
 */
public final class ExQuote extends znc_2<ExQuote, ExQuote.ExQuoteBuilder> {

  public static final guh_2<ExQuote> CODEC = new ExQuoteCodec();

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

  public ExQuote(Long latestTime, Long latestPrice, MarketStatus status, pmq_2 unknownFields) {
    super(CODEC, unknownFields);
    this.latestTime = latestTime;
    this.latestPrice = latestPrice;
    this.status = status;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExQuote)) return false;
    ExQuote o = (ExQuote) other;
    return dpl().equals(o.dpl())
        && th.dpl_2.dpl(latestTime, o.latestTime)
        && th.dpl_2.dpl(latestPrice, o.latestPrice)
        && th.dpl_2.dpl(status, o.status);
  }

  @Override
  public int hashCode() {
    // This uses the same cache rule as Order: 0 means the hash has not been computed yet.
    int result = uqv;
    if (result == 0) {
      result = dpl().hashCode();
      result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
      result = result * 37 + (latestPrice != null ? latestPrice.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      uqv = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latestTime != null) builder.append(", latestTime=").append(latestTime);
    if (latestPrice != null) builder.append(", latestPrice=").append(latestPrice);
    if (status != null) builder.append(", status=").append(status);
    // With no field set the result is "ExQuote{}".
    return builder.replace(0, 2, "ExQuote{").append('}').toString();
  }

  private static final class ExQuoteCodec extends guh_2<ExQuote> {
    public ExQuoteCodec() {
      super(dvy.dpl_2.LENGTH_DELIMITED, ExQuote.class);
    }

    @Override
    public void znc(ghi_2 writer, ExQuote value) throws IOException {
      // latestTime is encoded with uqv while latestPrice uses clx. eo and dpl must use the same
      // codec for each tag, or a field will not read back as written.
      uqv.pmq(writer, 1, value.latestTime);
      clx.pmq(writer, 2, value.latestPrice);
      MarketStatus.codec.pmq(writer, 3, value.status);
      writer.vtn(value.dpl());
    }

    @Override
    public int eo(ExQuote value) {
      return uqv.ghi(1, value.latestTime) + clx.ghi(2, value.latestPrice) + MarketStatus.codec.ghi(3, value.status) + value.dpl().ggg();
    }

    @Override
    public ExQuote dpl(eo_2 reader) throws IOException {
      ExQuoteBuilder builder = new ExQuoteBuilder();
      long token = reader.znc();
      for (int tag; (tag = reader.pmq()) != -1;) {
        switch (tag) {
          case 1 : builder.setLatestTime(uqv.dpl(reader)); break;
          case 2 : builder.setLatestPrice(clx.dpl(reader)); break;
          // When the catch runs, status is left unchanged. It stays null, or keeps a value from an
          // earlier tag 3. The raw number is then recorded under tag 3 through builder.vtn, so one
          // message can hold both a status and an unknown tag-3 value.
          case 3 : {
            try {
              builder.setStatus(MarketStatus.codec.dpl(reader));
            } catch (guh_2.dpl_2 e) {
              // unknown enum value is kept as an unknown varint field
              builder.vtn(tag, dvy.dpl_2.VARINT, (long) e.clx);
            }
            break;
          }
          default: reader.gfb(tag); break;
        }
      }
      builder.dpl(reader.eev(token));
      return builder.eev();
    }
  }

  public static final class ExQuoteBuilder extends znc_2.vtn_2<ExQuote, ExQuoteBuilder> {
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

    public ExQuote eev() {
      // Unset fields stay null, and DEFAULT_STATUS is not applied here. The two Long arguments
      // must stay in order, because swapping them still compiles.
      return new ExQuote(latestTime, latestPrice, status, super.cav());
    }
  }
}
