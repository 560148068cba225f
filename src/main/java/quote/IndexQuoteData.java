package quote;

import java.io.IOException;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * The counts (up, unchange, down) and the ratios (pe, peTtm, pb) are Integer, and the two caps are
 * Long. Each field is null when absent, not 0.
 */
public final class IndexQuoteData extends znc_2<IndexQuoteData, IndexQuoteData.IndexQuoteDataBuilder> {

  public static final guh_2<IndexQuoteData> CODEC = new IndexQuoteDataCodec();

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

  public IndexQuoteData(Integer up, Integer unchange, Integer down, Long mktCap, Long floatCap, Integer pe, Integer peTtm, Integer pb, pmq_2 unknownFields) {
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
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexQuoteData)) return false;
    IndexQuoteData o = (IndexQuoteData) other;
    return dpl().equals(o.dpl())
        && th.dpl_2.dpl(up, o.up)
        && th.dpl_2.dpl(unchange, o.unchange)
        && th.dpl_2.dpl(down, o.down)
        && th.dpl_2.dpl(mktCap, o.mktCap)
        && th.dpl_2.dpl(floatCap, o.floatCap)
        && th.dpl_2.dpl(pe, o.pe)
        && th.dpl_2.dpl(peTtm, o.peTtm)
        && th.dpl_2.dpl(pb, o.pb);
  }

  @Override
  public int hashCode() {
    // This uses the same cache rule as Order: 0 means not yet computed. The eight multiplications
    // by 37 wrap in int arithmetic, which Java defines, so large field values never throw.
    int result = uqv;
    if (result == 0) {
      result = dpl().hashCode();
      result = result * 37 + (up != null ? up.hashCode() : 0);
      result = result * 37 + (unchange != null ? unchange.hashCode() : 0);
      result = result * 37 + (down != null ? down.hashCode() : 0);
      result = result * 37 + (mktCap != null ? mktCap.hashCode() : 0);
      result = result * 37 + (floatCap != null ? floatCap.hashCode() : 0);
      result = result * 37 + (pe != null ? pe.hashCode() : 0);
      result = result * 37 + (peTtm != null ? peTtm.hashCode() : 0);
      result = result * 37 + (pb != null ? pb.hashCode() : 0);
      uqv = result;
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
    // The label is spelled "peTTM" even though the field is peTtm. Text searches of printed
    // messages need this spelling.
    if (peTtm != null) builder.append(", peTTM=").append(peTtm);
    if (pb != null) builder.append(", pb=").append(pb);
    // With no field set the result is "IndexQuoteData{}".
    return builder.replace(0, 2, "IndexQuoteData{").append('}').toString();
  }

  private static final class IndexQuoteDataCodec extends guh_2<IndexQuoteData> {
    public IndexQuoteDataCodec() {
      super(dvy.dpl_2.LENGTH_DELIMITED, IndexQuoteData.class);
    }

    @Override
    public void znc(ghi_2 writer, IndexQuoteData value) throws IOException {
      // Three codecs are used: pmq for the counts on tags 1 to 3, clx for the caps on tags 4 and
      // 5, and guh for the ratios on tags 6 to 8. znc, eo and dpl must keep the same codec for
      // each tag, or the bytes and the values read back will differ.
      pmq.pmq(writer, 1, value.up);
      pmq.pmq(writer, 2, value.unchange);
      pmq.pmq(writer, 3, value.down);
      clx.pmq(writer, 4, value.mktCap);
      clx.pmq(writer, 5, value.floatCap);
      guh.pmq(writer, 6, value.pe);
      guh.pmq(writer, 7, value.peTtm);
      guh.pmq(writer, 8, value.pb);
      writer.vtn(value.dpl());
    }

    @Override
    public int eo(IndexQuoteData value) {
      // Each term must match its tag and codec in znc. Adding a field to one method and not the
      // other breaks the pairing.
      return pmq.ghi(1, value.up) + pmq.ghi(2, value.unchange) + pmq.ghi(3, value.down) + clx.ghi(4, value.mktCap) + clx.ghi(5, value.floatCap) + guh.ghi(6, value.pe) + guh.ghi(7, value.peTtm) + guh.ghi(8, value.pb) + value.dpl().ggg();
    }

    @Override
    public IndexQuoteData dpl(eo_2 reader) throws IOException {
      IndexQuoteDataBuilder builder = new IndexQuoteDataBuilder();
      long token = reader.znc();
      // If a tag repeats, the last value wins. Tags other than 1 to 8 go to reader.gfb.
      for (int tag; (tag = reader.pmq()) != -1;) {
        switch (tag) {
          case 1 : builder.setUp(pmq.dpl(reader)); break;
          case 2 : builder.setUnchange(pmq.dpl(reader)); break;
          case 3 : builder.setDown(pmq.dpl(reader)); break;
          case 4 : builder.setMktCap(clx.dpl(reader)); break;
          case 5 : builder.setFloatCap(clx.dpl(reader)); break;
          case 6 : builder.setPe(guh.dpl(reader)); break;
          case 7 : builder.setPeTtm(guh.dpl(reader)); break;
          case 8 : builder.setPb(guh.dpl(reader)); break;
          default: reader.gfb(tag); break;
        }
      }
      // The token from reader.znc() must be passed back here once the loop ends.
      builder.dpl(reader.eev(token));
      return builder.eev();
    }
  }

  public static final class IndexQuoteDataBuilder extends znc_2.vtn_2<IndexQuoteData, IndexQuoteDataBuilder> {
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

    public IndexQuoteData eev() {
      // Arguments must follow the constructor order: up, unchange, down, mktCap, floatCap, pe,
      // peTtm, pb. Swapping two Integer or two Long arguments still compiles and silently
      // mislabels values.
      return new IndexQuoteData(up, unchange, down, mktCap, floatCap, pe, peTtm, pb, super.cav());
    }
  }
}
