/*
 * Option statistics answer holding an Options object, whose one field is a total count.
 */
package com.yx.quote.conduct.http.api.response;

public class OptionStatisticsResponse {
    private Options options;

    public Options getOptions() {
        return options;
    }

    public static class Options {
        private long total;

        public long getTotal() {
            return total;
        }
    }
}
