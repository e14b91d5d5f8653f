/*
 * Immutable pair of a content string and a jsContent string. The constructor rejects null for
 * both, so the getters never return null.
 */
package com.torravex.art.fantasy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class BadWordMessage {
    private final String content;
    private final String jsContent;

    public BadWordMessage(String content, String jsContent) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(jsContent, "jsContent");
        this.content = content;
        this.jsContent = jsContent;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getJsContent() {
        return this.jsContent;
    }
}
