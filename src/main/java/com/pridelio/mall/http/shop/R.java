package com.pridelio.mall.http.shop;

public final class R {

}
