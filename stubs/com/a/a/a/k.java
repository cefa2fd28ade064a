package com.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the analytics service's custom event: a name and its attributes. */
public class k {

    final String name;
    final Map<String, String> attributes = new LinkedHashMap<>();

    public k(String name) {
        this.name = name;
    }

    public k PmAsRCu4EZ37qeooPPW(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
