/*
 * Carries a list of topic strings as a protobuf message whose one field, tag 1, repeats once per
 * topic, and converts it to and from the wire format through the nested adapter. decode appends
 * each tag 1 string to the builder's list in arrival order, and the constructor stores the list
 * through Internal.immutableCopyOf rather than keeping the builder's list itself. newBuilder hands
 * out a fresh ArrayList, so edits made through a builder never reach an existing message.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class Subscription extends Message<Subscription, Subscription.Builder> {
    public static final ProtoAdapter<Subscription> ADAPTER = new SubscriptionAdapter();

    public final List<String> topics;

    public Subscription(List<String> topics, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topics = Internal.immutableCopyOf("topic", topics);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.topics = new java.util.ArrayList<>(topics);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(other instanceof Subscription) {
            Subscription subscription = (Subscription)other;
            // List.equals compares topics in order, so the same topics in another order, or with
            // an extra duplicate, make two subscriptions unequal.
            return this.unknownFields().equals(subscription.unknownFields()) && this.topics.equals(subscription.topics);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Unknown-field hash times 37 plus the list hash; an empty list still adds its List
            // hash of 1.
            result = this.unknownFields().hashCode() * 37 + this.topics.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints nothing, giving "Sub{}"; otherwise, e.g., topics [a, b] give
        // "Sub{topic=[a, b]}".
        if(!this.topics.isEmpty()) {
            builder.append(", topic=");
            builder.append(this.topics);
        }

        // the leading ", " is replaced by the message name
        StringBuilder result = builder.replace(0, 2, "Sub{");
        result.append('}');
        return result.toString();
    }

    private static final class SubscriptionAdapter extends ProtoAdapter<Subscription> {
        public SubscriptionAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Subscription.class);
        }

        @Override
        public int encodedSize(Subscription value) {
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.topics) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Subscription value) throws IOException {
            // Each topic is written as its own tag 1 field, in list order, which is the order
            // decode rebuilds.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.topics);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Subscription decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                if(tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    // Appends rather than replaces, so each tag 1 occurrence adds one topic and
                    // duplicates are kept.
                    builder.topics.add(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

      @Override
      public Subscription redact(Subscription value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Subscription, Builder> {
        /**
         * Starts as an empty mutable list so decode can append to it directly.
         */
        public List<String> topics = Internal.newMutableList();

        public Subscription build() {
            return new Subscription(this.topics, this.buildUnknownFields());
        }

        public Builder setTopics(List<String> topics) {
            // Rejects null elements up front; the given list itself is stored, so changes made to
            // it before build() still show up in the built message.
            Internal.checkElementsNotNull(topics);
            this.topics = topics;
            return this;
        }
    }
}
