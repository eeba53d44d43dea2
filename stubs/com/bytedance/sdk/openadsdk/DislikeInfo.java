// A plain stand-in for the ad SDK (not served by any registry): it delivers placeholder ads so the
// app's code runs.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {

    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /**
     * The placeholder ads are not personalised, so there is no prompt.
     */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
