/*
 * Defines an immutable protobuf message that pairs a topic string (tag 1) with a repeated list of
 * Quote messages (tag 2). The Builder collects the quotes in a mutable list, and build() hands it
 * to the constructor. Decode appends one Quote per tag-2 entry in arrival order. Encode writes the
 * topic and then each quote, and redact strips unknown bytes and redacts every quote.
 */
package app.push;

import java.io.IOException;
import java.util.List;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;
import quote.Quote;

public final class TopicPush extends Message<TopicPush, TopicPush.Builder> {
  public static final ProtoAdapter<TopicPush> ADAPTER = new ProtoAdapter_TopicPush();

  /**
   * 订阅的主题
   */
  public final String topic;

  /**
   * 交易品种当前行情
   */
  public final List<Quote> quotes;

  public TopicPush(String topic, List<Quote> quotes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.topic = topic;
    // equals, hashCode, toString, newBuilder and the adapter all use quotes without a null check,
    // so the list must not be null.
    this.quotes = Internal.immutableCopyOf("quote", quotes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.topic = topic;
    // The builder gets a fresh ArrayList, so adding or redacting quotes on it leaves this
    // message's list untouched.
    builder.quotes = new java.util.ArrayList<>(quotes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TopicPush)) return false;
    TopicPush o = (TopicPush) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(topic, o.topic)
        && quotes.equals(o.quotes);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (topic != null ? topic.hashCode() : 0);
      // A list's hash depends on element order, so the same quotes in a different order usually
      // hash differently.
      result = result * 37 + quotes.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (topic != null) builder.append(", topic=").append(topic);
    // An empty list is left out of the output, just like a null field.
    if (!quotes.isEmpty()) builder.append(", quote=").append(quotes);
    return builder.replace(0, 2, "Push{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TopicPush, Builder> {
    public String topic;

    public List<Quote> quotes;

    public Builder() {
      // The list is created up front because there is no setter for quotes. Decode and callers add
      // straight to this list.
      quotes = Internal.newMutableList();
    }

    /**
     * 订阅的主题
     */
    public Builder setTopic(String topic) {
      this.topic = topic;
      return this;
    }

    @Override
    public TopicPush build() {
      return new TopicPush(topic, quotes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TopicPush extends ProtoAdapter<TopicPush> {
    public ProtoAdapter_TopicPush() {
      super(FieldEncoding.LENGTH_DELIMITED, TopicPush.class);
    }

    @Override
    public int encodedSize(TopicPush value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.topic)
          + Quote.ADAPTER.asRepeated().encodedSizeWithTag(2, value.quotes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TopicPush value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topic);
      Quote.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.quotes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TopicPush decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setTopic(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 entry appends one quote, so the order on the wire is kept.
          case 2: builder.quotes.add(Quote.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TopicPush redact(TopicPush value) {
      Builder builder = value.newBuilder();
      // This redacts every quote in the builder's list, which newBuilder created fresh, so the
      // value passed in keeps its quotes.
      Internal.redactElements(builder.quotes, Quote.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
