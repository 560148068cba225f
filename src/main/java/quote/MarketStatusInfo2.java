/*
 * Immutable Wire protobuf message carrying a market status change: an int64 time, two enums, a
 * description string and a repeated list of SecurityName (tags 1 to 5). Decoding fills a Builder
 * tag by tag, stores any enum number that the local Market or MarketStatus enum lacks as an
 * unknown varint field, and builds; encoding writes the known fields in tag order and then the
 * retained unknown bytes. newBuilder and build copy the list across, so messages remain immutable
 * while builders are mutable.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import common.Market;
import common.MarketStatus;
import java.io.IOException;
import java.util.List;
import market.info.SecurityName;
import okio.ByteString;

public final class MarketStatusInfo2 extends Message<MarketStatusInfo2, MarketStatusInfo2.Builder> {
	/**
	 * Codec passed to the superclass by every constructor and used for reading and writing this
	 * type.
	 */
	public static final ProtoAdapter<MarketStatusInfo2> ADAPTER = new MarketStatusInfoAdapter();

	/**
	 * Protobuf defaults for the scalar and enum fields; the constructor does not fill them in, so
	 * absent fields remain null.
	 */
	public static final Long DEFAULT_MKT_TIME = 0L;

	public static final Market DEFAULT_MARKET = Market.none;

	public static final MarketStatus DEFAULT_STATUS = MarketStatus.MS_UNKNOWN;

	/**
	 * time of market status change
	 */
	public final Long mktTime;

	public final Market market;

	public final MarketStatus status;

	/**
	 * description of MarketStatus
	 */
	public final String desc;

	/**
	 * Detailed description of MarketStatus
	 */
	public final List<SecurityName> statusDesc;

	/**
	 * statusDesc is frozen with immutableCopyOf, which rejects a null list or null element; the
	 * other arguments may be null to mark an absent field.
	 */
	public MarketStatusInfo2(Long mktTime, Market market, MarketStatus status, String desc, List<SecurityName> statusDesc, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.mktTime = mktTime;
		this.market = market;
		this.status = status;
		this.desc = desc;
		this.statusDesc = Internal.immutableCopyOf("statusDesc", statusDesc);
	}

	@Override
	public Builder newBuilder() {
	  Builder builder = new Builder();
	  // Copies the list into an ArrayList so changes made through the builder leave this message
	  // untouched.
	  builder.statusDesc = new java.util.ArrayList<>(statusDesc);
	  builder.mktTime = mktTime;
	  builder.market = market;
	  builder.status = status;
	  builder.desc = desc;
	  builder.addUnknownFields(unknownFields());
	  return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof MarketStatusInfo2)) return false;
		MarketStatusInfo2 o = (MarketStatusInfo2) other;
		// Retained unknown bytes are compared too, so an unrecognised enum number on one side
		// makes otherwise equal messages unequal.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(mktTime, o.mktTime)
				&& Internal.equals(market, o.market)
				&& Internal.equals(status, o.status)
				&& Internal.equals(desc, o.desc)
				&& statusDesc.equals(o.statusDesc);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field; 0 means not yet computed, so a genuine hash of 0
		// is recalculated on each call.
		int result = hashCode;
		if (result == 0) {
			int hash = 37;
			result = unknownFields().hashCode();
			result = result * hash + (mktTime != null ? mktTime.hashCode() : 0);
			result = result * hash + (market != null ? market.hashCode() : 0);
			result = result * hash + (status != null ? status.hashCode() : 0);
			result = result * hash + (desc != null ? desc.hashCode() : 0);
			result = result * hash + statusDesc.hashCode();
			this.hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		if (mktTime != null) builder.append(", mktTime=").append(mktTime);
		if (market != null) builder.append(", market=").append(market);
		if (status != null) builder.append(", status=").append(status);
		if (desc != null) builder.append(", desc=").append(desc);
		if (!statusDesc.isEmpty()) builder.append(", statusDesc=").append(statusDesc);
		// Present fields are appended with a leading ", " and the first one is replaced by the
		// prefix "MarketStatusInfo{"; with nothing set the output is "MarketStatusInfo{}".
		return builder.replace(0, 2, "MarketStatusInfo{").append('}').toString();
	}

	private static final class MarketStatusInfoAdapter extends ProtoAdapter<MarketStatusInfo2> {
		public MarketStatusInfoAdapter() {
			super(FieldEncoding.LENGTH_DELIMITED, MarketStatusInfo2.class);
		}

		@Override
		public void encode(ProtoWriter writer, MarketStatusInfo2 value) throws IOException {
			// Null fields and an empty statusDesc produce no bytes at all.
			ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mktTime);
			Market.ADAPTER.encodeWithTag(writer, 2, value.market);
			MarketStatus.ADAPTER.encodeWithTag(writer, 3, value.status);
			ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
			SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.statusDesc);
			// Unknown bytes, including enum values kept from decoding, are appended after all
			// known fields.
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public int encodedSize(MarketStatusInfo2 value) {
			// Must add up the same terms as encode, because this size is written as the length
			// prefix when the message is nested.
			return ProtoAdapter.INT64.encodedSizeWithTag(1, value.mktTime)
					+ Market.ADAPTER.encodedSizeWithTag(2, value.market)
					+ MarketStatus.ADAPTER.encodedSizeWithTag(3, value.status)
					+ ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
					+ SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(5, value.statusDesc)
					+ value.unknownFields().size();
		}

		@Override
		public MarketStatusInfo2 decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					case 1: builder.setMktTime(ProtoAdapter.INT64.decode(reader)); break;
					// If the market number is not a defined constant the exception carries its raw
					// value, which is stored as a varint unknown field under tag 2; market stays
					// null in the built message but the number is written back on encode.
					case 2: {
						try {
							builder.setMarket(Market.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 3: {
						try {
							builder.setStatus(MarketStatus.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 4: builder.setDesc(ProtoAdapter.STRING.decode(reader)); break;
					// Each tag-5 occurrence appends one element in stream order; scalar tags seen
					// more than once keep the last value.
					case 5: builder.statusDesc.add(SecurityName.ADAPTER.decode(reader)); break;
					default: reader.readUnknownField(tag); break;
				}
			}
			// Combines fields the reader skipped with the enum values recorded in the catch
			// blocks.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		@Override
		public MarketStatusInfo2 redact(MarketStatusInfo2 value) {
			// Only the SecurityName elements are redacted; mktTime, market, status and desc are
			// kept, and all unknown bytes are discarded.
			Builder builder = value.newBuilder();
			Internal.redactElements(builder.statusDesc, SecurityName.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<MarketStatusInfo2, Builder> {
		public Long mktTime;

		public Market market;

		public MarketStatus status;

		public String desc;

		/**
		 * Initialised empty rather than null so decode can append and build can copy it without a
		 * null check.
		 */
		public List<SecurityName> statusDesc = Internal.newMutableList();

		/**
		 * time of market status change
		 */
		public Builder setMktTime(Long mktTime) {
			this.mktTime = mktTime;
			return this;
		}

		public Builder setMarket(Market market) {
			this.market = market;
			return this;
		}

		public Builder setStatus(MarketStatus status) {
			this.status = status;
			return this;
		}

		/**
		 * description of MarketStatus
		 */
		public Builder setDesc(String desc) {
			this.desc = desc;
			return this;
		}

		@Override
		public MarketStatusInfo2 build() {
			// The constructor copies statusDesc, so later builder edits do not reach the built
			// message.
			return new MarketStatusInfo2(mktTime, market, status, desc, statusDesc, super.buildUnknownFields());
		}
	}
}
