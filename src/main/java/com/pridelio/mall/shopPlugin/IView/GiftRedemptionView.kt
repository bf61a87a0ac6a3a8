/*
 * Marker view contract adding nothing to BaseView, so it has only inherited callbacks.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView

interface GiftRedemptionView : BaseView
