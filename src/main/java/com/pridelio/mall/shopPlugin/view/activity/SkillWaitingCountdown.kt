/*
 * Turns a tick index into a remaining count, count minus tick; with count 60, tick 5 yields 55.
 */
package com.pridelio.mall.shopPlugin.view.activity

import io.reactivex.functions.Function

class SkillWaitingCountdown(val count: Long) : Function<Long, Long> {
    override fun apply(aLong: Long): Long {
        return count - aLong
    }
}
