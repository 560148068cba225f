/*
 * Defines an immutable protobuf message for a quote push with seven optional fields. These are a
 * scene enum, two int64 values (a client flag and a send timestamp), a DataType enum, and three
 * kinds of quote message. Callers assemble it with the nested Builder or decode it through
 * ADAPTER. newBuilder copies a message back into a Builder. The adapter reads each tag into a
 * Builder and then calls build(). Enum numbers it cannot map are kept as unknown fields rather
 * than failing the decode, and encode writes those back out after the known fields.
 */
package app.push;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;
import quote.CfdQuote;
import quote.CryptosQuote;
import quote.Deferred;
import quote.Quote;

public final class RTPush extends Message<RTPush, RTPush.Builder> {
  public static final ProtoAdapter<RTPush> ADAPTER = new ProtoAdapter_RTPush();

  /**
   * build() never fills in these defaults, so any field left unset stays null and is skipped on
   * encoding.
   */
  public static final Deferred DEFAULT_SCENE = Deferred.QS_FULL;

  public static final Long DEFAULT_CUSTOM_FLAG = 0L;

  /**
   * This takes its value from DEFAULT_CUSTOM_FLAG, so changing that initializer changes this
   * default as well.
   */
  public static final Long DEFAULT_SEND_TIME = DEFAULT_CUSTOM_FLAG;

  public static final DataType DEFAULT_DATA_TYPE = DataType.Normal;

  /**
   * 订阅场景
   */
  public final Deferred scene;

  /**
   * 推送数据自定义客户端标记
   */
  public final Long customFlag;

  /**
   * 行情数据
   */
  public final Quote quote;

  /**
   * 数据推送时间戳
   */
  public final Long sendTime;

  /**
   * 数据类型
   */
  public final DataType dataType;

  /**
   * 币股行情
   */
  public final CryptosQuote cryptosData;

  /**
   * 差价合约tick行情
   */
  public final CfdQuote cfdData;

