/*
 * Immutable Wire protobuf message holding a FullId at tag 1, a TrendRange enum at tag 2, an
 * unsigned priceBase at tag 3 and a nested CapFlow at tag 4. Builder collects the fields, and
 * build freezes them together with any unknown-field bytes. The private adapter encodes and
 * decodes the same four tags and keeps unrecognised data so it survives re-encoding. Every field
 * is null when absent.
 */
package app.push;

import java.io.IOException;

import com.squareup.wire.internal.Internal;
import market.info.FullId;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import quote.CapFlow;
import quote.TrendRange;

public final class CapFlowPush extends Message<CapFlowPush, CapFlowPush.Builder> {
  public static final ProtoAdapter<CapFlowPush> ADAPTER = new CapFlowPushAdapter();

  /**
   * Neither default is applied when building or decoding, so an absent type stays null rather than
   * ONE_DAY.
   */
  public static final TrendRange DEFAULT_TYPE = TrendRange.ONE_DAY;

  public static final Integer DEFAULT_PRICE_BASE = 0;

  public final FullId id;

  public final TrendRange type;

  public final Integer priceBase;

  public final CapFlow capFlow;

  public CapFlowPush(FullId id, TrendRange type, Integer priceBase, CapFlow capFlow, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    this.priceBase = priceBase;
    this.capFlow = capFlow;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    builder.priceBase = priceBase;
    builder.capFlow = capFlow;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CapFlowPush)) return false;
    CapFlowPush o = (CapFlowPush) other;
    // Equality includes unknown fields, so two messages with the same known values but different
    // extra bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type)
        && Internal.equals(priceBase, o.priceBase)
        && Internal.equals(capFlow, o.capFlow);
  }

  @Override
  public int hashCode() {
    // 0 marks the cached hash as not yet computed; the result is stored in the inherited field.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (priceBase != null ? priceBase.hashCode() : 0);
      result = result * 37 + (capFlow != null ? capFlow.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    if (priceBase != null) builder.append(", price_base=").append(priceBase);
    if (capFlow != null) builder.append(", capflow=").append(capFlow);
    // Each present field adds a leading ", ", which is then replaced by the class prefix. With no
    // fields set, the output is "CapFlowPush{}".
    return builder.replace(0, 2, "CapFlowPush{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CapFlowPush, Builder> {
    public FullId id;

    public TrendRange type;

    public Integer priceBase;

    public CapFlow capFlow;

    public Builder() {
    }

    public Builder setId(FullId id) {
      this.id = id;
      return this;
    }

    public Builder setType(TrendRange type) {
      this.type = type;
      return this;
    }

    public Builder setPriceBase(Integer priceBase) {
      this.priceBase = priceBase;
      return this;
    }

    public Builder setCapFlow(CapFlow capFlow) {
      this.capFlow = capFlow;
      return this;
    }

    public CapFlowPush build() {
      return new CapFlowPush(id, type, priceBase, capFlow, super.buildUnknownFields());
    }
  }

  private static final class CapFlowPushAdapter extends ProtoAdapter<CapFlowPush> {
    public CapFlowPushAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CapFlowPush.class);
    }

    @Override
    public void encode(ProtoWriter writer, CapFlowPush value) throws IOException {
      FullId.ADAPTER.encodeWithTag(writer, 1, value.id);
      TrendRange.ADAPTER.encodeWithTag(writer, 2, value.type);
      // priceBase uses UINT32, and an Integer cannot hold values above Integer.MAX_VALUE, so wire
      // values from 2^31 up decode as negative Integers.
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.priceBase);
      CapFlow.ADAPTER.encodeWithTag(writer, 4, value.capFlow);
      // Unknown bytes are written after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CapFlowPush value) {
      return FullId.ADAPTER.encodedSizeWithTag(1, value.id)
          + TrendRange.ADAPTER.encodedSizeWithTag(2, value.type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.priceBase)
          + CapFlow.ADAPTER.encodedSizeWithTag(4, value.capFlow)
          + value.unknownFields().size();
    }

    @Override
    public CapFlowPush decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setId(FullId.ADAPTER.decode(reader)); break;
          case 2: {
            // An enum number that TrendRange does not know raises EnumConstantNotFoundException.
            // Instead of failing the whole decode, the number is kept as an unknown varint field
            // under tag 2, so type stays null but re-encoding still writes the number.
            try {
              builder.setType(TrendRange.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.setPriceBase(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.setCapFlow(CapFlow.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags are collected by the reader and attached at endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs once nextTag returns -1, which marks the end of this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CapFlowPush redact(CapFlowPush value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; id, type, priceBase and capFlow are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
