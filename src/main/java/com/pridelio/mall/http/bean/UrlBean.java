package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * A web page to open: its url and title.
 */
@Data
public class UrlBean {
    private String url;
    private String titleCn;
}
