/*
 * Holds an immutable snapshot of CryptosOrderBookItem entries together with a latestTime and a
 * market string, and converts it to and from protobuf bytes through Wire. The Builder collects
 * entries in a mutable list that the constructor freezes, and newBuilder copies them back into a
 * new mutable list. The adapter writes one tag-1 record per item, then latestTime as UINT64 and
 * market as a length-prefixed string, followed by the unknown bytes. decode reverses this one tag
 * at a time, and redact drops unknown bytes and redacts each item.
 */
package quote;

import java.io.IOException;
import java.util.List;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

public final class CryptosOrderBook extends Message<CryptosOrderBook, CryptosOrderBook.Builder> {
    public static final ProtoAdapter<CryptosOrderBook> ADAPTER = new CryptosOrderBookAdapter();

    /**
     * This default is not applied by the constructor or by build. An unset latestTime stays null
     * and is skipped by encode and toString.
     */
    public static final Long DEFAULT_LATESTTIME = 0L;

    ///[1] 1L: 申报
    public final List<CryptosOrderBookItem> items;

    ///[2] 2L: 最新时间戳
    public final Long latestTime;

    ///[3] 3L: 市场
    public final String market;

    /**
     * items is stored as an immutable copy, so later changes to the Builder's list do not reach
     * this message.
     */
    public CryptosOrderBook(List<CryptosOrderBookItem> items, Long latestTime, String market, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.items = Internal.immutableCopyOf("items", items);
        this.latestTime = latestTime;
        this.market = market;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // A new ArrayList is needed because the message's own list is immutable and Builder users
      // add to it in place.
      builder.items = new java.util.ArrayList<>(items);
      builder.latestTime = latestTime;
      builder.market = market;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CryptosOrderBook)) return false;
        CryptosOrderBook o = (CryptosOrderBook) other;
        // items must match element by element and in the same order, and unknown bytes are
        // compared too.
        return unknownFields().equals(o.unknownFields())
                && items.equals(o.items)
                && Internal.equals(latestTime, o.latestTime)
                && Internal.equals(market, o.market);
    }

    @Override
    public int hashCode() {
        // Cached in hashCode, with 0 meaning not computed. A hash of 0 is therefore recomputed each
        // time.
        int result = hashCode;
        if (result == 0) {
            int hash = unknownFields().hashCode();
            // An empty items list still contributes its list hash of 1.
            hash = hash * 37 + items.hashCode();
            hash = hash * 37 + (latestTime != null?latestTime.hashCode() : 0);
            hash = hash * 37 + (market != null?market.hashCode() : 0);
            result = hash;
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!items.isEmpty()) builder.append(", items=").append(items);
        if (latestTime != null) builder.append(", latestTime=").append(latestTime);
        if (market != null) builder.append(", market=").append(market);
        // With no items, latestTime=9 and market=M, the output is CryptosOrderBook{latestTime=9,
        // market=M}.
        return builder.replace(0, 2, "CryptosOrderBook{").append('}').toString();
    }

    private static final class CryptosOrderBookAdapter extends ProtoAdapter<CryptosOrderBook> {
        public CryptosOrderBookAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CryptosOrderBook.class);
        }

        @Override
        public void encode(ProtoWriter writer, CryptosOrderBook value) throws IOException {
            CryptosOrderBookItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items);
            // latestTime is written with the UINT64 adapter, unlike time in CfdOrderBook. Tag 2 must
            // be read back with the same one.
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.latestTime);
            // market is written as key 26, then a byte length, then UTF-8 bytes. A 3-character
            // ASCII market costs 5 bytes in all.
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.market);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(CryptosOrderBook value) {
            // Must cover the same fields and adapters as encode, plus the trailing unknownFields() part.
            return CryptosOrderBookItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.latestTime)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.market)
                    + value.unknownFields().size();
        }

        @Override
        public CryptosOrderBook decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each tag-1 record appends one item, so items keep the order in which they
                    // arrive.
                    case 1: builder.items.add(CryptosOrderBookItem.ADAPTER.decode(reader)); break;
                    // If tag 2 or tag 3 appears more than once, the last value read is kept.
                    case 2: builder.latestTime(ProtoAdapter.UINT64.decode(reader)); break;
                    case 3: builder.market(ProtoAdapter.STRING.decode(reader)); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public CryptosOrderBook redact(CryptosOrderBook value) {
        Builder builder = value.newBuilder();
        // Each item is replaced by its redacted form from CryptosOrderBookItem's adapter.
        // latestTime and market are kept.
        Internal.redactElements(builder.items, CryptosOrderBookItem.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * items has no setter method. Callers, decode included, add to the public list directly.
     */
    public static final class Builder extends Message.Builder<CryptosOrderBook, Builder> {
        public List<CryptosOrderBookItem> items;

        public Long latestTime;

        public String market;

        public Builder() {
            // The list starts empty, so decode can add to it at once and build never receives
            // null.
            items = Internal.newMutableList();
        }

        public Builder latestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder market(String market) {
            this.market = market;
            return this;
        }

        @Override
        public CryptosOrderBook build() {
            // Because the constructor copies items, the Builder can still be changed after build
            // without affecting the returned message.
            return new CryptosOrderBook(items, latestTime, market, super.buildUnknownFields());
        }
    }
}
