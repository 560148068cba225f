/*
 * Holds one immutable record of nine optional numeric values and converts it to and from protobuf
 * bytes through the Wire library. The static ADAPTER does the byte work. Its decode feeds each
 * tagged field into a Builder, and build() turns that Builder into a TSData. Its encode and
 * encodedSize walk the finished fields back out in tag order. Each field is a nullable box, so
 * null means the field was absent and nothing is written for it. Bytes under tags the adapter does
 * not know are kept in unknownFields() and written back by encode, while redact strips them.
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

public final
class TSData extends Message<TSData, TSData.Builder> {
    /**
     * Every instance hands ADAPTER to the Message constructor, and callers use it as the entry
     * point for bytes, e.g. TSData.ADAPTER.decode(bytes) or TSData.ADAPTER.encode(message).
     */
    public static final ProtoAdapter<TSData> ADAPTER = new TSDataAdapter();

    /**
     * All DEFAULT_ values are zero, but neither build() nor the adapter substitutes them for null,
     * so a caller that wants zero for an absent field must apply it itself.
     */
    public static final Long DEFAULT_LATESTTIME = 0L;

    public static final Long DEFAULT_PRECLOSE = 0L;

    public static final Long DEFAULT_PRICE = 0L;

    public static final Long DEFAULT_AVG = 0L;

    public static final Long DEFAULT_VOLUME = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_NETCHNG = 0L;

    public static final Integer DEFAULT_PCTCHNG = 0;

    public static final Long DEFAULT_AVGINDEX = 0L;

    /**
     * Each field is null when it was never set or never appeared in decoded input; in equals an
     * explicit 0L and null differ, though both add 0 to hashCode.
     */
    public final Long latestTime;

    public final Long preClose;

    public final Long price;

    public final Long avg;

    public final Long volume;

    public final Long amount;

    public final Long netchng;

    public final Integer pctchng;

    public final Long avgIndex;

    public TSData(
        Long latestTime,
        Long preClose,
        Long price,
        Long avg,
        Long volume,
        Long amount,
        Long netchng,
        Integer pctchng,
        Long avgIndex,
        ByteString unknownFields
    ) {
        // The arguments are stored exactly as given, with no null or range checks; unknownFields
        // goes to the Message superclass, which returns it from unknownFields().
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.preClose = preClose;
        this.price = price;
        this.avg = avg;
        this.volume = volume;
        this.amount = amount;
        this.netchng = netchng;
        this.pctchng = pctchng;
        this.avgIndex = avgIndex;
    }

    @Override
    public Builder newBuilder() {
      // The copy starts from the current values and unknown bytes, so build() on an untouched
      // builder gives a message equal to this one.
      Builder builder = new Builder();
      builder.latestTime = latestTime;
      builder.preClose = preClose;
      builder.price = price;
      builder.avg = avg;
      builder.volume = volume;
      builder.amount = amount;
      builder.netchng = netchng;
      builder.pctchng = pctchng;
      builder.avgIndex = avgIndex;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TSData)) return false;
        TSData o = (TSData) other;
        // unknownFields() contents take part in equality, so an otherwise identical message with different
        // unknownFields() contents is not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(this.latestTime, o.latestTime)
            && Internal.equals(this.preClose, o.preClose)
            && Internal.equals(this.price, o.price)
            && Internal.equals(this.avg, o.avg)
            && Internal.equals(this.volume, o.volume)
            && Internal.equals(this.amount, o.amount)
            && Internal.equals(this.netchng, o.netchng)
            && Internal.equals(this.pctchng, o.pctchng)
            && Internal.equals(this.avgIndex, o.avgIndex);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A result of 0 in hashCode is read as "not computed". A real hash of 0 is recomputed on every
        // call, and it returns the same value each time.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step is result * 37 + field hash, with int overflow wrapping. With every field
            // null the result is unknownFields().hashCode() * 37^9.
            result = result * 37 + (latestTime != null ? latestTime.hashCode() : 0);
            result = result * 37 + (preClose != null ? preClose.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (avg != null ? avg.hashCode() : 0);
            result = result * 37 + (volume != null ? volume.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (netchng != null ? netchng.hashCode() : 0);
            result = result * 37 + (pctchng != null ? pctchng.hashCode() : 0);
            result = result * 37 + (avgIndex != null ? avgIndex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field adds a ", name=value" piece. With only price = 5 the text is ",
        // price=5", and replace(0, 2, ...) swaps the leading comma and space for the prefix,
        // giving "TSData{price=5}". With every field null the builder is empty, replace clamps its
        // end to the length, and the result is "TSData{}".
        StringBuilder builder = new StringBuilder();
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (preClose != null) builder.append(", preClose=").append(preClose);
        if (price != null) builder.append(", price=").append(price);
        if (avg != null) builder.append(", avg=").append(avg);
        if (volume != null) builder.append(", volume=").append(volume);
        if (amount != null) builder.append(", amount=").append(amount);
        if (netchng != null) builder.append(", netchng=").append(netchng);
        if (pctchng != null) builder.append(", pctchng=").append(pctchng);
        if (avgIndex != null) builder.append(", avgIndex=").append(avgIndex);
        return builder.replace(0, 2, "TSData{").append('}').toString();
    }

    /**
     * Tags 1 to 9 are all used. The encoder chosen per tag must match across encodedSize, encode and decode, or a
     * value written one way is read back another way.
     */
    private static final class TSDataAdapter extends ProtoAdapter<TSData> {
        public TSDataAdapter() {
            // LENGTH_DELIMITED means that a TSData nested as a field of another message is written
            // as a length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, TSData.class);
        }

        /**
         * Null fields add 0. With only latestTime = 300 set, the size is 3: one key byte for tag 1
         * plus a two-byte varint for 300. A negative pctchng costs 11 bytes under INT32, because a
         * negative int32 is sign-extended to a ten-byte varint.
         */
        @Override
        public int encodedSize(TSData value) {
            // This must add up exactly what encode writes: the same nine fields and encoders, plus
            // unknownFields().size() for the trailing unknownFields() contents.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.preClose)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                + ProtoAdapter.INT64.encodedSizeWithTag(4, value.avg)
                + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.volume)
                + ProtoAdapter.INT64.encodedSizeWithTag(6, value.amount)
                + ProtoAdapter.INT64.encodedSizeWithTag(7, value.netchng)
                + ProtoAdapter.INT32.encodedSizeWithTag(8, value.pctchng)
                + ProtoAdapter.INT64.encodedSizeWithTag(9, value.avgIndex)
                + value.unknownFields().size();
        }

        /**
         * The write order follows the tag numbers. The unknownFields() contents come last, after every known
         * field.
         */
        @Override
        public void encode(ProtoWriter writer, TSData value) throws IOException {
            // Tags up to 15 fit in a one-byte key. A null field writes nothing, while an explicit
            // 0 is written, and it decodes back as 0 rather than null.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.preClose);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avg);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.volume);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.pctchng);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.avgIndex);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TSData decode(ProtoReader reader) throws IOException {
            // The builder starts with every field null, so any tag absent from the input stays
            // null in the decoded message.
            TSData.Builder builder = new TSData.Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes. If a tag appears twice, its
            // setter runs twice and the later value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.latestTime(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.preClose(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.price(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.avg(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.volume(ProtoAdapter.UINT64.decode(reader)); break;
                    case 6: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.netchng(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.pctchng(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.avgIndex(ProtoAdapter.INT64.decode(reader)); break;
                    // Tags outside 1 to 9 go to reader.readUnknownField and do not stop the decode.
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The beginMessage()/endMessageAndGetUnknownFields() token pair must surround the loop, and the result has to reach the
            // builder before build().
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public TSData redact(TSData value) {
        // Every known field is kept as is and only the unknown bytes are dropped, so redact(m)
        // equals m whenever m has no unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<TSData, TSData.Builder> {
        /**
         * The Builder fields are public and mutable. They may be set directly or through the
         * chained setters, and any of them may stay null.
         */
        public Long latestTime;

        public Long preClose;

        public Long price;

        public Long avg;

        public Long volume;

        public Long amount;

        public Long netchng;

        public Integer pctchng;

        public Long avgIndex;

        /**
         * Each setter assigns without validation and returns this, which allows chains such as new
         * Builder().price(5L).volume(100L).build().
         */
        public Builder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder preClose(Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder avg(Long avg) {
            this.avg = avg;
            return this;
        }

        public Builder volume(Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder netchng(Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public Builder pctchng(Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public Builder avgIndex(Long avgIndex) {
            this.avgIndex = avgIndex;
            return this;
        }

        /**
         * build() passes the current fields and super.buildUnknownFields() to the constructor without filling in
         * defaults.
         */
        public TSData build() {
            // The arguments must follow the constructor's parameter order. Eight of them are Long,
            // so swapping two, e.g. price and avg, still compiles but silently mixes the values.
            return new TSData(latestTime, preClose, price, avg, volume, amount, netchng, pctchng, avgIndex,
                super.buildUnknownFields());
        }
    }
}
