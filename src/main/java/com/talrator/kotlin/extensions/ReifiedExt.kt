/*
 * Lets callers request a Retrofit service by type argument alone.
 */
package com.talrator.kotlin.extensions

import cn.talrator.merchant.library.network.RepositoryManager

inline fun <reified T> RepositoryManager.obtainRetrofitService(): T = obtainRetrofitService(T::class.java)
