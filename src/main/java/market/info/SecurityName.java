/*
 * Defines a Wire message that pairs a Language (field 1, an enum) with a name string (field 2).
 * Its adapter decodes into a SecurityNameBuilder and builds the message, and it encodes the two
 * fields in tag order followed by any unknown-field bytes. encodedSize must count the same bytes
 * so that an enclosing message such as BriefInfo can prefix it with the right length. equals,
 * hashCode and toString cover both fields, and equals and hashCode also cover the unknown fields.
 */
package market.info;

import java.io.IOException;

import com.squareup.wire.internal.Internal;
import language.Language;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * 合约名称
 */
public final class SecurityName extends Message<SecurityName, SecurityName.SecurityNameBuilder> {
    public static final ProtoAdapter<SecurityName> ADAPTER = new SecurityNameAdapter();

    public static final Language DEFAULT_LANG = Language.LANG_NONE;

    /**
     * 语言种类
     * @see Language
     */
    public final Language lang;

    /**
     * 合约名称
     */
    public final String name;

    public SecurityName(Language lang, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lang = lang;
        this.name = name;
    }

    private static final class SecurityNameAdapter extends ProtoAdapter<SecurityName> {
        public SecurityNameAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SecurityName.class);
        }

        @Override
        public int encodedSize(SecurityName value) {
            // A null field adds 0, so an absent lang or name costs no bytes; this sum must match
            // what encode writes.
            return Language.ADAPTER.encodedSizeWithTag(1, value.lang)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SecurityName value) throws IOException {
            Language.ADAPTER.encodeWithTag(writer, 1, value.lang);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SecurityName decode(ProtoReader reader) throws IOException {
            SecurityNameBuilder builder = new SecurityNameBuilder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // A Language number that Language's adapter does not know raises
                        // EnumConstantNotFoundException. The raw number is then stored as an
                        // unknown varint field under tag 1, so re-encoding keeps it, while lang
                        // keeps its earlier value (null if none).
                        try {
                            builder.setLang(Language.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        // A repeated tag 2 overwrites the earlier name, so the last one wins.
                        builder.setName(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The reader's unknown fields are appended after any that the catch block already
            // placed on the builder.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public SecurityName redact(SecurityName value) {
            // lang and name are kept, so only the unknown fields are removed, including any
            // unknown Language numbers saved during decode.
            SecurityNameBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    @Override
    public SecurityNameBuilder newBuilder() {
        SecurityNameBuilder builder = new SecurityNameBuilder();
        builder.lang = lang;
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SecurityName)) return false;
        SecurityName o = (SecurityName) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(lang, o.lang)
                && Internal.equals(name, o.name);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed. Each step multiplies
        // by 37 before adding the next field's hash, using 0 for a null field.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (lang != null ? lang.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (lang != null) builder.append(", lang=").append(lang);
        if (name != null) builder.append(", name=").append(name);
        // For example, name "A" with lang null builds ", name=A", and replacing the first two
        // characters gives "SecurityName{name=A}".
        return builder.replace(0, 2, "SecurityName{").append('}').toString();
    }

    public static final class SecurityNameBuilder  extends Message.Builder<SecurityName, SecurityNameBuilder> {
        /**
         * 语言种类
         * @see Language
         */
        public Language lang;

        /**
         * 合约名称
         */
        public String name;

        public SecurityNameBuilder() {
        }

        @Override
        public SecurityName build() {
            return new SecurityName(lang, name, super.buildUnknownFields());
        }

        /**
         * Returns the builder so calls can be chained; decode calls this directly for each tag 1
         * that resolves to a known constant.
         */
        public SecurityNameBuilder setLang(Language lang) {
            this.lang = lang;
            return this;
        }

        public SecurityNameBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
