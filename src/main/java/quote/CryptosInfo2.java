/*
 * Holds one immutable protobuf message made of strings, 32-bit integers, a repeated SecurityName
 * list, three enum values and a nested QuoteBasic, and converts it to and from bytes with the Wire
 * library. Instances come from the public constructor, from CryptosInfoBuilder.build(), or from
 * ADAPTER.decode, which fills a builder tag by tag and then builds. newBuilder() goes the other
 * way, so changing a value means copying into a builder, editing it and building again. encode and
 * encodedSize must agree field for field. equals and hashCode include the unknown fields that
 * decode keeps and encode writes back.
 */
package quote;

import java.io.IOException;
import java.util.List;
import market.info.QuoteBasic;
import market.info.SecurityName;
import market.info.Type1;
import market.info.Type2;
import market.info.Type3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CryptosInfo2 extends Message<CryptosInfo2, CryptosInfo2.CryptosInfoBuilder> {
    /**
     * Codec that the constructor hands to the superclass and that callers use to encode or decode.
     * It is declared first, so it is initialised before the default constants below.
     */
    public static final ProtoAdapter<CryptosInfo2> ADAPTER = new CryptosInfoAdapter();

    /**
     * Published defaults. The constructor and decoder here do not substitute them, so a field
     * absent from the input stays null and readers must apply a default themselves.
     */
    public static final Integer DEFAULT_BASE_PRECISION = Integer.valueOf(0);

    public static final Integer DEFAULT_QUOTE_PRECISION = Integer.valueOf(0);

    public static final Type1 DEFAULT_TYPE1 = Type1.ST1_NONE;

    public static final Type2 DEFAULT_TYPE2 = Type2.ST2_NONE;

    public static final Type3 DEFAULT_TYPE3 = Type3.ST3_NONE;

    public final String baseAsset;

    public final String quoteAsset;

    public final Integer basePrecision;

    public final Integer quotePrecision;

    public final String name;

    public final List<SecurityName> secuNames;

    public final Type1 type1;

    public final Type2 type2;

    public final Type3 type3;

    public final String iconUrl;

    public final String displayedSymbol;

    public final String market;

    public final QuoteBasic quoteBasic;

    /**
     * Stores each argument as given, except secuNames, which is replaced by the result of
     * Internal.immutableCopyOf. unknownFields goes to the superclass and is what unknownFields()
     * later returns to equals, hashCode, encode and newBuilder.
     */
    public CryptosInfo2(String baseAsset, String quoteAsset, Integer basePrecision,
                       Integer quotePrecision, String name, List<SecurityName> secuNames,
                       Type1 type1, Type2 type2, Type3 type3, String iconUrl,
                       String displayedSymbol, String market, QuoteBasic quoteBasic, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseAsset = baseAsset;
        this.quoteAsset = quoteAsset;
        this.basePrecision = basePrecision;
        this.quotePrecision = quotePrecision;
        this.name = name;
        // equals, hashCode and toString call methods on secuNames without a null check, so they
        // rely on this field never being null.
        this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.iconUrl = iconUrl;
        this.displayedSymbol = displayedSymbol;
        this.market = market;
        this.quoteBasic = quoteBasic;
    }

    @Override
    public CryptosInfoBuilder newBuilder() {
      CryptosInfoBuilder builder = new CryptosInfoBuilder();
      builder.secuNames = new java.util.ArrayList<>(secuNames);
      builder.baseAsset = baseAsset;
      builder.quoteAsset = quoteAsset;
      builder.basePrecision = basePrecision;
      builder.quotePrecision = quotePrecision;
      builder.name = name;
      builder.type1 = type1;
      builder.type2 = type2;
      builder.type3 = type3;
      builder.iconUrl = iconUrl;
      builder.displayedSymbol = displayedSymbol;
      builder.market = market;
      builder.quoteBasic = quoteBasic;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosInfo2)) return false;
        CryptosInfo2 o = (CryptosInfo2) other;
        // Equality also covers the value from unknownFields(), which the writer emits after the named
        // fields. Two objects with identical named fields but different unknownFields() values are therefore
        // not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(baseAsset, o.baseAsset)
                && Internal.equals(quoteAsset, o.quoteAsset)
                && Internal.equals(basePrecision, o.basePrecision)
                && Internal.equals(quotePrecision, o.quotePrecision)
                && Internal.equals(name, o.name)
                && secuNames.equals(o.secuNames)
                && Internal.equals(type1, o.type1)
                && Internal.equals(type2, o.type2)
                && Internal.equals(type3, o.type3)
                && Internal.equals(iconUrl, o.iconUrl)
                && Internal.equals(displayedSymbol, o.displayedSymbol)
                && Internal.equals(market, o.market)
                && Internal.equals(quoteBasic, o.quoteBasic);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = hashCode;
        // A hash that happens to come out as 0 is stored as 0 and is therefore recomputed on every
        // call. The result stays the same because every field is final.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // the order of the fields affects the result. A null field adds 0.
            result = result * 37 + (baseAsset != null ? baseAsset.hashCode() : 0);
            result = result * 37 + (quoteAsset != null ? quoteAsset.hashCode() : 0);
            result = result * 37 + (basePrecision != null ? basePrecision.hashCode() : 0);
            result = result * 37 + (quotePrecision != null ? quotePrecision.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + secuNames.hashCode();
            result = result * 37 + (type1 != null ? type1.hashCode() : 0);
            result = result * 37 + (type2 != null ? type2.hashCode() : 0);
            result = result * 37 + (type3 != null ? type3.hashCode() : 0);
            result = result * 37 + (iconUrl != null ? iconUrl.hashCode() : 0);
            result = result * 37 + (displayedSymbol != null ? displayedSymbol.hashCode() : 0);
            result = result * 37 + (market != null ? market.hashCode() : 0);
            result = result * 37 + (quoteBasic != null ? quoteBasic.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " and replace(0, 2, ...) swaps the
        // first separator for the prefix. With only name set to X, the buffer holds ", name=X" and
        // the result is CryptosInfo{name=X}. With nothing set the buffer is empty, replace clamps
        // its end to the length, and the result is CryptosInfo{}. Unknown fields are never
        // printed, and an empty list is left out.
        StringBuilder builder = new StringBuilder();
        if (baseAsset != null) builder.append(", baseAsset=").append(baseAsset);
        if (quoteAsset != null) builder.append(", quoteAsset=").append(quoteAsset);
        if (basePrecision != null) builder.append(", basePrecision=").append(basePrecision);
        if (quotePrecision != null) builder.append(", quotePrecision=").append(quotePrecision);
        if (name != null) builder.append(", name=").append(name);
        if (!secuNames.isEmpty()) builder.append(", secuNames=").append(secuNames);
        if (type1 != null) builder.append(", type1=").append(type1);
        if (type2 != null) builder.append(", type2=").append(type2);
        if (type3 != null) builder.append(", type3=").append(type3);
        if (iconUrl != null) builder.append(", iconUrl=").append(iconUrl);
        if (displayedSymbol != null) builder.append(", displayedSymbol=").append(displayedSymbol);
        if (market != null) builder.append(", market=").append(market);
        if (quoteBasic != null) builder.append(", quoteBasic=").append(quoteBasic);
        return builder.replace(0, 2, "CryptosInfo{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED tells Wire that this message is written as a length-prefixed block when
     * nested in another message. encodedSize supplies that length.
     */
    private static final class CryptosInfoAdapter extends ProtoAdapter<CryptosInfo2> {
        public CryptosInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CryptosInfo2.class);
        }

        @Override
        public void encode(ProtoWriter writer, CryptosInfo2 value) throws IOException {
            // encodeWithTag writes nothing for a null value, so only fields that are set appear in
            // the output.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.baseAsset);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quoteAsset);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.basePrecision);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.quotePrecision);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
            // Field 9 is written before fields 6 to 8, so the bytes are not in field-number order.
            // decode dispatches on the number and accepts any order. Each list element becomes its
            // own field-9 entry.
            SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.secuNames);
            Type1.ADAPTER.encodeWithTag(writer, 6, value.type1);
            Type2.ADAPTER.encodeWithTag(writer, 7, value.type2);
            Type3.ADAPTER.encodeWithTag(writer, 8, value.type3);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.iconUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.displayedSymbol);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.market);
            QuoteBasic.ADAPTER.encodeWithTag(writer, 13, value.quoteBasic);
            // The unknownFields() value is written last, after every named field.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(CryptosInfo2 value) {
            // This must list the same fields, numbers and encoders as encode. A field added to one
            // and not the other makes the two disagree.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.baseAsset)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.quoteAsset)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.basePrecision)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.quotePrecision)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
                    + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(9, value.secuNames)
                    + Type1.ADAPTER.encodedSizeWithTag(6, value.type1)
                    + Type2.ADAPTER.encodedSizeWithTag(7, value.type2)
                    + Type3.ADAPTER.encodedSizeWithTag(8, value.type3)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.iconUrl)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.displayedSymbol)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.market)
                    + QuoteBasic.ADAPTER.encodedSizeWithTag(13, value.quoteBasic)
                    + value.unknownFields().size();
        }

        @Override
        public CryptosInfo2 decode(ProtoReader reader) throws IOException {
            // Values collect in a fresh builder and are only turned into a message at build(). A
            // read that throws part-way therefore returns no partly filled object.
            CryptosInfoBuilder builder = new CryptosInfoBuilder();
            // The token is taken before any field is read and is handed back to reader.endMessageAndGetUnknownFields only
            // after the loop ends.
            long token = reader.beginMessage();
            int value;
            // Field numbers are read until nextTag returns -1. A scalar seen more than once keeps its
            // last value.
            while ((value = reader.nextTag()) != -1) {
                switch (value) {
                    case 1: builder.setBaseAsset(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.setQuoteAsset(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.setBasePrecision(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.setQuotePrecision(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.setName(ProtoAdapter.STRING.decode(reader)); break;
                    // Each field-9 entry is appended, so entries keep their order in the input and
                    // duplicates are kept.
                    case 9: builder.secuNames.add(SecurityName.ADAPTER.decode(reader)); break;
                    case 6: {
                        // A value that Type1.ADAPTER rejects is not dropped. Its number, e.value, is
                        // recorded under field 6 as VARINT, and type1 keeps whatever it held
                        // before, which is null unless an earlier occurrence set it. Cases 7 and 8
                        // do the same for their fields.
                        try {
                            builder.setType1(Type1.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown fields.
                            builder.addUnknownField(value, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 7: {
                        try {
                            builder.setType2(Type2.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(value, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 8: {
                        try {
                            builder.setType3(Type3.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(value, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 10: builder.setIconUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.setDisplayedSymbol(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.setMarket(ProtoAdapter.STRING.decode(reader)); break;
                    // A second field 13 replaces the earlier QuoteBasic instead of merging with
                    // it.
                    case 13: builder.setQuoteBasic(QuoteBasic.ADAPTER.decode(reader)); break;
                    // Numbers not listed above go to reader.readUnknownField instead of failing the read.
                    default: reader.readUnknownField(value);
                }
            }
            // The bytes that readUnknownField collected are added after any rejected enum numbers
            // that cases 6 to 8 already put into the builder.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public CryptosInfo2 redact(CryptosInfo2 value) {
        CryptosInfoBuilder builder = value.newBuilder();
        Internal.redactElements(builder.secuNames, SecurityName.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart with public fields that callers may set directly. secuNames starts as
     * the list from Internal.newMutableList() and is passed to the constructor by build().
     */
    public static final class CryptosInfoBuilder extends Message.Builder<CryptosInfo2, CryptosInfoBuilder> {
        public String baseAsset;

        public String quoteAsset;

        public Integer basePrecision;

        public Integer quotePrecision;

        public String name;

        /**
         * Starts mutable and empty so that decode can append to it directly. newBuilder replaces
         * it with an ArrayList holding the message's entries.
         */
        public List<SecurityName> secuNames = Internal.newMutableList();

        public Type1 type1;

        public Type2 type2;

        public Type3 type3;

        public String iconUrl;

        public String displayedSymbol;

        public String market;

        public QuoteBasic quoteBasic;

        public CryptosInfoBuilder() {
        }

        /**
         * Each setter assigns its value and returns this, so calls can be chained. Passing null
         * clears the field. secuNames has no setter and is changed through the public list.
         */
        public CryptosInfoBuilder setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
            return this;
        }
        
        public CryptosInfoBuilder setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
            return this;
        }
        
        public CryptosInfoBuilder setBasePrecision(Integer basePrecision) {
            this.basePrecision = basePrecision;
            return this;
        }
        
        public CryptosInfoBuilder setQuotePrecision(Integer quotePrecision) {
            this.quotePrecision = quotePrecision;
            return this;
        }
        
        public CryptosInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public CryptosInfoBuilder setType1(Type1 type1) {
            this.type1 = type1;
            return this;
        }

        public CryptosInfoBuilder setType2(Type2 type2) {
            this.type2 = type2;
            return this;
        }

        public CryptosInfoBuilder setType3(Type3 type3) {
            this.type3 = type3;
            return this;
        }

        public CryptosInfoBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public CryptosInfoBuilder setDisplayedSymbol(String displayedSymbol) {
            this.displayedSymbol = displayedSymbol;
            return this;
        }

        public CryptosInfoBuilder setMarket(String market) {
            this.market = market;
            return this;
        }

        public CryptosInfoBuilder setQuoteBasic(QuoteBasic quoteBasic) {
            this.quoteBasic = quoteBasic;
            return this;
        }

        public CryptosInfo2 build() {
            // Each call to build() passes this builder's same secuNames list and super.buildUnknownFields().
            return new CryptosInfo2(baseAsset, quoteAsset, basePrecision, quotePrecision, name, secuNames, type1, type2, type3, iconUrl, displayedSymbol, market, quoteBasic, super.buildUnknownFields());
        }
    }
}
