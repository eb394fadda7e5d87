package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK's consult source (com.qiyukf.unicorn.api): the page
 * the chat was opened from, with an optional product card.
 */
public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
