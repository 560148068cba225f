/*
 * Immutable Wire protobuf message describing an instrument with a name, five enum classifications,
 * a repeated list of SecurityName, a string and an int32 (tags 1 to 9). The adapter decodes tag by
 * tag into a Builder; an enum number that the local enum does not define is not lost but stored as
 * an unknown varint field under its own tag, and encode writes such stored bytes after the known
 * fields. newBuilder and build copy the list in both directions, so messages stay immutable while
 * builders are freely edited. Equality, hashing and text output all take into account every field
 * and the unknown bytes.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import common.Exchange;
import java.io.IOException;
import java.util.List;
import market.info.ListingStatus;
import market.info.SecurityName;
import market.info.Type1;
import market.info.Type2;
import market.info.Type3;
import okio.ByteString;

public final class CfdInfo extends Message<CfdInfo, CfdInfo.Builder> {
	/**
	 * Codec instance passed to the superclass by every constructor call and used for all encoding
	 * and decoding of this type.
	 */
	public static final ProtoAdapter<CfdInfo> ADAPTER = new CfdInfoAdapter();

	/**
	 * Protobuf defaults for the enum and int fields; the constructor never applies them, so a
	 * field missing on the wire stays null.
	 */
	public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;

	public static final Type1 DEFAULT_TYPE1 = Type1.ST1_NONE;

	public static final Type2 DEFAULT_TYPE2 = Type2.ST2_NONE;

	public static final Type3 DEFAULT_TYPE3 = Type3.ST3_NONE;

	public static final ListingStatus DEFAULT_LIST_STATUS = ListingStatus.LS_NONE;

	public static final Integer DEFAULT_ATTRIBUTE_MAP = 0;

	public final String name;

	public final Exchange exchange;

	public final Type1 type1;

	public final Type2 type2;

	public final Type3 type3;

	public final ListingStatus listStatus;

	public final List<SecurityName> secuNames;

	public final String spreadTab;

	public final Integer attributeMap;

	/**
	 * Only secuNames is frozen via immutableCopyOf, which rejects a null list or null element;
	 * every other argument may be null to mean the field is absent.
	 */
	public CfdInfo(String name, Exchange exchange, Type1 type1, Type2 type2, Type3 type3, ListingStatus listStatus, List<SecurityName> secuNames, String spreadTab, Integer attributeMap, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.name = name;
		this.exchange = exchange;
		this.type1 = type1;
		this.type2 = type2;
		this.type3 = type3;
		this.listStatus = listStatus;
		this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
		this.spreadTab = spreadTab;
		this.attributeMap = attributeMap;
	}

	@Override
	public Builder newBuilder() {
	  Builder builder = new Builder();
	  // A new ArrayList keeps builder edits to secuNames away from this message's immutable list.
	  builder.secuNames = new java.util.ArrayList<>(secuNames);
	  builder.name = name;
	  builder.exchange = exchange;
	  builder.type1 = type1;
	  builder.type2 = type2;
	  builder.type3 = type3;
	  builder.listStatus = listStatus;
	  builder.spreadTab = spreadTab;
	  builder.attributeMap = attributeMap;
	  builder.addUnknownFields(unknownFields());
	  return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof CfdInfo)) return false;
		CfdInfo o = (CfdInfo) other;
		// unknownFields takes part, so two messages with equal known fields but different retained
		// unknown bytes, such as an undefined enum number, are not equal.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(name, o.name)
				&& Internal.equals(exchange, o.exchange)
				&& Internal.equals(type1, o.type1)
				&& Internal.equals(type2, o.type2)
				&& Internal.equals(type3, o.type3)
				&& Internal.equals(listStatus, o.listStatus)
				&& secuNames.equals(o.secuNames)
				&& Internal.equals(spreadTab, o.spreadTab)
				&& Internal.equals(attributeMap, o.attributeMap);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field with 0 meaning not yet computed; each field folds
		// in as result * 37 plus its hash, with null fields adding 0.
		int result = hashCode;
		if (result == 0) {
			int hash = 37;
			result = unknownFields().hashCode();
			result = result * hash + (name != null ? name.hashCode() : 0);
			result = result * hash + (exchange != null ? exchange.hashCode() : 0);
			result = result * hash + (type1 != null ? type1.hashCode() : 0);
			result = result * hash + (type2 != null ? type2.hashCode() : 0);
			result = result * hash + (type3 != null ? type3.hashCode() : 0);
			result = result * hash + (listStatus != null ? listStatus.hashCode() : 0);
			result = result * hash + secuNames.hashCode();
			result = result * hash + (spreadTab != null ? spreadTab.hashCode() : 0);
			result = result * hash + (attributeMap != null ? attributeMap.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		if (name != null) builder.append(", name=").append(name);
		if (exchange != null) builder.append(", exchange=").append(exchange);
		if (type1 != null) builder.append(", type1=").append(type1);
		if (type2 != null) builder.append(", type2=").append(type2);
		if (type3 != null) builder.append(", type3=").append(type3);
		if (listStatus != null) builder.append(", listStatus=").append(listStatus);
		if (!secuNames.isEmpty()) builder.append(", secuNames=").append(secuNames);
		if (spreadTab != null) builder.append(", spreadTab=").append(spreadTab);
		if (attributeMap != null) builder.append(", attributeMap=").append(attributeMap);
		// Only present fields and a non-empty list are printed; the first ", " is replaced by the
		// prefix, so a message with nothing set prints "CfdInfo{}".
		return builder.replace(0, 2, "CfdInfo{").append('}').toString();
	}

	private static final class CfdInfoAdapter extends ProtoAdapter<CfdInfo> {
		public CfdInfoAdapter() {
			super(FieldEncoding.LENGTH_DELIMITED, CfdInfo.class);
		}

		@Override
		public void encode(ProtoWriter writer, CfdInfo value) throws IOException {
			// Fields go out in tag order; null scalars and an empty secuNames write nothing.
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
			Exchange.ADAPTER.encodeWithTag(writer, 2, value.exchange);
			Type1.ADAPTER.encodeWithTag(writer, 3, value.type1);
			Type2.ADAPTER.encodeWithTag(writer, 4, value.type2);
			Type3.ADAPTER.encodeWithTag(writer, 5, value.type3);
			ListingStatus.ADAPTER.encodeWithTag(writer, 6, value.listStatus);
			SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.secuNames);
			ProtoAdapter.STRING.encodeWithTag(writer, 8, value.spreadTab);
			ProtoAdapter.INT32.encodeWithTag(writer, 9, value.attributeMap);
			// Retained unknown bytes, including enum numbers captured during decode, are written
			// last, so on re-encoding they follow the known fields instead of keeping their
			// original position.
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public int encodedSize(CfdInfo value) {
			// Must match encode field for field, since this total becomes the length prefix when
			// the message is nested in another.
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
					+ Exchange.ADAPTER.encodedSizeWithTag(2, value.exchange)
					+ Type1.ADAPTER.encodedSizeWithTag(3, value.type1)
					+ Type2.ADAPTER.encodedSizeWithTag(4, value.type2)
					+ Type3.ADAPTER.encodedSizeWithTag(5, value.type3)
					+ ListingStatus.ADAPTER.encodedSizeWithTag(6, value.listStatus)
					+ SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(7, value.secuNames)
					+ ProtoAdapter.STRING.encodedSizeWithTag(8, value.spreadTab)
					+ ProtoAdapter.INT32.encodedSizeWithTag(9, value.attributeMap)
					+ value.unknownFields().size();
		}

		@Override
		public CfdInfo decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			// Loops until nextTag reports -1 at the end of the current message; a repeated scalar
			// tag overwrites the earlier value.
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					case 1: builder.setName(ProtoAdapter.STRING.decode(reader)); break;
					// An enum number with no matching constant throws
					// EnumConstantNotFoundException; the catch records the raw number as a varint
					// unknown field under the same tag, so the field stays null here but its value
					// is written again on encode.
					case 2: {
						try {
							builder.setExchange(Exchange.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 3: {
						try {
							builder.setType1(Type1.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 4: {
						try {
							builder.setType2(Type2.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 5: {
						try {
							builder.setType3(Type3.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					case 6: {
						try {
							builder.setListStatus(ListingStatus.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					}
					// Every tag-7 occurrence appends one decoded SecurityName, so the list keeps
					// the order in which elements appear in the stream.
					case 7: builder.secuNames.add(SecurityName.ADAPTER.decode(reader)); break;
					case 8: builder.setSpreadTab(ProtoAdapter.STRING.decode(reader)); break;
					case 9: builder.setAttributeMap(ProtoAdapter.INT32.decode(reader)); break;
					// Tags outside 1 to 9 are skipped but kept by the reader for
					// endMessageAndGetUnknownFields.
					default: reader.readUnknownField(tag); break;
				}
			}
			// Merges skipped fields with any enum values added by the catch blocks before
			// building.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		@Override
		public CfdInfo redact(CfdInfo value) {
			Builder builder = value.newBuilder();
			// Redacts each SecurityName through its own adapter; all scalar and enum fields are
			// copied unchanged, and unknown bytes, including preserved enum numbers, are removed.
			Internal.redactElements(builder.secuNames, SecurityName.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<CfdInfo, Builder> {
		public String name;

		public Exchange exchange;

		public Type1 type1;

		public Type2 type2;

		public Type3 type3;

		public ListingStatus listStatus;

		/**
		 * Starts as an empty mutable list so decode can append directly and build never passes
		 * null.
		 */
		public List<SecurityName> secuNames = Internal.newMutableList();

		public String spreadTab;

		public Integer attributeMap;

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setExchange(Exchange exchange) {
			this.exchange = exchange;
			return this;
		}

		public Builder setType1(Type1 type1) {
			this.type1 = type1;
			return this;
		}

		public Builder setType2(Type2 type2) {
			this.type2 = type2;
			return this;
		}

		public Builder setType3(Type3 type3) {
			this.type3 = type3;
			return this;
		}

		public Builder setListStatus(ListingStatus listStatus) {
			this.listStatus = listStatus;
			return this;
		}

		public Builder setSpreadTab(String spreadTab) {
			this.spreadTab = spreadTab;
			return this;
		}

		public Builder setAttributeMap(Integer attributeMap) {
			this.attributeMap = attributeMap;
			return this;
		}

		@Override
		public CfdInfo build() {
			// Build copies secuNames through the constructor, so the builder may be reused or
			// changed afterwards without affecting the result.
			return new CfdInfo(name, exchange, type1, type2, type3, listStatus, secuNames, spreadTab, attributeMap, super.buildUnknownFields());
		}
	}
}
