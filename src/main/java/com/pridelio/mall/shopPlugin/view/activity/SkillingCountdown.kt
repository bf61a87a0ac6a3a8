/*
 * Counts down by subtracting each tick index from count, e.g. count 10 at tick 3 gives 7; the same
 * arithmetic as SkillWaitingCountdown.
 */
package com.pridelio.mall.shopPlugin.view.activity

import io.reactivex.functions.Function

class SkillingCountdown(val count: Long) : Function<Long, Long> {
    override fun apply(aLong: Long): Long {
        return  count - aLong
    }

}
