// A plain stand-in for the ad SDK (not served by any registry): it delivers placeholder ads so the
// app's code runs.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

/**
 * A dislike reason; one with options is a group whose options are the reasons to pick.
 */
public class FilterWord {

    private final String name;
    private final List<FilterWord> options;

    FilterWord(String name, FilterWord... options) {
        this.name = name;
        this.options = Arrays.asList(options);
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
