// A plain stand-in for the ad SDK (not served by any registry): it delivers placeholder ads so the
// app's code runs.
package com.bytedance.sdk.openadsdk;

/**
 * Only the type is used by the app.
 */
public class PersonalizationPrompt {

    private PersonalizationPrompt() {
    }
}
