/*
 * Immutable Wire protobuf message holding two repeated lists of BrokerDetail (tags 1 and 2) and an
 * optional int64 time (tag 3). The nested adapter reads bytes tag by tag into a Builder and calls
 * build, and writes a message back out in tag order followed by any retained unknown bytes.
 * newBuilder and Builder.build convert between the frozen lists and mutable ArrayLists, so a copy,
 * edit and build cycle leaves the original message unchanged.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

public final class BrokerData extends Message<BrokerData, BrokerData.Builder> {
	/**
	 * Shared codec for this type, also handed to the superclass by every constructor call.
	 */
	public static final ProtoAdapter<BrokerData> ADAPTER = new BrokerDataAdapter();

	/**
	 * Protobuf default for latestTime; the constructor does not substitute it, so an absent tag 3
	 * stays null.
	 */
	public static final Long DEFAULT_LATEST_TIME = 0L;

	public final List<BrokerDetail> bidBroker;

	public final List<BrokerDetail> askBroker;

	/**
	 * latest occur time
	 */
	public final Long latestTime;

	/**
	 * Both lists pass through immutableCopyOf, which rejects a null list or a null element;
	 * latestTime may be null, meaning the field is absent.
	 */
	public BrokerData(List<BrokerDetail> bidBroker, List<BrokerDetail> askBroker, Long latestTime, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.bidBroker = Internal.immutableCopyOf("bidBroker", bidBroker);
		this.askBroker = Internal.immutableCopyOf("askBroker", askBroker);
		this.latestTime = latestTime;
	}

	@Override
	public Builder newBuilder() {
	  Builder builder = new Builder();
	  // Fresh ArrayLists let callers add to or clear the builder's lists without touching this
	  // message's immutable ones.
	  builder.bidBroker = new java.util.ArrayList<>(bidBroker);
	  builder.askBroker = new java.util.ArrayList<>(askBroker);
	  builder.latestTime = latestTime;
	  builder.addUnknownFields(unknownFields());
	  return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof BrokerData)) return false;
		BrokerData o = (BrokerData) other;
		return unknownFields().equals(o.unknownFields())
				&& bidBroker.equals(o.bidBroker)
				&& askBroker.equals(o.askBroker)
				&& Internal.equals(latestTime, o.latestTime);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that
		// really comes out as 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			int hash = 37;
			result = unknownFields().hashCode();
			result = result * hash + bidBroker.hashCode();
			result = result * hash + askBroker.hashCode();
			result = result * hash + (latestTime != null ? latestTime.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		if (!bidBroker.isEmpty()) builder.append(", bidBroker=").append(bidBroker);
		if (!askBroker.isEmpty()) builder.append(", askBroker=").append(askBroker);
		if (latestTime != null) builder.append(", latestTime=").append(latestTime);
		// Each present field adds ", name=value" and replace(0, 2, ...) swaps the first leading ",
		// " for the prefix; with both lists empty and latestTime null the buffer is empty, replace
		// clamps its end, and the result is "BrokerData{}".
		return builder.replace(0, 2, "BrokerData{").append('}').toString();
	}

	private static final class BrokerDataAdapter extends ProtoAdapter<BrokerData> {
		public BrokerDataAdapter() {
			super(FieldEncoding.LENGTH_DELIMITED, BrokerData.class);
		}

		@Override
		public void encode(ProtoWriter writer, BrokerData value) throws IOException {
			// A repeated field writes one tagged element per entry, so an empty list writes
			// nothing; a null latestTime is skipped as well.
			BrokerDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bidBroker);
			BrokerDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.askBroker);
			ProtoAdapter.INT64.encodeWithTag(writer, 3, value.latestTime);
			// Unknown bytes kept from decoding are appended after the known fields, so fields this
			// class does not know survive a decode and re-encode.
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public int encodedSize(BrokerData value) {
			// Must stay term for term in step with encode, because this sum is used as the length
			// prefix when the message is nested.
			return BrokerDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bidBroker)
					+ BrokerDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.askBroker)
					+ ProtoAdapter.INT64.encodedSizeWithTag(3, value.latestTime)
					+ value.unknownFields().size();
		}

		@Override
		public BrokerData decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			// nextTag returns -1 once the bounds opened by beginMessage are used up.
			while ((tag = reader.nextTag()) != -1) {
				switch (tag) {
					// Each occurrence of tag 1 or 2 appends one element, keeping stream order; if
					// tag 3 appears twice, the later value wins.
					case 1: builder.bidBroker.add(BrokerDetail.ADAPTER.decode(reader)); break;
					case 2: builder.askBroker.add(BrokerDetail.ADAPTER.decode(reader)); break;
					case 3: builder.setLatestTime(ProtoAdapter.INT64.decode(reader)); break;
					default: reader.readUnknownField(tag); break;
				}
			}
			// Collects whatever readUnknownField skipped so it is stored in the built message.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return builder.build();
		}

		@Override
		public BrokerData redact(BrokerData value) {
			Builder builder = value.newBuilder();
			// Only the list elements are redacted; latestTime is copied as is and unknown bytes
			// are dropped.
			Internal.redactElements(builder.bidBroker, BrokerDetail.ADAPTER);
			Internal.redactElements(builder.askBroker, BrokerDetail.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder extends Message.Builder<BrokerData, Builder> {
		/**
		 * Starts empty rather than null so decode can add directly and build never receives a null
		 * list.
		 */
		public List<BrokerDetail> bidBroker = Internal.newMutableList();

		public List<BrokerDetail> askBroker = Internal.newMutableList();

		public Long latestTime;

		/**
		 * latest occur time
		 */
		public Builder setLatestTime(Long latestTime) {
			this.latestTime = latestTime;
			return this;
		}

		@Override
		public BrokerData build() {
			// The constructor copies the lists, so the builder can keep being changed after build
			// without affecting the built message.
			return new BrokerData(bidBroker, askBroker, latestTime, super.buildUnknownFields());
		}
	}
}
