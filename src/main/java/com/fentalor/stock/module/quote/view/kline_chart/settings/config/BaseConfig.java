/*
 * Base for chart settings. The constructor stores the name and the class's simple name, then calls
 * onInit() and load(), so subclasses are populated before their own field initializers and
 * constructor bodies run.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

public abstract class BaseConfig {
    protected final String name;

    protected String simpleName;

    protected boolean dirty = false;

    public String getName() {
        return name;
    }

    public BaseConfig(String name) {
        this.name = name;
        this.simpleName = getClass().getSimpleName();
        onInit();
        load();
    }

    protected void onInit() {
    }

    protected abstract void parse(String dataStr);

    public abstract String save();

    protected abstract void load();
}
