/*
 * Immutable Wire protobuf message holding one time-series sample of eight numeric values, each
 * optional and null when absent. Data enters through CfdTsDataBuilder, set by callers or filled
 * from tags 1 to 8 by the nested adapter's decode. It leaves through encode, and encodedSize must
 * predict that byte count exactly by using the same tags and integer encodings. Unrecognised tags
 * are kept as raw unknownFields bytes, carried through newBuilder and build, written after the
 * known fields, and counted in equals and hashCode.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CfdTsData
        extends Message<CfdTsData, CfdTsData.CfdTsDataBuilder> {
    /**
     * Every constructor hands this adapter to the superclass; the DEFAULT_ constants below are not
     * consulted by build or decode, so absent fields stay null.
     */
    public static final ProtoAdapter<CfdTsData> ADAPTER = new CfdTsDataAdapter();

    public static final Long DEFAULT_LATEST_TIME = 0L;

    public static final Long DEFAULT_PRE_CLOSE = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_AVG = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public final Long latestTime;

    public final Long preClose;

    public final Long price;

    public final Long avg;

    public final Long volume;

    public final Long amount;

    public final Long netchng;

    public final Integer pctchng;

    /**
     * Stores the arguments as given with no null or range checks; unknownFields keeps the bytes of
     * tags outside 1 to 8 for re-encoding.
     */
    public CfdTsData(Long latestTime, Long preClose, Long price, Long avg, Long volume, Long amount, Long netchng, Integer pctchng, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.price = price;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
    }

    @Override
    public CfdTsDataBuilder newBuilder() {
      CfdTsDataBuilder builder = new CfdTsDataBuilder();
      builder.latestTime = latestTime;
      builder.preClose = preClose;
      builder.price = price;
      builder.avg = avg;
      builder.volume = volume;
      builder.amount = amount;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CfdTsData)) return false;
        CfdTsData o = (CfdTsData) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(latestTime, o.latestTime)
                && Internal.equals(preClose, o.preClose)
                && Internal.equals(price, o.price)
                && Internal.equals(avg, o.avg)
                && Internal.equals(volume, o.volume)
                && Internal.equals(amount, o.amount)
                && Internal.equals(netchng, o.netchng)
                && Internal.equals(pctchng, o.pctchng);
    }

    @Override
    public int hashCode() {
        // the hash is cached in the base class; 0 means not yet computed
        int result = hashCode;
        if (result == 0) {
            // Each field multiplies the running value by 37 and adds its hash, null as 0, with int
            // overflow wrapping: with only pctchng = 3 set and the unknown bytes hashing to h0,
            // the result is h0 times 37 to the eighth plus 3, since pctchng is folded in last.
            result = unknownFields().hashCode();
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (avg != null ? avg.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", " and the first two characters are
        // then swapped for the prefix: price = 10 and volume = 200 give "CfdTSData{price=10,
        // volume=200}", and no fields give "CfdTSData{}".
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (price != null) builder.append(", price=").append(price);
        if (avg != null) builder.append(", avg=").append(avg);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        return builder.replace(0, 2, "CfdTSData{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another, where it
     * appears as a length-prefixed block.
     */
    private static final class CfdTsDataAdapter extends ProtoAdapter<CfdTsData> {
        public CfdTsDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CfdTsData.class);
        }

        /**
         * Tags and per-field adapters here must match those in encode and decode. latestTime and volume
         * use UINT64, the other Long fields use INT64 and pctchng uses INT32.
         */
        @Override
        public int encodedSize(CfdTsData value) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.preClose)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.avg)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.volume)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.amount)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.netchng)
                    + ProtoAdapter.INT32.encodedSizeWithTag(8, value.pctchng)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 8 in ascending order; null fields produce no bytes, matching the 0 they
         * add in encodedSize.
         */
        @Override
        public void encode(ProtoWriter writer, CfdTsData value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.preClose);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avg);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.pctchng);
            // The unknownFields() content is written after all eight tags, and its size() term is counted in
            // encodedSize to match.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tags may come in any order, and a repeated tag overwrites the earlier value, so the last
         * occurrence wins; nextTag returns -1 when this message's bytes run out.
         */
        @Override
        public CfdTsData decode(ProtoReader reader) throws IOException {
            CfdTsDataBuilder builder = new CfdTsDataBuilder();
            // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields() after the loop has read every field,
            // so it is taken before the first read.
            long token = reader.beginMessage();
            int field;
            while ((field = reader.nextTag()) != -1) {
                switch (field) {
                    case 1:
                        builder.latestTime(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 2:
                        builder.preClose(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.price(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.avg(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.volume(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 6:
                        builder.amount(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.netchng(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.pctchng(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 8 go to readUnknownField instead of failing the read.
                        reader.readUnknownField(field);
                }
            }
            // Has to follow the loop, since only then has readUnknownField gathered every
            // unrecognised tag.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      /**
       * Keeps all eight declared fields unchanged and only removes the unknown bytes.
       */
      @Override
      public CfdTsData redact(CfdTsData value) {
        CfdTsDataBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable builder used by decode and newBuilder; its public fields can be assigned directly or
     * through chained setters in any order.
     */
    public static final class CfdTsDataBuilder
            extends Message.Builder<CfdTsData, CfdTsDataBuilder> {
        public Long latestTime;

        public Long preClose;

        public Long price;

        public Long avg;

        public Long volume;

        public Long amount;

        public Long netchng;

        public Integer pctchng;

        /**
         * No required-field checks: an empty builder yields a CfdTsData with all eight fields
         * null, the same result as decoding an input with no tags.
         */
        public CfdTsData build() {
            return new CfdTsData(latestTime, preClose, price, avg, volume, amount, netchng, pctchng, super.buildUnknownFields());
        }

        /**
         * Each setter overwrites the field and returns this, which is how decode ends up keeping
         * the last occurrence of a repeated tag.
         */
        public CfdTsDataBuilder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public CfdTsDataBuilder price(Long price) {
            this.price = price;
            return this;
        }

        public CfdTsDataBuilder preClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public CfdTsDataBuilder netchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public CfdTsDataBuilder pctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public CfdTsDataBuilder avg(Long avg) {
            this.avg = avg;
            return this;
        }

        public CfdTsDataBuilder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Any Long is accepted; tag 5 uses UINT64, so a negative value is written as its unsigned
         * bits and decodes back to the same Long.
         */
        public CfdTsDataBuilder volume(Long volume) {
            this.volume = volume;
            return this;
        }

    }
}
