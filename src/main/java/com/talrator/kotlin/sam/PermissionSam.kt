/*
 * Wraps two Kotlin lambdas into a PermissionUtil.RequestPermission listener and registers it
 * through the builder's own callBack, returning that builder for chaining. Success and failure
 * each run their lambda as an RxJava Action.
 */
package com.talrator.kotlin.sam

import cn.talrator.utils.permission.PermissionUtil
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

private val onSuccessStub = {}

private val onFailureStub = {}

// The default stubs map to RxJava's shared empty action.
private fun (() -> Unit).asSuccessAction(): Action =
     if (this === onSuccessStub) Functions.EMPTY_ACTION else Action { invoke() }

private fun (() -> Unit).asFailureAction(): Action =
    if (this === onFailureStub) Functions.EMPTY_ACTION else Action { invoke() }



/**
 * Omitting a lambda keeps its stub, which becomes the empty action and does nothing.
 */
fun PermissionUtil.Builder.callBack(onFailure: () -> Unit = onFailureStub, onSuccess: () -> Unit = onSuccessStub): PermissionUtil.Builder = callBack(object : PermissionUtil.RequestPermission {
    override fun onRequestPermissionSuccess() {
        onSuccess.asSuccessAction().run()
    }

    override fun onRequestPermissionFailure() {
        onFailure.asFailureAction().run()

    }

})
