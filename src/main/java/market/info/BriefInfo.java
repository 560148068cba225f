/*
 * Defines a Wire protobuf message that holds a name string (field 1) and a repeated list of
 * SecurityName entries (field 2). The nested adapter decodes bytes tag by tag into a
 * BriefInfoBuilder and then builds the message. encode and encodedSize walk the same two fields,
 * followed by the unknown-field bytes kept from parsing. newBuilder and build convert between
 * message and builder, and equals, hashCode and toString cover both fields.
 */
package market.info;

import java.io.IOException;
import java.util.List;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * 简要行情信息
 */
public final class BriefInfo extends Message<BriefInfo, BriefInfo.BriefInfoBuilder> {
    public static final ProtoAdapter<BriefInfo> ADAPTER = new BriefInfoAdapter();

    /**
     * 名称
     */
    public final String name;

    /**
     * 合约名称列表
     */
    public final List<SecurityName> secuNames;

    public BriefInfo(String name, List<SecurityName> secuNames, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        // Internal.immutableCopyOf stores an unmodifiable list, so code holding a message cannot
        // add or remove entries.
        this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
    }

    private static final class BriefInfoAdapter extends ProtoAdapter<BriefInfo> {
        public BriefInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BriefInfo.class);
        }

        @Override
        public int encodedSize(BriefInfo value) {
            // Must count exactly the bytes encode writes, because an enclosing message uses this
            // as the length prefix; a null name or an empty list adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(2, value.secuNames)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BriefInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.secuNames);
            // Writing the unknown fields back after the known ones carries data this class has no
            // field for through a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BriefInfo decode(ProtoReader reader) throws IOException {
            BriefInfoBuilder builder = new BriefInfoBuilder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. Each tag 2 appends one SecurityName
            // in wire order, and a later tag 1 replaces an earlier name.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.setName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.secuNames.add(SecurityName.ADAPTER.decode(reader));
                        break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

      @Override
      public BriefInfo redact(BriefInfo value) {
        BriefInfoBuilder builder = value.newBuilder();
        // Acts on the builder's own list, so value is untouched; each entry is replaced by its
        // redacted form, and the unknown fields are then dropped.
        Internal.redactElements(builder.secuNames, SecurityName.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override
    public BriefInfoBuilder newBuilder() {
      BriefInfoBuilder builder = new BriefInfoBuilder();
      builder.name = name;
      // The entries go into a new ArrayList so that edits made through the builder are separate
      // from this message's unmodifiable list.
      builder.secuNames = new java.util.ArrayList<>(secuNames);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BriefInfo)) return false;
        BriefInfo o = (BriefInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(name, o.name)
                && secuNames.equals(o.secuNames);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed, so a hash that
        // really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + secuNames.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        if (!secuNames.isEmpty()) builder.append(", secuNames=").append(secuNames);
        // Each present field adds a ", " prefix, and the first two characters are then replaced by
        // the class name. For example, name "X" with no entries gives ", name=X" and then
        // "BriefInfo{name=X}".
        return builder.replace(0, 2, "BriefInfo{").append('}').toString();
    }

    public static final class BriefInfoBuilder extends Message.Builder<BriefInfo, BriefInfo.BriefInfoBuilder> {
        /**
         * 名称
         */
        public String name;

        /**
         * 合约名称列表
         */
        public List<SecurityName> secuNames;

        public BriefInfoBuilder() {
            // Starts empty rather than null so decode can add entries straight away.
            secuNames = Internal.newMutableList();
        }

        @Override
        public BriefInfo build() {
            return new BriefInfo(name, secuNames, super.buildUnknownFields());
        }

        public BriefInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
