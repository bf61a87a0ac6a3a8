package com.pridelio.mall.shopPlugin.view.activity

//打开相机的请求码
const val CAMERA_REQUEST_CODE = 1
//打开相册的请求码
const val GALLERY_REQUEST_CODE = 2