  public RTPush(Deferred scene, Long customFlag, Quote quote, Long sendTime,
      DataType dataType, CryptosQuote cryptosData, CfdQuote cfdData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scene = scene;
    this.customFlag = customFlag;
    this.quote = quote;
    this.sendTime = sendTime;
    this.dataType = dataType;
    this.cryptosData = cryptosData;
    this.cfdData = cfdData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.scene = scene;
    builder.customFlag = customFlag;
    builder.quote = quote;
    builder.sendTime = sendTime;
    builder.dataType = dataType;
    builder.cryptosData = cryptosData;
    builder.cfdData = cfdData;
    // The copied unknown fields include any enum numbers decode could not map, so
    // newBuilder().build() keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RTPush)) return false;
    RTPush o = (RTPush) other;
    // Enum fields compare by constant. An unmapped number lives in unknownFields and still affects
    // equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(scene, o.scene)
        && Internal.equals(customFlag, o.customFlag)
        && Internal.equals(quote, o.quote)
        && Internal.equals(sendTime, o.sendTime)
        && Internal.equals(dataType, o.dataType)
        && Internal.equals(cryptosData, o.cryptosData)
        && Internal.equals(cfdData, o.cfdData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode and recomputed whenever the stored value is 0. Each of
    // the seven fields is folded in as result*37 plus its hash, with null as 0. With unknownFields
    // hashing to 1 and only sendTime = 2L set (Long hash 2), the steps give 37, 1369, 50653,
    // 1874163, 69344031, and then two more multiplications by 37 with int overflow.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (scene != null ? scene.hashCode() : 0);
      result = result * 37 + (customFlag != null ? customFlag.hashCode() : 0);
      result = result * 37 + (quote != null ? quote.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
      result = result * 37 + (cryptosData != null ? cryptosData.hashCode() : 0);
      result = result * 37 + (cfdData != null ? cfdData.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (scene != null) builder.append(", scene=").append(scene);
    if (customFlag != null) builder.append(", customFlag=").append(customFlag);
    if (quote != null) builder.append(", quote=").append(quote);
    if (sendTime != null) builder.append(", sendTime=").append(sendTime);
    if (dataType != null) builder.append(", dataType=").append(dataType);
    if (cryptosData != null) builder.append(", cryptosData=").append(cryptosData);
    if (cfdData != null) builder.append(", cfdData=").append(cfdData);
    // The leading ", " of the first present field is replaced by the prefix. An empty builder
    // yields "RTPush{}".
    return builder.replace(0, 2, "RTPush{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RTPush, Builder> {
    public Deferred scene;

    public Long customFlag;

    public Quote quote;

    public Long sendTime;

    public DataType dataType;

    public CryptosQuote cryptosData;

    public CfdQuote cfdData;

    public Builder() {
    }

    /**
     * 订阅场景
     */
    public Builder setScene(Deferred scene) {
      this.scene = scene;
      return this;
    }

    /**
     * 推送数据自定义客户端标记
     */
    public Builder setCustomFlag(Long customFlag) {
      this.customFlag = customFlag;
      return this;
    }

    /**
     * 行情数据
     */
    public Builder setQuote(Quote quote) {
      this.quote = quote;
      return this;
    }

    /**
     * 数据推送时间戳
     */
    public Builder setSendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    /**
     * 数据类型
     */
    public Builder setDataType(DataType dataType) {
      this.dataType = dataType;
      return this;
    }

    /**
     * 币股行情
     */
    public Builder setCryptosData(CryptosQuote cryptosData) {
      this.cryptosData = cryptosData;
      return this;
    }

    /**
     * 差价合约tick行情
     */
    public Builder setCfdData(CfdQuote cfdData) {
      this.cfdData = cfdData;
      return this;
    }

    @Override
    public RTPush build() {
      // The unknown fields passed here also hold enum values that decode could not map to a
      // constant.
      return new RTPush(scene, customFlag, quote, sendTime, dataType, cryptosData, cfdData, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RTPush extends ProtoAdapter<RTPush> {
    public ProtoAdapter_RTPush() {
      super(FieldEncoding.LENGTH_DELIMITED, RTPush.class);
    }

    @Override
    public int encodedSize(RTPush value) {
      // customFlag and sendTime are int64 varints, so a negative value takes 10 bytes. This sum
      // must match what encode writes, term for term.
      return Deferred.ADAPTER.encodedSizeWithTag(1, value.scene)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.customFlag)
          + Quote.ADAPTER.encodedSizeWithTag(3, value.quote)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.sendTime)
          + DataType.ADAPTER.encodedSizeWithTag(5, value.dataType)
          + CryptosQuote.ADAPTER.encodedSizeWithTag(6, value.cryptosData)
          + CfdQuote.ADAPTER.encodedSizeWithTag(7, value.cfdData)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RTPush value) throws IOException {
      // Fields are written in tag order 1 to 7, and unknown bytes go last.
      Deferred.ADAPTER.encodeWithTag(writer, 1, value.scene);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.customFlag);
      Quote.ADAPTER.encodeWithTag(writer, 3, value.quote);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sendTime);
      DataType.ADAPTER.encodeWithTag(writer, 5, value.dataType);
      CryptosQuote.ADAPTER.encodeWithTag(writer, 6, value.cryptosData);
      CfdQuote.ADAPTER.encodeWithTag(writer, 7, value.cfdData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RTPush decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1. A repeated tag overwrites the earlier value
      // through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // By the time the exception is thrown the varint has been read, and its number is in
              // e.value, so decoding continues with the next tag.
              builder.setScene(Deferred.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unrecognised enum values are kept as unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.setCustomFlag(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.setQuote(Quote.ADAPTER.decode(reader)); break;
          case 4: builder.setSendTime(ProtoAdapter.INT64.decode(reader)); break;
          case 5: {
            try {
              builder.setDataType(DataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is kept under tag 5. Because it now sits in unknownFields, encode
              // writes it after field 7 rather than in tag order.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.setCryptosData(CryptosQuote.ADAPTER.decode(reader)); break;
          case 7: builder.setCfdData(CfdQuote.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RTPush redact(RTPush value) {
      // Only the unknown bytes are removed, including any unmapped enum numbers. The seven fields,
      // nested quotes included, are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
