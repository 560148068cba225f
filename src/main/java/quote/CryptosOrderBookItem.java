/*
 * Holds one order-book level for a crypto quote as four optional text values (bid price, bid
 * volume, ask price and ask volume) and converts it to and from protobuf wire form. The nested
 * adapter writes each non-null field under tags 2 to 5 and then appends any retained unknown
 * bytes. Its decode rebuilds an instance through the builder, so fields this type does not define
 * survive a decode and re-encode. Instances are immutable, and changes go through newBuilder, a
 * setter chain and build.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import okio.ByteString;
import com.squareup.wire.internal.Internal;

/**
 * Nothing here parses the price and volume strings, so any text, or null, is carried as is and
 * callers convert to numbers themselves.
 */
public final class CryptosOrderBookItem extends Message<CryptosOrderBookItem, CryptosOrderBookItem.CryptosOrderBookItemBuilder> {
    /**
     * The single codec for this type; the constructor hands it to the Message base, which uses it
     * to encode the instance.
     */
    public static final ProtoAdapter<CryptosOrderBookItem> ADAPTER = new CryptosOrderBookItemAdapter();

    /**
     * 买价, type = string
     */
    public final String bidPrice;

    /**
     * 买量, type = string
     */
    public final String bidVolume;

    /**
     * 卖价, type = string
     */
    public final String askPrice;

    /**
     * 卖量, type = string
     */
    public final String askVolume;

    /**
     * Stores the four strings and the unknown bytes as given, with no checks; build and, through
     * it, decode are the paths here that call it.
     */
    public CryptosOrderBookItem(String bidPrice, String bidVolume, String askPrice, String askVolume, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bidPrice = bidPrice;
        this.bidVolume = bidVolume;
        this.askPrice = askPrice;
        this.askVolume = askVolume;
    }

    @Override
    public CryptosOrderBookItemBuilder newBuilder() {
      CryptosOrderBookItemBuilder builder = new CryptosOrderBookItemBuilder();
      builder.bidPrice = bidPrice;
      builder.bidVolume = bidVolume;
      builder.askPrice = askPrice;
      builder.askVolume = askVolume;
      // Carrying the unknown bytes over means build() on an untouched builder yields a message
      // equal to this one, since equals also compares those bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosOrderBookItem)) return false;
        CryptosOrderBookItem o = (CryptosOrderBookItem) other;
        // unknownFields() is compared as well as the fields. Equal prices and volumes with different unknownFields()
        // are unequal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(bidPrice, o.bidPrice) && Internal.equals(bidVolume, o.bidVolume) && Internal.equals(askPrice, o.askPrice) && Internal.equals(askVolume, o.askVolume);
    }

    @Override
    public int hashCode() {
        // hashCode caches the hash, and 0 means not yet computed. A hash that comes out 0 is recomputed
        // on every call.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown bytes' hash, then multiplies by 37 before adding each
            // string's hash in order, with 0 for a null field; int overflow simply wraps.
            result = unknownFields().hashCode();
            result = result * 37 + (bidPrice != null ? bidPrice.hashCode() : 0);
            result = result * 37 + (bidVolume != null ? bidVolume.hashCode() : 0);
            result = result * 37 + (askPrice != null ? askPrice.hashCode() : 0);
            result = result * 37 + (askVolume != null ? askVolume.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with a comma and space, and replace then swaps the first
        // two characters for the type label. With only bidPrice "1.5" set, ", bidPrice=1.5"
        // becomes CryptosOrderBookItem{bidPrice=1.5}; with every field null the empty buffer
        // becomes CryptosOrderBookItem{}.
        StringBuilder builder = new StringBuilder();
        if (bidPrice != null) builder.append(", bidPrice=").append(bidPrice);
        if (bidVolume != null) builder.append(", bidVolume=").append(bidVolume);
        if (askPrice != null) builder.append(", askPrice=").append(askPrice);
        if (askVolume != null) builder.append(", askVolume=").append(askVolume);
        return builder.replace(0, 2, "CryptosOrderBookItem{").append('}').toString();
    }

    /**
     * Mutable counterpart used to create or change an item; fields are public and may be set
     * directly or through the setters, each of which returns the same builder for chaining.
     */
    public static final class CryptosOrderBookItemBuilder extends Message.Builder<CryptosOrderBookItem, CryptosOrderBookItem.CryptosOrderBookItemBuilder> {
        public String bidPrice;

        public String bidVolume;

        public String askPrice;

        public String askVolume;

        public CryptosOrderBookItemBuilder() {
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setBidVolume(String bidVolume) {
            this.bidVolume = bidVolume;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setAskPrice(String askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public CryptosOrderBookItem.CryptosOrderBookItemBuilder setAskVolume(String askVolume) {
            this.askVolume = askVolume;
            return this;
        }

        /**
         * Does no validation, so any field left unset is null in the built item; unknown bytes
         * gathered through addUnknownFields are included.
         */
        public CryptosOrderBookItem build() {
            return new CryptosOrderBookItem(bidPrice, bidVolume, askPrice, askVolume, super.buildUnknownFields());
        }
    }

    private static final class CryptosOrderBookItemAdapter extends ProtoAdapter<CryptosOrderBookItem> {
        public CryptosOrderBookItemAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CryptosOrderBookItem.class);
        }

        @Override
        public void encode(ProtoWriter writer, CryptosOrderBookItem value) throws IOException {
            // Tags start at 2, and nothing is written under tag 1. The tags must match the cases
            // in decode and the sizes in encodedSize.
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bidPrice);
            // encodeWithTag skips a null value, so only set fields reach the output and an unset
            // field decodes back as null.
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidVolume);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.askPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.askVolume);
            // Unknown bytes are appended after the known fields exactly as retained, which is what
            // lets unrecognised fields survive a round trip.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each present string costs a one-byte key, a length varint and its UTF-8 bytes; with only
         * bidPrice "1.5" set and no unknown bytes, the size is 1 + 1 + 3 = 5.
         */
        @Override
        public int encodedSize(CryptosOrderBookItem value) {
            // Must cover the same four tags as encode, or the computed size disagrees with what is
            // written.
            return ProtoAdapter.STRING.encodedSizeWithTag(2, value.bidPrice)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidVolume)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.askPrice)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.askVolume) + value.unknownFields().size();
        }

        @Override
        public CryptosOrderBookItem decode(ProtoReader reader) throws IOException {
            CryptosOrderBookItem.CryptosOrderBookItemBuilder builder = new CryptosOrderBookItem.CryptosOrderBookItemBuilder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields,
            // which also returns the bytes skipped by readUnknownField.
            long token = reader.beginMessage();
            int tag;
            // Reads until reader.nextTag() returns -1. A repeated tag keeps its last value, and an
            // absent one leaves the field null.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 2: builder.setBidPrice(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.setBidVolume(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.setAskPrice(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.setAskVolume(ProtoAdapter.STRING.decode(reader)); break;
                    // Tag 1 and any tag above 5 go to reader.readUnknownField rather than to a field.
                    default: reader.readUnknownField(tag); break;
                }
            }
            // Attaching the collected unknown bytes before build keeps them for re-encoding and
            // makes them count in equals and hashCode.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public CryptosOrderBookItem redact(CryptosOrderBookItem value) {
        // Redaction here only drops the unknown bytes; newBuilder copies all four strings through
        // unchanged.
        CryptosOrderBookItemBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
}
