/*
 * Reloads the goods detail data through the observer's activity once the pre-sale countdown
 * completes.
 */
package com.pridelio.mall.shopPlugin.view.activity

class SkillWaitingCompleteRunnable(private var observer: SkillWaitingObserver) : Runnable {
    override fun run() {
        observer.activity.initData()
    }
}
