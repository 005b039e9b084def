package com.chartboost.heliumsdk.impl;

import java.util.HashMap;

/** One partner of the config response, with all of its fields as strings. */
public class PartnerConfig {
    public final String name;
    /**
     * Every field arrives as text, e.g. app_id "42" in the config test.
     */
    public final HashMap<String, String> values;

    public PartnerConfig(String name, HashMap<String, String> values) {
        this.name = name;
        this.values = values;
    }
}
