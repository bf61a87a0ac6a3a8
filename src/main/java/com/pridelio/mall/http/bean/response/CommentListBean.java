/*
 * Public text fields filled from JSON; the comment time is text too.
 */
package com.pridelio.mall.http.bean.response;

/**
 * A goods comment.
 */
public class CommentListBean {
    public String userImgurl;
    public String userName;
    public String commentTime;
    public String contents;
}
