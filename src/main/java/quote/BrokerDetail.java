/*
 * Holds an immutable Wire protobuf message with two optional strings, id and name, plus any
 * unknown fields kept from decoding. Builder collects the values and build() creates the message,
 * while newBuilder() copies one back into a Builder. The nested adapter, published as ADAPTER,
 * writes tag 1, then tag 2, then the unknown bytes, sizes them the same way, and decodes tags into
 * a Builder until the message ends. Equality and the cached hash cover both strings and the
 * unknown fields.
 */
package quote;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class BrokerDetail
        extends
                                               Message<BrokerDetail,
                                                                           BrokerDetail.Builder>
{
    /**
     * Shared codec for every BrokerDetail; the constructor passes it to Message.
     */
    public static final ProtoAdapter<BrokerDetail> ADAPTER =
            new BrokerDetailAdapter();

    public final String id;

    /**
     * 经纪商的名字
     */
    public final String name;

    /**
     * No null or length checks; a null string is treated as absent by toString and adds 0 to
     * hashCode.
     */
    public BrokerDetail(String id, String name,
            ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
    }

    /**
     * Copies both strings and the unknown bytes, so newBuilder().build() is equal to this object;
     * redact starts from this copy.
     */
    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other)
    {
        if(other == this)
        {
            return true;
        }
        if(!(other instanceof BrokerDetail))
        {
            return false;
        }
        BrokerDetail o = (BrokerDetail) other;
        // Unknown fields take part, so two details with the same id and name but different
        // unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
               && Internal.equals(id, o.id)
               && Internal.equals(name, o.name);
    }

    @Override
    public int hashCode()
    {
        // hashCode caches the hash, with 0 meaning not computed. For example, if unknownFields() hashes to 0, id
        // to 1 and name to 2, the result is (0*37+1)*37+2 = 39.
        int result = hashCode;
        if(result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37
                     + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name
                    .hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if(id != null)
        {
            builder.append(", Id=").append(id);
        }
        if(name != null)
        {
            builder.append(", Name=").append(name);
        }
        // Example: id "7" and name null leave ", Id=7", which becomes "BrokerDetail{Id=7}"; with
        // both null the result is "BrokerDetail{}". The labels are written as Id and Name.
        return builder.replace(0, 2, "BrokerDetail{").append('}')
                .toString();
    }

    private static final class BrokerDetailAdapter
            extends ProtoAdapter<BrokerDetail>
    {
        public BrokerDetailAdapter()
        {
            super(FieldEncoding.LENGTH_DELIMITED,
                                             BrokerDetail.class);
        }

        @Override
        public void encode(ProtoWriter writer,
                                          BrokerDetail value) throws IOException
        {
            // Numbers 1 and 2 and the STRING helper must match encodedSize and decode.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(BrokerDetail value)
        {
            // Must add up to exactly the bytes encode writes: each tagged string plus the length
            // of the unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                   + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                   + value.unknownFields().size();
        }

        @Override
        public BrokerDetail decode(ProtoReader reader) throws
                                                                 IOException
        {
            Builder builder = new Builder();
            // Marks where this message starts so that unknown fields read in the loop can be
            // collected at the end.
            long token = reader.beginMessage();
            for(; ; )
            {
                int tag = reader.nextTag();
                switch(tag)
                {
                    // -1 ends decoding. A repeated tag keeps the last value, and tags other than 1
                    // and 2 go to readUnknownField.
                    case -1:
                    {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                    case 1:
                    {
                        builder.setId(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2:
                    {
                        builder.setName(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default:
                    {
                        reader.readUnknownField(tag);
                    }
                }
            }
        }

        /**
         * Keeps id and name unchanged and drops only the unknown bytes.
         */
        @Override
        public BrokerDetail redact(BrokerDetail value)
        {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields start as null; setters return the same builder for
     * chaining, and build() needs neither field to be set.
     */
    public static final class Builder
            extends
            Message
                    .Builder<BrokerDetail,
                                                                                Builder>
    {
        public Builder()
        {
        }

        public BrokerDetail.Builder
        setId(String id)
        {
            this.id = id;
            return this;
        }

        public BrokerDetail.Builder setName(String
                                                               name)
        {
            this.name = name;
            return this;
        }

        /**
         * Makes a new BrokerDetail from the current id, name and the unknown fields gathered
         * through addUnknownFields.
         */
        public BrokerDetail build()
        {
            return new BrokerDetail(id, name, super.buildUnknownFields());
        }

        public String id;

        public String name;
    }
}
