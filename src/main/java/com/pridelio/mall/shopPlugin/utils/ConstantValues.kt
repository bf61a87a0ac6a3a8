/*
 * Holds one constant string key, SEARCH_HISTORY, for search history use.
 */
package com.pridelio.mall.shopPlugin.utils

/**
 *商城常量
 */
interface ConstantValues {
    companion object {
        const val SEARCH_HISTORY = "search_history"
    }
}
