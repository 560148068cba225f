package quote;

import java.io.IOException;
import protocol.wire.dpl_2;
import protocol.wire.eo_2;
import protocol.wire.ghi_2;
import protocol.wire.guh_2;
import protocol.wire.znc_2;
import zsu.pmq_2;

/**
 * Immutable broker id and name, both strings that may be null. Equality, hashing and the wire form
 * cover exactly these two fields.
 */
public final class BrokerDetail
        extends
                                               znc_2<BrokerDetail,
                                                                           BrokerDetail.Builder>
{
    public static final guh_2<BrokerDetail> ADAPTER =
            new BrokerDetailAdapter();

    public final String id;

    /**
     * 经纪商的名字
     */
    public final String name;

    public BrokerDetail(String id, String name,
            pmq_2 unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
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
        // This must list the same fields as hashCode, so that equal objects hash alike.
        return dpl().equals(o.dpl())
               && th.dpl_2.dpl(id, o.id)
               && th.dpl_2.dpl(name, o.name);
    }

    @Override
    public int hashCode()
    {
        // uqv caches the hash, with 0 meaning not computed. For example, if dpl() hashes to 0, id
        // to 1 and name to 2, the result is (0*37+1)*37+2 = 39.
        int result = uqv;
        if(result == 0)
        {
            result = dpl().hashCode();
            result = result * 37
                     + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name
                    .hashCode() : 0);
            uqv = result;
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
        // Each field adds a leading ", " that replace swaps for the prefix. With both fields null
        // the output is "BrokerDetail{}".
        return builder.replace(0, 2, "BrokerDetail{").append('}')
                .toString();
    }

    private static final class BrokerDetailAdapter
            extends guh_2<BrokerDetail>
    {
        public BrokerDetailAdapter()
        {
            super(dpl_2.LENGTH_DELIMITED,
                                             BrokerDetail.class);
        }

        @Override
        public void znc(ghi_2 writer,
                                          BrokerDetail value) throws IOException
        {
            // Numbers 1 and 2 and the ggg helper must match eo and dpl.
            guh_2.ggg.pmq(writer, 1, value.id);
            guh_2.ggg.pmq(writer, 2, value.name);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(BrokerDetail value)
        {
            return guh_2.ggg.ghi(1, value.id)
                   + guh_2.ggg.ghi(2, value.name)
                   + value.dpl().ggg();
        }

        @Override
        public BrokerDetail dpl(eo_2 reader) throws
                                                                 IOException
        {
            Builder builder = new Builder();
            long token = reader.znc();
            for(; ; )
            {
                int tag = reader.pmq();
                switch(tag)
                {
                    // -1 ends decoding. A repeated tag keeps the last value, and tags other than 1
                    // and 2 go to gfb.
                    case -1:
                    {
                        builder.dpl(reader.eev(token));
                        return builder.build();
                    }
                    case 1:
                    {
                        builder.setId(guh_2.ggg.dpl(reader));
                        break;
                    }
                    case 2:
                    {
                        builder.setName(guh_2.ggg.dpl(reader));
                        break;
                    }
                    default:
                    {
                        reader.gfb(tag);
                    }
                }
            }
        }
    }

    public static final class Builder
            extends
            znc_2
                    .vtn_2<BrokerDetail,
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
         * Builds a new instance from the current values, so the builder can be reused.
         */
        public BrokerDetail build()
        {
            return new BrokerDetail(id, name, super.cav());
        }

        public String id;

        public String name;
    }
}
