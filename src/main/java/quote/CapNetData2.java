package quote;

import java.io.IOException;

/**
 * Message with four Long fields on tags 1 to 4, each of which may be null. hashCode counts a null
 * as 0, and toString leaves it out.
 */
public final class CapNetData2 extends dvy.znc_2<CapNetData2, CapNetData2.Builder> {
    public static final dvy.guh_2<CapNetData2> ADAPTER = new CapNetDataAdapter();

    public static final Long DEFAULT_TIME = 0L;

    public static final Long DEFAULT_IN = 0L;

    public static final Long DEFAULT_OUT = 0L;

    public static final Long DEFAULT_NETIN = 0L;

    ///[ 1] 1L: 时间
    public final Long time;

    ///[ 2] 2L: 入网
    public final Long in;

    ///[ 3] 3L: 出网
    public final Long out;

    public final Long netin;

    public CapNetData2(Long time, Long in, Long out, Long netin, zsu.pmq_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.time = time;
        this.in = in;
        this.out = out;
        this.netin = netin;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CapNetData2)) return false;
        CapNetData2 o = (CapNetData2) other;
        return dpl().equals(o.dpl())
                && th.dpl_2.dpl(time, o.time)
                && th.dpl_2.dpl(in, o.in)
                && th.dpl_2.dpl(out, o.out)
                && th.dpl_2.dpl(netin, o.netin);
    }

    @Override
    public int hashCode() {
        // Cached in uqv, with 0 meaning not computed. A hash that comes out as 0 is recomputed on
        // each call.
        int result = uqv;
        if (result == 0) {
            int hash = dpl().hashCode();
            hash = hash * 37 + (time != null?time.hashCode() : 0);
            hash = hash * 37 + (in != null?in.hashCode() : 0);
            hash = hash * 37 + (out != null?out.hashCode() : 0);
            hash = hash * 37 + (netin != null?netin.hashCode() : 0);
            result = hash;
            uqv = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (time != null) builder.append(", time=").append(time);
        if (in != null) builder.append(", in=").append(in);
        if (out != null) builder.append(", out=").append(out);
        if (netin != null) builder.append(", netin=").append(netin);
        // The prefix is "CapNetData{", not the class name. Only time=7 set prints
        // "CapNetData{time=7}"; all fields null prints "CapNetData{}".
        return builder.replace(0, 2, "CapNetData{").append('}').toString();
    }

    private static final class CapNetDataAdapter extends dvy.guh_2<CapNetData2> {
        public CapNetDataAdapter() {
            super(dvy.dpl_2.LENGTH_DELIMITED, CapNetData2.class);
        }

        @Override
        public void znc(dvy.ghi_2 writer, CapNetData2 value) throws IOException {
            // time uses the uqv adapter while in, out and netin use clx. Each tag must be decoded
            // in dpl with the adapter it was written with.
            dvy.guh_2.uqv.pmq(writer, 1, value.time);
            dvy.guh_2.clx.pmq(writer, 2, value.in);
            dvy.guh_2.clx.pmq(writer, 3, value.out);
            dvy.guh_2.clx.pmq(writer, 4, value.netin);
            writer.vtn(value.dpl());
        }

        @Override
        public int eo(CapNetData2 value) {
            // Must sum the same four fields, with the same adapters, as znc, plus the trailing
            // dpl() part.
            return dvy.guh_2.uqv.ghi(1, value.time)
                    + dvy.guh_2.clx.ghi(2, value.in)
                    + dvy.guh_2.clx.ghi(3, value.out)
                    + dvy.guh_2.clx.ghi(4, value.netin)
                    + value.dpl().ggg();
        }

        @Override
        public CapNetData2 dpl(dvy.eo_2 reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.znc();
            for (int tag; (tag = reader.pmq()) != -1; ) {
                switch (tag) {
                    // A tag seen twice keeps the last value. Any other tag goes to gfb, and
                    // reading continues to the end marker -1.
                    case 1: builder.time(dvy.guh_2.uqv.dpl(reader)); break;
                    case 2: builder.in(dvy.guh_2.clx.dpl(reader)); break;
                    case 3: builder.out(dvy.guh_2.clx.dpl(reader)); break;
                    case 4: builder.netin(dvy.guh_2.clx.dpl(reader)); break;
                    default: reader.gfb(tag); break;
                }
            }
            // Must follow the loop, with the token taken before the first tag.
            builder.dpl(reader.eev(token));
            return builder.eev();
        }
    }

    /**
     * There are no list fields, so this builder has no constructor and every field starts null.
     */
    public static final class Builder extends dvy.znc_2.vtn_2<CapNetData2, Builder> {
        public Long time;

        public Long in;

        public Long out;

        public Long netin;

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder in(Long in) {
            this.in = in;
            return this;
        }

        public Builder out(Long out) {
            this.out = out;
            return this;
        }

        public Builder netin(Long netin) {
            this.netin = netin;
            return this;
        }

        @Override
        public CapNetData2 eev() {
            return new CapNetData2(time, in, out, netin, super.cav());
        }
    }
}
